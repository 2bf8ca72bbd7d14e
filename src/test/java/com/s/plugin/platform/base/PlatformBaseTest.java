/*
 * Drives the platform plugin end to end through MainActivity and the SDK classes, recording
 * outcomes with a Game listener. setUp launches the activity, which performs its own init and
 * login, and only then swaps in the Game, so each test's events start empty. Tests either call the
 * platform's game-facing methods or fire the SDK's notifiers directly, then compare the ordered
 * events, the last result code and what the SDK singletons recorded. SDK singletons keep their
 * state across tests, so setUp resets pays and role counts are measured from a starting value.
 */
package com.s.plugin.platform.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.s.core.plugin.PluginManager;
import com.s.core.plugin.PluginManagerTest;
import com.s.plugin.platform.model.PlatformResult;
import com.s.plugin.platform.model.PlatformResults;
import com.sydador.bahzang.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The platform's jobs, as the game drives them through MainActivity, PluginManager and
 * SPlatformWrapper on the QuickSDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformBaseTest {

    /**
     * The game's side: records each result.
     */
    static class Game implements PlatformListener {
        /**
         * Outcome names in arrival order; tests assert on the whole list, so an extra or reordered
         * callback fails them.
         */
        final List<String> events = new ArrayList<String>();
        /**
         * The last login params and the last failure; each new callback overwrites them.
         */
        Map<String, String> login;
        PlatformResult result;

        public void onInitSuccess() {
            events.add("initSuccess");
        }

        public void onInitFailed(PlatformResult result) {
            events.add("initFailed");
            this.result = result;
        }

        public void onLoginSuccess(Map<String, String> params) {
            events.add("login");
            login = params;
        }

        public void onLoginFailed(PlatformResult result) {
            events.add("loginFailed");
            this.result = result;
        }

        public void onLogout() {
            events.add("logout");
        }

        public void onPaySuccess() {
            events.add("paySuccess");
        }

        public void onPayFailed(PlatformResult result) {
            events.add("payFailed");
            this.result = result;
        }

        public void onExit() {
            events.add("exit");
        }
    }

    private final Game game = new Game();
    private ActivityController<MainActivity> controller;
    private PlatformBase platform;

    @Before
    public void setUp() throws Exception {
        PluginManagerTest.resetPluginManager();
        // Payment keeps pays between tests, so it is forced back to unpaid here.
        Payment.getInstance().setPays(false);
        // setup() runs onCreate through onResume, and the doLogin in onCreate reports to
        // MainActivity because the Game is only set below.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        platform = (PlatformBase) PluginManager.getInstance().findByTag(PlatformBase.TAG);
        platform.setListener(game);
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs the work posted by the click, so its listener results and
        // toast exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void missingProductCodeFailsInitWithTheSdkMessage() throws Exception {
        // A second manager on the same activity yields a platform that has not begun init, so its
        // config can be changed before doLogin starts init.
        PluginManagerTest.resetPluginManager();
        PluginManager.getInstance().registerDefaults();
        PluginManager.getInstance().init(controller.get());
        PlatformBase fresh = (PlatformBase) PluginManager.getInstance().findByTag(PlatformBase.TAG);
        // Without ProductCode init fails, and the events show no login afterwards, so a failed
        // init does not go on to log in.
        fresh.config.remove("ProductCode");
        fresh.setListener(game);
        fresh.doLogin();
        assertEquals(Arrays.asList("initFailed"), game.events);
        assertEquals(PlatformResults.INIT_FAILED, game.result.code);
        // The SDK's own reason passes through PlatformResults.initFailed unchanged.
        assertEquals("ProductCode or ProductKey is empty", game.result.message);
    }

    @Test
    public void loginCancelledOrFailedInTheSdkReachesTheGame() {
        // The notifiers are fired directly, without doLogin; a cancel also arrives through
        // onLoginFailed and is told apart only by its code.
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        assertEquals(PlatformResults.LOGIN_CANCELLED, game.result.code);
        QuickSDK.getInstance().getLoginNotifier().onFailed("refused", "t1");
        assertEquals(PlatformResults.LOGIN_FAILED, game.result.code);
        assertEquals(Arrays.asList("loginFailed", "loginFailed"), game.events);
    }

    @Test
    public void logoutInTheSdkReopensLogin() {
        // Logs in first so there is a uid to compare, because the logout must be followed by a
        // login under a different uid.
        platform.doLogin();
        String uid = game.login.get("uid");
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        assertEquals(Arrays.asList("login", "logout", "login"), game.events);
        assertNotEquals(uid, game.login.get("uid"));
    }

    @Test
    public void payOrdersCurrencyOrProductAndReportsTheSdkResult() {
        Map<String, String> order = new HashMap<String, String>();
        order.put("productId", "p6");
        order.put("productName", "月卡");
        order.put("productType", "0");
        order.put("currencyName", "元宝");
        order.put("amount", "6");
        order.put("exchangeRate", "10");
        order.put("orderId", "o1");
        // Type 0 buys currency: the count is amount times exchangeRate (6 × 10 = 60), and the
        // goods name is currencyName, not productName.
        platform.pay(order);
        OrderInfo info = Payment.getInstance().getOrderInfo();
        assertEquals(60, info.getCount());
        assertEquals("元宝", info.getGoodsName());
        assertEquals(6.0, info.getAmount(), 0);
        assertEquals("p6", info.getGoodsID());
        // orderId travels twice, once as the CP order id and once as the extras.
        assertEquals("o1", info.getCpOrderID());
        assertEquals("o1", info.getExtrasParams());
        // setPays(false) in setUp makes this order fail with PAY_FAILED.
        assertEquals(PlatformResults.PAY_FAILED, game.result.code);

        order.put("amount", "6.09");
        platform.pay(order);
        // 6.09 × 10 = 60.9 still gives 60, so the count drops the fraction instead of rounding it
        // to 61.
        assertEquals(60, Payment.getInstance().getOrderInfo().getCount());

        // Type 1 buys the product itself, with a count of 1 and productName as the goods name.
        order.put("productType", "1");
        Payment.getInstance().setPays(true);
        platform.pay(order);
        info = Payment.getInstance().getOrderInfo();
        assertEquals(1, info.getCount());
        assertEquals("月卡", info.getGoodsName());
        assertEquals(Arrays.asList("payFailed", "payFailed", "paySuccess"), game.events);

        // A cancel from the SDK maps to PAY_CANCELLED on the same onPayFailed path.
        QuickSDK.getInstance().getPayNotifier().onCancel("o1");
        assertEquals(PlatformResults.PAY_CANCELLED, game.result.code);
    }

    @Test
    public void roleIsSubmittedOnceOrAgainAsNewAndOnLevelUp() {
        Map<String, String> role = new HashMap<String, String>();
        role.put("serverId", "s1");
        role.put("serverName", "一区");
        role.put("roleId", "r1");
        role.put("roleName", "张三");
        role.put("roleLevel", "3");
        role.put("vipLevel", "1");
        role.put("balance", "100");
        role.put("partyName", "青龙帮");
        role.put("isNewRole", "false");
        // User's submission count persists across tests, so only the increase is checked.
        int count = User.getInstance().getRoleInfoCount();
        platform.setRoleInfo(role);
        assertEquals(count + 1, User.getInstance().getRoleInfoCount());
        assertFalse(User.getInstance().isNewRole());
        assertEquals("r1", User.getInstance().getGameRoleInfo().getGameRoleID());

        role.put("isNewRole", "true");
        platform.setRoleInfo(role);
        // With isNewRole true the same call submits twice, so count + 1 becomes count + 3.
        assertEquals(count + 3, User.getInstance().getRoleInfoCount());
        assertTrue(User.getInstance().isNewRole());

        platform.onRoleLevelUpgrade(4);
        // A level-up submits once more, with the level sent as the string "4".
        assertEquals(count + 4, User.getInstance().getRoleInfoCount());
        assertEquals("4", User.getInstance().getGameRoleInfo().getGameUserLevel());
    }

    @Test
    public void hostLifecycleReachesTheSdk() {
        controller.pause().stop().restart().newIntent(new Intent()).destroy();
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Sdk.TAG)) {
            calls.add(item.msg);
        }
        // containsAll rather than equality, so only the presence of each forwarded call is
        // checked, not its order or any extra log lines.
        assertTrue(calls.toString(), calls.containsAll(Arrays.asList("onCreate", "onStart", "onResume",
                "onPause", "onStop", "onRestart", "onNewIntent", "onDestroy")));
    }

    @Test
    public void gameSideSwitchAsksThenLogsInAgain() {
        // Logs in first so that the events start with "login" and there is a uid to compare.
        platform.doLogin();
        String uid = game.login.get("uid");
        platform.doAccountSwitch();
        // Declining the switch dialog leaves the events unchanged.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("login"), game.events);
        platform.doAccountSwitch();
        // Confirming logs out, logs in again under a new uid and shows the toast checked below.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("login", "logout", "login"), game.events);
        assertNotEquals(uid, game.login.get("uid"));
        assertEquals("切换账号成功，此时SDK会重新调起登录，游戏请返回登录前的页面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchInTheSdkLogsOutThenInWithChannelType() {
        UserInfo user = new UserInfo();
        user.setUID("u2");
        user.setToken("t2");
        // A switch from the SDK side gives logout then login, carrying the new user's uid and
        // token and the channel type, in decimal, as cid.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(user);
        assertEquals(Arrays.asList("logout", "login"), game.events);
        assertEquals("u2", game.login.get("uid"));
        assertEquals("t2", game.login.get("token"));
        assertEquals(String.valueOf(Extend.getInstance().getChannelType()), game.login.get("cid"));
    }
}
