/*
 * Base class for components that follow a host Activity's lifecycle. init stores the activity, and
 * by default every hook only logs the runtime class name with the event, e.g.
 * "com.x.Foo->onPause". Subclasses override the hooks they need and call super to keep that log
 * line. PluginManager drives all of them in its registration order.
 */
package com.s.core.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.s.core.log.Logger;

public abstract class Plugin {

    /**
     * Set only by init and null until then, so subclasses must not rely on getActivity any
     * earlier.
     */
    private Activity activity;

    protected Activity getActivity() {
        return this.activity;
    }

    /**
     * PluginManager.findByTag matches on this value; nothing here makes tags unique, and the first
     * registered match wins.
     */
    public abstract int getTag();

    protected void init(Activity activity) {
        this.activity = activity;
        Logger.d(getClass().getName()+"->init");
    }

    protected void onStart() {
        Logger.d(getClass().getName()+"->onStart");
    }

    protected void onPause() {
        Logger.d(getClass().getName()+"->onPause");
    }

    protected void onResume() {
        Logger.d(getClass().getName()+"->onResume");
    }

    protected void onStop() {
        Logger.d(getClass().getName()+"->onStop");
    }

    protected void onDestroy() {
        Logger.d(getClass().getName()+"->onDestroy");
    }

    protected void onRestart() {
        Logger.d(getClass().getName()+"->onRestart");
    }

    protected void onNewIntent(Intent intent) {
        Logger.d(getClass().getName()+"->onNewIntent");
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d(getClass().getName()+"->onActivityResult");
    }

    protected void onConfigurationChanged(Configuration newConfig) {
        Logger.d(getClass().getName()+"->onConfigurationChanged");
    }

    protected void onWindowFocusChanged(boolean hasFocus) {
        Logger.d(getClass().getName()+"->onWindowFocusChanged");
    }

    protected void onSaveInstanceState(Bundle outState) {
        Logger.d(getClass().getName()+"->onSaveInstanceState");
    }

    protected void onBackPressed() {
        Logger.d(getClass().getName()+"->onBackPressed");
    }

    protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        Logger.d(getClass().getName()+"->onRequestPermissionsResult");
    }

    /**
     * Reached only through PluginManager.release; no lifecycle hook calls it.
     */
    protected void release() {
        Logger.d(getClass().getName()+"->release");
    }
}
