/*
 * Checks MainActivity's startup and Back handling against the real config asset and the SDK
 * classes. setUp resets the plugin manager and turns off the channel's exit dialog before building
 * the activity, so each test starts with a fresh activity that has already initialized and logged
 * in.
 */
package com.sydador.bahzang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.s.core.log.Logger;
import com.s.core.plugin.PluginManager;
import com.s.core.plugin.PluginManagerTest;
import com.s.plugin.platform.base.PlatformBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        PluginManagerTest.resetPluginManager();
        // QuickSDK keeps this flag between tests, so it is reset here to make the game's own exit
        // dialog the default.
        QuickSDK.getInstance().setShowExitDialog(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startInitsTheSdkFromTheConfigThenLogsIn() {
        // These values come from platform_config.json, which PlatformBase.init reads.
        assertEquals("your-product-code", Sdk.getInstance().getProductCode());
        assertEquals("your-product-key", Sdk.getInstance().getProductKey());
        assertTrue(QuickSDK.getInstance().isLandScape());
        List<String> trace = log(Logger.TAG);
        // The login result is expected exactly three entries after onInitSuccess in the log under
        // Logger.TAG.
        String login = trace.get(trace.indexOf("onInitSuccess") + 3);
        assertTrue(login, login.startsWith("onLoginSuccess {"));
        // Each pattern needs a value of at least one character that is not a comma or a brace, so
        // an empty uid or token fails.
        assertTrue(login, login.matches(".*uid=[^,}]+.*") && login.matches(".*token=[^,}]+.*"));
        assertTrue(login, login.contains("cid=" + Extend.getInstance().getChannelType()));
        PlatformBase platform = (PlatformBase) PluginManager.getInstance().findByTag(PlatformBase.TAG);
        assertEquals("quick", platform.getChannelKey());
        assertEquals("2.7.1", platform.getPlatformSDKVersion());
    }

    @Test
    public void backShowsTheGameExitDialogWhereTheChannelHasNone() {
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel only dismisses the dialog, and the activity keeps running.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK runs onExit, which finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backExitsThroughTheChannelExitDialog() {
        QuickSDK.getInstance().setShowExitDialog(true);
        activity.onBackPressed();
        // The SDK's exit ran and no game dialog appeared, yet the activity finishes, so the
        // channel's exit reached onExit directly.
        assertTrue(log(Sdk.TAG).contains("exit"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.isFinishing());
    }
}
