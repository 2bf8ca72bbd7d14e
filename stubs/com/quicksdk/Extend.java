package com.quicksdk;

/**
 * Stand-in for QuickSDK (sign-in and billing), which no registry serves: it signs in and charges
 * nobody, and holds only what this project calls plus what its tests need to drive it.
 */
public class Extend {

    /**
     * The channel type that this stand-in reports.
     */
    public static final int CHANNEL_TYPE = 1;

    private static Extend instance;

    public static Extend getInstance() {
        if (instance == null) {
            instance = new Extend();
        }
        return instance;
    }

    /**
     * This stub returns a fixed value, whereas QuickSDK returns the type of the packaged channel.
     */
    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
