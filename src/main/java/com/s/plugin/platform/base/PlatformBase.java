/*
 * Holds the state that every channel plugin shares and routes the channel's outcomes to one
 * PlatformListener. init reads assets/platform_config.json into config, builds gameConfig from it
 * and only then calls initMode. The game's pay and setRoleInfo parse string maps into the single
 * product and role objects before the subclass hooks run. Subclasses report back through the
 * protected on* methods, which pass each outcome to the listener unchanged.
 */
package com.s.plugin.platform.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.s.core.log.Logger;
import com.s.core.plugin.Plugin;
import com.s.plugin.platform.model.GameConfig;
import com.s.plugin.platform.model.PlatformOrder;
import com.s.plugin.platform.model.PlatformProduct;
import com.s.plugin.platform.model.PlatformResult;
import com.s.plugin.platform.model.PlatformRole;

import java.io.IOException;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for channel plugins: reads the platform config, keeps the role and product that the game
 * gives, and passes the channel's results on to the game's PlatformListener.
 */
public abstract class PlatformBase extends Plugin {

    /**
     * The tag by which the game finds the platform plugin.
     */
    public static final int TAG = 1;

    /**
     * Never null after init: a missing or unreadable file leaves an empty object, so opt* lookups
     * fall back to their defaults.
     */
    protected JSONObject config;
    protected boolean initStarted;
    protected boolean initialized;
    /**
     * Read by onInitSuccess to replay a login that arrived before init finished; nothing in this
     * class sets it.
     */
    protected boolean loginRequested;
    /**
     * Each is one object, overwritten in place by setRoleInfo, onRoleLevelUpgrade and pay, so
     * subclasses read the values from the latest call.
     */
    protected PlatformRole role = new PlatformRole();
    protected PlatformProduct product = new PlatformProduct();

    private GameConfig gameConfig;
    private int mode;
    /**
     * Must be set before any outcome arrives, because the on* methods call it with no null check.
     */
    private PlatformListener listener;

    @Override
    public int getTag() {
        return TAG;
    }

    public abstract String getChannelKey();

    public abstract String getPlatformSDKVersion();

    protected abstract void initSdk();

    protected abstract void doPay(PlatformOrder order);

    protected abstract void initMode();

    protected void setMode(int mode) {
        this.mode = mode;
    }

    public GameConfig getGameConfig() {
        return gameConfig;
    }

    public void setListener(PlatformListener listener) {
        this.listener = listener;
    }

    @Override
    protected void init(Activity activity) {
        super.init(activity);
        // A missing or broken config only prints the error and leaves an empty one.
        config = new JSONObject();
        // The \\A delimiter makes next() return the whole stream as one token, which is the file's
        // full text.
        try (Scanner scanner = new Scanner(activity.getAssets().open("platform_config.json"), "UTF-8")) {
            config = new JSONObject(scanner.useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        gameConfig = new GameConfig();
        // optInt gives 0 when the key is absent, so a config without direction yields 0.
        gameConfig.direction = config.optInt("direction");
        // Runs last so that initMode can already read config and gameConfig.
        initMode();
    }

    /**
     * The base login, switch and exit only log the class and the call; a channel's real work comes
     * from overriding them.
     */
    public void doLogin() {
        Logger.d(getClass().getName()+"->doLogin");
    }

    public void doAccountSwitch() {
        Logger.d(getClass().getName()+"->doAccountSwitch");
    }

    public void doExit() {
        Logger.d(getClass().getName()+"->doExit");
    }

    /**
     * The numeric keys must be present and well formed, since parseInt and parseDouble throw on
     * null or bad text before doPay is reached. With productType "0", amount "6" and exchangeRate
     * "10", the product holds 0, 6.0 and 10.
     */
    public void pay(Map<String, String> params) {
        product.productId = params.get("productId");
        product.productName = params.get("productName");
        product.productType = Integer.parseInt(params.get("productType"));
        product.currencyName = params.get("currencyName");
        product.amount = Double.parseDouble(params.get("amount"));
        product.exchangeRate = Integer.parseInt(params.get("exchangeRate"));
        // The order carries only orderId; doPay finds what is being bought in the product field
        // filled above.
        PlatformOrder order = new PlatformOrder();
        order.orderId = params.get("orderId");
        doPay(order);
    }

    public void setRoleInfo(Map<String, String> params) {
        role.serverId = params.get("serverId");
        role.serverName = params.get("serverName");
        role.roleId = params.get("roleId");
        role.roleName = params.get("roleName");
        // roleLevel, vipLevel and balance throw if absent or non-numeric, while
        // Boolean.parseBoolean turns a missing or unexpected isNewRole into false.
        role.roleLevel = Integer.parseInt(params.get("roleLevel"));
        role.vipLevel = Integer.parseInt(params.get("vipLevel"));
        role.balance = Integer.parseInt(params.get("balance"));
        role.partyName = params.get("partyName");
        role.isNewRole = Boolean.parseBoolean(params.get("isNewRole"));
    }

    /**
     * Only updates the stored level; reporting it to a channel is left to an override.
     */
    public void onRoleLevelUpgrade(int level) {
        role.roleLevel = level;
    }

    protected void onInitSuccess() {
        // Set before the callbacks, so the doLogin below and anything the listener does already
        // see init as finished.
        initialized = true;
        listener.onInitSuccess();
        // The first doLogin only started init: finish it with the login now.
        if (loginRequested) {
            doLogin();
        }
    }

    protected void onInitFailed(PlatformResult result) {
        listener.onInitFailed(result);
    }

    protected void onLoginSuccess(Map<String, String> params) {
        listener.onLoginSuccess(params);
    }

    protected void onLoginFailed(PlatformResult result) {
        listener.onLoginFailed(result);
    }

    public void onLogout() {
        listener.onLogout();
    }

    protected void onPaySuccess() {
        listener.onPaySuccess();
    }

    protected void onPayFailed(PlatformResult result) {
        listener.onPayFailed(result);
    }

    protected void onExit() {
        listener.onExit();
    }

    /**
     * The game's own exit dialog, for channels that show none.
     */
    protected void showExitDialog() {
        // The positive button reaches listener.onExit through onExit; the negative button has no
        // listener and only dismisses the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onExit();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
