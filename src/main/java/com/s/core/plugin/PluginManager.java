/*
 * Process-wide registry that holds at most one plugin per class name and passes each Activity
 * lifecycle call to every registered plugin in registration order. Plugins are added as instances,
 * as Class objects, or from a fixed list of class names loaded by reflection. init must run after
 * registration so that each plugin gets the Activity; a plugin registered later keeps a null
 * activity until init runs again. Each find method scans the list in order and returns the first
 * match, or null.
 */
package com.s.core.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class PluginManager {

    private static PluginManager instance;

    /**
     * Created lazily on the first call, with no locking.
     */
    public static PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    private PluginManager() {
    }

    private List<Plugin> plugins = new ArrayList<Plugin>();

    public boolean register(Plugin newPlugin) {
        // Short-circuits: a null plugin, or one whose class name is already registered, yields
        // false and nothing is added; otherwise ArrayList.add returns true.
        return newPlugin != null && findByClass(newPlugin.getClass()) == null && plugins.add(newPlugin);
    }

    public boolean registerClass(Class<?> aClass) {
        boolean result = false;
        if (aClass != null && findByClass(aClass) == null) {
            try {
                // newInstance needs an accessible no-argument constructor. Any failure, including
                // a ClassCastException when the class is not a Plugin, is printed and leaves
                // result false.
                result = register((Plugin) aClass.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public Plugin findByClass(Class<?> aClass) {
        for (Plugin plugin : plugins) {
            // Compares names rather than Class objects, so a same-named class from another class
            // loader also counts as registered. aClass must not be null.
            if (plugin.getClass().getName().equals(aClass.getName())) {
                return plugin;
            }
        }
        return null;
    }

    public Plugin findByName(String className) {
        for (Plugin plugin : plugins) {
            if (plugin.getClass().getName().equals(className)) {
                return plugin;
            }
        }
        return null;
    }

    public Plugin findByType(Class<?> aClass) {
        for (Plugin plugin : plugins) {
            // Also matches subclasses and interface implementations, so when several plugins
            // qualify the earliest registered one is returned.
            if (aClass.isAssignableFrom(plugin.getClass())) {
                return plugin;
            }
        }
        return null;
    }

    public Plugin findByTag(int tag) {
        for (Plugin plugin : plugins) {
            if (tag == plugin.getTag()) {
                return plugin;
            }
        }
        return null;
    }

    public void init(Activity activity) {
        for (Plugin plugin : plugins) {
            plugin.init(activity);
        }
    }

    /**
     * Optional built-in plugins. registerDefaults silently skips any name whose class is not on
     * the classpath.
     */
    private final String[] pluginClassNames = new String[]{
            "com.s.plugin.platform.SPlatformWrapper",
            "com.s.plugin.share.SShareWrapper",
    };

    public void registerDefaults() {
        for (String className : pluginClassNames) {
            // This name check avoids loading a class that is already registered; registerClass
            // checks again after loading.
            if (findByName(className) == null) {
                try {
                    registerClass(Class.forName(className));
                } catch (ClassNotFoundException e) {
                }
            }
        }
    }

    public void onStart() {
        for (Plugin plugin : plugins) {
            plugin.onStart();
        }
    }

    public void onPause() {
        for (Plugin plugin : plugins) {
            plugin.onPause();
        }
    }

    public void onResume() {
        for (Plugin plugin : plugins) {
            plugin.onResume();
        }
    }

    public void onStop() {
        for (Plugin plugin : plugins) {
            plugin.onStop();
        }
    }

    public void onDestroy() {
        for (Plugin plugin : plugins) {
            plugin.onDestroy();
        }
    }

    public void onRestart() {
        for (Plugin plugin : plugins) {
            plugin.onRestart();
        }
    }

    public void onNewIntent(Intent intent) {
        for (Plugin plugin : plugins) {
            plugin.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Plugin plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (Plugin plugin : plugins) {
            plugin.onConfigurationChanged(newConfig);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        for (Plugin plugin : plugins) {
            plugin.onWindowFocusChanged(hasFocus);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (Plugin plugin : plugins) {
            plugin.onSaveInstanceState(outState);
        }
    }

    public void onBackPressed() {
        for (Plugin plugin : plugins) {
            plugin.onBackPressed();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        for (Plugin plugin : plugins) {
            plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void release() {
        for (Plugin plugin : plugins) {
            plugin.release();
        }
    }
}
