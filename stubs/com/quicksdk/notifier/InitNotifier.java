package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK (sign-in and billing), which no registry serves: it signs in and charges
 * nobody, and holds only what this project calls plus what its tests need to drive it.
 */
public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trackId);
}
