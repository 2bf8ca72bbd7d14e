package com.quicksdk;

import android.app.Application;

/**
 * Stand-in for QuickSDK (sign-in and billing), which no registry serves: it signs in and charges
 * nobody, and holds only what this project calls plus what its tests need to drive it.
 */
public class QuickSdkApplication extends Application {

    private static QuickSdkApplication instance;

    public static QuickSdkApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
