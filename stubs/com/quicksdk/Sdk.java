package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for QuickSDK (sign-in and billing), which no registry serves: it signs in and charges
 * nobody, and holds only what this project calls plus what its tests need to drive it.
 */
public class Sdk {

    /**
     * The stand-in's Logcat tag.
     */
    public static final String TAG = "QuickSDKStandIn";

    private static Sdk instance;

    public static Sdk getInstance() {
        if (instance == null) {
            instance = new Sdk();
        }
        return instance;
    }

    private String productCode;
    private String productKey;

    public String getProductCode() {
        return productCode;
    }

    public String getProductKey() {
        return productKey;
    }

    /**
     * Succeeds when both values are given; the real SDK would also check them with its server.
     */
    public void init(Activity activity, String productCode, String productKey) {
        Log.d(TAG, "init");
        this.productCode = productCode;
        this.productKey = productKey;
        if (productCode == null || productCode.isEmpty() || productKey == null || productKey.isEmpty()) {
            QuickSDK.getInstance().getInitNotifier().onFailed("ProductCode or ProductKey is empty",
                    String.valueOf(System.currentTimeMillis()));
        } else {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    public void exit(Activity activity) {
        Log.d(TAG, "exit");
        QuickSDK.getInstance().getExitNotifier().onSuccess();
    }

    public void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }
}
