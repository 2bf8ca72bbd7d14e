/*
 * Acts as the game's host activity. onCreate registers the default plugins, initializes them with
 * this activity, takes the plugin with PlatformBase.TAG as the platform, subscribes itself as
 * listener and starts login. Each lifecycle and system callback runs the Activity's own handling
 * first and then goes to PluginManager, which passes it to every plugin. Platform outcomes are
 * only written to the log, except onExit, which finishes the activity.
 */
package com.sydador.bahzang;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.s.core.log.Logger;
import com.s.core.plugin.PluginManager;
import com.s.plugin.platform.base.PlatformBase;
import com.s.plugin.platform.base.PlatformListener;
import com.s.plugin.platform.model.PlatformResult;

import java.util.Map;

/**
 * Hosts the plugins: registers and starts them, passes every activity callback on to them, and
 * writes the platform's results to the log.
 */
public class MainActivity extends Activity implements PlatformListener {

    private PlatformBase platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PluginManager.getInstance().registerDefaults();
        PluginManager.getInstance().init(this);
        // registerDefaults must have added a plugin with tag PlatformBase.TAG, because findByTag
        // returns null otherwise, as PluginManagerTest shows.
        platform = (PlatformBase) PluginManager.getInstance().findByTag(PlatformBase.TAG);
        // The listener goes in before doLogin, since init and login results are sent to it and
        // PlatformBase calls it without a null check.
        platform.setListener(this);
        // The first call starts the SDK's init, and the login follows once init succeeds.
        platform.doLogin();
    }

    @Override
    protected void onStart() {
        super.onStart();
        PluginManager.getInstance().onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PluginManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PluginManager.getInstance().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PluginManager.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Plugins receive onDestroy before release, which is the order the manager test checks.
        PluginManager.getInstance().onDestroy();
        PluginManager.getInstance().release();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PluginManager.getInstance().onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PluginManager.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PluginManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PluginManager.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        PluginManager.getInstance().onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PluginManager.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back asks the platform to exit; onExit then finishes the activity.
        PluginManager.getInstance().onBackPressed();
        // super.onBackPressed is never called, so Back alone never finishes the activity; it ends
        // only when onExit arrives, from either the channel's exit or the game's dialog.
        platform.doExit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PluginManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onInitSuccess() {
        Logger.i("onInitSuccess");
    }

    @Override
    public void onInitFailed(PlatformResult result) {
        Logger.e("onInitFailed " + result.code + " " + result.message);
    }

    @Override
    public void onLoginSuccess(Map<String, String> params) {
        // Map.toString gives {key=value, ...}, and MainActivityTest reads uid, token and cid from
        // this line.
        Logger.i("onLoginSuccess " + params);
    }

    @Override
    public void onLoginFailed(PlatformResult result) {
        Logger.e("onLoginFailed " + result.code + " " + result.message);
    }

    @Override
    public void onLogout() {
        Logger.i("onLogout");
    }

    @Override
    public void onPaySuccess() {
        Logger.i("onPaySuccess");
    }

    @Override
    public void onPayFailed(PlatformResult result) {
        Logger.e("onPayFailed " + result.code + " " + result.message);
    }

    @Override
    public void onExit() {
        Logger.i("onExit");
        // The only place where this activity finishes itself.
        finish();
    }
}
