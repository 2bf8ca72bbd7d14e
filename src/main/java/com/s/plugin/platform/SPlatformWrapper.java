/*
 * Adapts the QuickSDK channel SDK to the game's PlatformBase contract. initSdk registers notifiers
 * that turn each SDK result for init, login, logout, account switch, payment and exit into the
 * inherited reporting methods. It then starts the SDK with product credentials taken from config.
 * Game requests for login, payment, exit and account switch are posted to the UI thread before the
 * SDK is called. The lifecycle overrides forward each Activity event to the Sdk singleton after
 * the base logging. Data from the inherited role field is copied into a GameRoleInfo both for
 * payments and for role reports.
 */
package com.s.plugin.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.s.core.log.Logger;
import com.s.plugin.platform.base.PlatformBase;
import com.s.plugin.platform.model.PlatformOrder;
import com.s.plugin.platform.model.PlatformResults;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class SPlatformWrapper extends PlatformBase {
    @Override
    public String getChannelKey() {
        return channelKey;
    }

    /**
     * Filled by initSdk from the config key channel_key, falling back to "quick"; null until
     * initSdk runs.
     */
    private String channelKey;

    @Override
    public String getPlatformSDKVersion() {
        return "2.7.1";
    }

    @Override
    protected void initSdk() {
        // Because of initStarted, repeated calls (for example from doLogin while the SDK is still
        // initializing) register the notifiers and start the SDK only once.
        if (initStarted) return;
        initStarted = true;
        // The channel key is read before any SDK call; the next call marks the SDK as landscape
        // when the game config's direction is 0.
        channelKey = config.optString("channel_key", "quick");
        //是否是横屏
        QuickSDK.getInstance().setIsLandScape(getGameConfig().direction == 0);
        //设置初始化回调
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Logger.d("初始化成功");
                onInitSuccess();
            }

            @Override
            public void onFailed(String message, String TrackId) {
                Logger.i("初始化失败");
                onInitFailed(PlatformResults.initFailed(message));
            }
        })
                //设置登录的监听器
                .setLoginNotifier(new LoginNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        Logger.d("渠道登录成功");
                        // Login data reaches the base class as a map: uid and token come from the
                        // SDK user, and cid is the SDK channel type as a string, e.g. 12 becomes
                        // "12".
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("uid", userInfo.getUID());
                        params.put("cid", Extend.getInstance().getChannelType() + "");
                        params.put("token", userInfo.getToken());
                        onLoginSuccess(params);
                    }

                    @Override
                    public void onCancel() {
                        Logger.i("登录取消");
                        // Cancel and failure both go to onLoginFailed with different
                        // PlatformResults; the SDK message and tracking id are dropped.
                        onLoginFailed(PlatformResults.loginCancelled());
                    }

                    @Override
                    public void onFailed(String message, String TrackId) {
                        Logger.i("登录失败");
                        onLoginFailed(PlatformResults.loginFailed());
                    }
                }).setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        Logger.d("登出成功 ");
                        // A logout from the SDK is reported first and then followed at once by
                        // doLogin, which brings up the SDK login again.
                        onLogout();
                        doLogin();
                    }

                    @Override
                    public void onFailed(String message, String TrackId) {

                    }
                }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A switch made inside the SDK already carries the new user, so the old
                        // session is closed with onLogout and the new one is reported directly,
                        // without calling doLogin.
                        onLogout();
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("uid", userInfo.getUID());
                        params.put("cid", Extend.getInstance().getChannelType() + "");
                        params.put("token", userInfo.getToken());
                        onLoginSuccess(params);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFailed(String message, String TrackId) {

                    }

                })
                //设置支付的监听器
                .setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                Logger.d("支付成功");
                // Only the outcome is reported; the SDK order id, the game order id and the extras
                // are not passed on.
                onPaySuccess();
            }

            @Override
            public void onCancel(String cpOrderID) {
                Logger.e("支付取消");
                onPayFailed(PlatformResults.payCancelled());
            }
            @Override
            public void onFailed(String cpOrderID,String message, String trackingCode) {
                Logger.e("支付失败");
                onPayFailed(PlatformResults.payFailed());
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Logger.i("exit listener onSuccess");
                // Exit is reported only on success; a failed exit is logged and nothing else
                // happens.
                onExit();
            }

            @Override
            public void onFailed(String message, String TrackId) {
                Logger.i("exit listener onFailed");
            }
        });

        // runOnUiThread runs the action at once when called on the UI thread and queues it
        // otherwise, so Sdk.onCreate below may run before or after Sdk.init, depending on the
        // caller's thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String code = "";
                try {
                    // A missing ProductCode or ProductKey is printed, and the init call still goes
                    // ahead.
                    code = config.getString("ProductCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String key = "";
                try {
                    key = config.getString("ProductKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Sdk.getInstance().init(getActivity(), code, key);
            }
        });
        Sdk.getInstance().onCreate(getActivity());
    }

    @Override
    public void doLogin() {
        super.doLogin();
        // The flag is set before the check. While the SDK is not initialized, this call only
        // starts initSdk and does not call User.login itself.
        loginRequested = true;
        if (!initialized) {
            initSdk();
        } else {
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    User.getInstance().login(getActivity());
                }
            });
        }
    }

    @Override
    public void doAccountSwitch() {
        super.doAccountSwitch();
        // Asks the player first. Confirming reports onLogout and calls doLogin, which completes
        // the switch (SwitchAccountConfirmListener); cancelling only closes the dialog.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getActivity())
                        .setMessage("确定要切换账号吗？")
                        .setPositiveButton("确定", new SwitchAccountConfirmListener(SPlatformWrapper.this))
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    @Override
    protected void doPay(final PlatformOrder order) {
        // Role fields are copied from the inherited role; numeric ones become strings through +
        // "", e.g. level 35 becomes "35".
        final GameRoleInfo roleInfo = new GameRoleInfo();
        /* 游戏区服ID */
        roleInfo.setServerID(role.serverId);
        /* 游戏区服名称 */
        roleInfo.setServerName(role.serverName);
        /* 游戏角色名称 */
        roleInfo.setGameRoleName(role.roleName);

        roleInfo.setGameRoleID(role.roleId);
        /* 游戏等级 */
        roleInfo.setGameUserLevel(role.roleLevel + "");
        /* vip等级 */
        roleInfo.setVipLevel(role.vipLevel + "");
        /* 用户余额 */
        roleInfo.setGameBalance(role.balance + "");
        /* 工会、帮派名称 */
        roleInfo.setPartyName(role.partyName);

        final OrderInfo orderInfo = new OrderInfo();
        int count = 1;
        String goodName = product.productName;
        // Product type 0 is sold as in-game currency: the name becomes the currency name, and
        // count is amount times exchange rate cut to an int. For example, amount 6 at rate 10
        // gives a count of 60 while the price stays 6. Other types sell one unit under the product
        // name.
        if (product.productType == 0) {
            goodName = product.currencyName;
            count = (int) (product.amount * product.exchangeRate);
        }
        //数量
        orderInfo.setCount(count);
        //外部订单ID
        orderInfo.setCpOrderID(order.orderId);
        //商品名称
        orderInfo.setGoodsName(goodName);
        //总价格
        orderInfo.setAmount(product.amount);
        //商品ID
        orderInfo.setGoodsID(product.productId);
        //扩展字段
        orderInfo.setExtrasParams(order.orderId);
        // The game's order id is sent both as the CP order id and as the extras. The payment UI
        // opens on the UI thread with the prepared order and role.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Payment.getInstance().pay(getActivity(), orderInfo, roleInfo);
            }
        });
    }

    @Override
    public void doExit() {
        super.doExit();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the SDK says it shows its own exit dialog, exit is handed to the SDK and
                // the result arrives through the ExitNotifier; otherwise the base showExitDialog
                // is used.
                if (QuickSDK.getInstance().isShowExitDialog()) {
                    Logger.i("有退出框");
                    Sdk.getInstance().exit(getActivity());
                } else {
                    Logger.i("无退出框");
                    showExitDialog();
                }
            }
        });
    }

    @Override
    protected void initMode() {
        setMode(2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle override logs through super first and then forwards to the SDK with the
        // activity stored by init, so init must have run before these events.
        Sdk.getInstance().onPause(getActivity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(getActivity());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(getActivity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(getActivity());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(getActivity());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(getActivity());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    /**
     * Reports the current role to the SDK. The creation time is the clock at the moment of the
     * call in whole seconds, e.g. 5500 ms becomes "5".
     */
    public void submitRoleInfo(boolean isNewRole) {
        final GameRoleInfo roleInfo = new GameRoleInfo();
        /* 游戏区服ID */
        roleInfo.setServerID(role.serverId);
        /* 游戏区服名称 */
        roleInfo.setServerName(role.serverName);
        /* 游戏角色名称 */
        roleInfo.setGameRoleName(role.roleName);
        /* 游戏角色ID */
        roleInfo.setGameRoleID(role.roleId);
        /* 游戏等级 */
        roleInfo.setGameUserLevel(role.roleLevel + "");
        /* vip等级 */
        roleInfo.setVipLevel(role.vipLevel + "");
        /* 用户余额 */
        roleInfo.setGameBalance(role.balance + "");
        /* 工会、帮派名称 */
        roleInfo.setPartyName(role.partyName);
        /* 角色创建时间 */
        roleInfo.setRoleCreateTime(System.currentTimeMillis() / 1000 + "");
        User.getInstance().setGameRoleInfo(getActivity(), roleInfo, isNewRole);
    }

    @Override
    public void setRoleInfo(Map<String, String> rolesMsg) {
        super.setRoleInfo(rolesMsg);
        // Every role update is submitted as an existing role, and a new role is submitted a second
        // time with isNewRole true, so the SDK receives two reports for it.
        submitRoleInfo(false);
        if (role.isNewRole) {
            //收集新角色创建信息
            submitRoleInfo(true);
        }
    }

    @Override
    public void onRoleLevelUpgrade(int level) {
        super.onRoleLevelUpgrade(level);
        // After the base handles the level, the whole role is resubmitted as not new.
        submitRoleInfo(false);
    }

    // Gives other classes of this package access to the host activity.
    static Activity activityOf(SPlatformWrapper wrapper) {
        return wrapper.getActivity();
    }
}
