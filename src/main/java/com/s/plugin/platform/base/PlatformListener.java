/*
 * PlatformBase passes each channel outcome to one of these methods; failures carry a
 * PlatformResult, and a successful login carries the channel's params.
 */
package com.s.plugin.platform.base;

import com.s.plugin.platform.model.PlatformResult;

import java.util.Map;

/**
 * How the platform's results reach the game.
 */
public interface PlatformListener {
    void onInitSuccess();

    void onInitFailed(PlatformResult result);

    void onLoginSuccess(Map<String, String> params);

    void onLoginFailed(PlatformResult result);

    void onLogout();

    void onPaySuccess();

    void onPayFailed(PlatformResult result);

    void onExit();
}
