/*
 * Application subclass that only defers startup to QuickSdkApplication's onCreate.
 */
package com.s.plugin.platform;

import com.quicksdk.QuickSdkApplication;

public class SPlatformApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
