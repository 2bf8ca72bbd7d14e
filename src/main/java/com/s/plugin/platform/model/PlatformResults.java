/*
 * Factories that pair each failure code with its message. initFailed takes the channel's own
 * reason, while the others use fixed Chinese text for a login or payment that was cancelled or
 * failed.
 */
package com.s.plugin.platform.model;

/**
 * The results that the platform hands to the game, each with its own code.
 */
public final class PlatformResults {
    /**
     * The codes 1 to 5 are distinct, so the game can tell outcomes apart by code alone, and the
     * tests compare against these constants.
     */
    public static final int INIT_FAILED = 1;
    public static final int LOGIN_CANCELLED = 2;
    public static final int LOGIN_FAILED = 3;
    public static final int PAY_CANCELLED = 4;
    public static final int PAY_FAILED = 5;

    private PlatformResults() {
    }

    /**
     * Used where the SDK supplies its own reason, such as "ProductCode or ProductKey is empty".
     */
    public static PlatformResult initFailed(String message) {
        return new PlatformResult(INIT_FAILED, message);
    }

    public static PlatformResult loginCancelled() {
        return new PlatformResult(LOGIN_CANCELLED, "登录取消");
    }

    public static PlatformResult loginFailed() {
        return new PlatformResult(LOGIN_FAILED, "登录失败");
    }

    public static PlatformResult payCancelled() {
        return new PlatformResult(PAY_CANCELLED, "支付取消");
    }

    public static PlatformResult payFailed() {
        return new PlatformResult(PAY_FAILED, "支付失败");
    }
}
