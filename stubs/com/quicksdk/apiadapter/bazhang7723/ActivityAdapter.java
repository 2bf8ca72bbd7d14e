package com.quicksdk.apiadapter.bazhang7723;

import com.quicksdk.QuickSdkApplication;

/**
 * Stand-in for QuickSDK (sign-in and billing), which no registry serves: it signs in and charges
 * nobody, and holds only what this project calls plus what its tests need to drive it.
 */
public class ActivityAdapter {

    /**
     * Looks the resource up by name in the application's own package.
     */
    public static int getResId(String name, String type) {
        QuickSdkApplication application = QuickSdkApplication.getInstance();
        return application.getResources().getIdentifier(name, type, application.getPackageName());
    }
}
