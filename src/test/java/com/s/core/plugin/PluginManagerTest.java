/*
 * Checks PluginManager's registry and its fan-out: which registrations it refuses, how its finders
 * choose among plugins, and that each host callback reaches every plugin in registration order.
 * Each test resets the singleton by reflection and reads the plugin calls back from the log under
 * Logger.TAG, where each hook is expected to write "class->hook".
 */
package com.s.core.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.s.core.log.Logger;
import com.s.plugin.platform.SPlatformWrapper;
import com.s.plugin.platform.base.PlatformBase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    public static class First extends Plugin {
        @Override
        public int getTag() {
            return 7;
        }
    }

    /**
     * Second inherits tag 7, so the tag and type finders face two candidates, and the one
     * registered first wins.
     */
    public static class Second extends First {
    }

    /**
     * PluginManager is a singleton that outlives a test: each test starts from a new one.
     */
    public static void resetPluginManager() throws Exception {
        // Clears the static instance field so that the next getInstance builds an empty manager;
        // otherwise plugins from an earlier test would still be registered.
        Field instance = PluginManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private PluginManager manager;

    @Before
    public void setUp() throws Exception {
        resetPluginManager();
        manager = PluginManager.getInstance();
    }

    private List<String> trace() {
        List<String> messages = new ArrayList<String>();
        // Only messages under Logger.TAG count, so log lines with other tags do not disturb the
        // expected order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Logger.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void registerRefusesNullDuplicatesAndNonPlugins() {
        First first = new First();
        assertFalse(manager.register(null));
        assertTrue(manager.register(first));
        // A second object of an already registered class is refused, and so is
        // registerClass(First.class), which keeps at most one plugin per class.
        assertFalse(manager.register(new First()));
        assertFalse(manager.registerClass(First.class));
        assertSame(first, manager.findByClass(First.class));
        // String is not a Plugin, so registerClass refuses it and nothing is stored.
        assertFalse(manager.registerClass(String.class));
        assertNull(manager.findByClass(String.class));
        assertFalse(manager.registerClass(null));
    }

    @Test
    public void registerDefaultsLoadsPlatformOnceAndSkipsAbsentShare() {
        manager.registerDefaults();
        // Called twice on purpose; the single onPause line below shows that the platform is loaded
        // only once.
        manager.registerDefaults();
        assertTrue(manager.findByName("com.s.plugin.platform.SPlatformWrapper") instanceof SPlatformWrapper);
        // The share wrapper cannot be found, so registerDefaults skips it instead of failing.
        assertNull(manager.findByName("com.s.plugin.share.SShareWrapper"));
        manager.onPause();
        assertEquals(Arrays.asList(SPlatformWrapper.class.getName() + "->onPause"), trace());
    }

    @Test
    public void findersMatchClassNameTypeAndTag() {
        First first = new First();
        Second second = new Second();
        manager.register(first);
        manager.register(second);
        assertSame(second, manager.findByClass(Second.class));
        assertSame(second, manager.findByName(Second.class.getName()));
        assertNull(manager.findByName("com.s.plugin.share.SShareWrapper"));
        // findByType(First) returns first even though second is also a First, because the earliest
        // registered match wins; findByTag(7) behaves the same way.
        assertSame(first, manager.findByType(First.class));
        assertSame(second, manager.findByType(Second.class));
        assertNull(manager.findByType(PlatformBase.class));
        assertSame(first, manager.findByTag(7));
        // Neither test plugin carries PlatformBase.TAG, so the lookup gives null.
        assertNull(manager.findByTag(PlatformBase.TAG));
    }

    @Test
    public void hostCallbacksReachEveryPluginInRegistrationOrder() {
        manager.register(new First());
        manager.register(new Second());
        manager.init(Robolectric.buildActivity(Activity.class).get());
        manager.onStart();
        manager.onPause();
        manager.onResume();
        manager.onStop();
        manager.onDestroy();
        manager.onRestart();
        manager.onNewIntent(new Intent());
        manager.onActivityResult(1, 0, null);
        manager.onConfigurationChanged(new Configuration());
        manager.onWindowFocusChanged(true);
        manager.onSaveInstanceState(new Bundle());
        manager.onBackPressed();
        manager.onRequestPermissionsResult(1, new String[0], new int[0]);
        manager.release();
        List<String> expected = new ArrayList<String>();
        // For each hook, First's line comes before Second's (First->init, Second->init,
        // First->onStart, ...), which shows that each hook fans out in registration order rather
        // than one plugin running all its hooks first.
        for (String hook : new String[]{"init", "onStart", "onPause", "onResume", "onStop", "onDestroy",
                "onRestart", "onNewIntent", "onActivityResult", "onConfigurationChanged",
                "onWindowFocusChanged", "onSaveInstanceState", "onBackPressed",
                "onRequestPermissionsResult", "release"}) {
            expected.add(First.class.getName() + "->" + hook);
            expected.add(Second.class.getName() + "->" + hook);
        }
        assertEquals(expected, trace());
    }
}
