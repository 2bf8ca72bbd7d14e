package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Stand-in for QuickSDK (sign-in and billing), which no registry serves: it signs in and charges
 * nobody, and holds only what this project calls plus what its tests need to drive it.
 */
public class User {

    private static User instance;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    private GameRoleInfo gameRoleInfo;
    private boolean isNewRole;
    private int roleInfoCount;

    /**
     * Signs in at once, as a new user each time, where the real SDK opens its login window.
     */
    public void login(Activity activity) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUID(UUID.randomUUID().toString());
        userInfo.setToken(UUID.randomUUID().toString());
        QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isNewRole) {
        this.gameRoleInfo = gameRoleInfo;
        this.isNewRole = isNewRole;
        roleInfoCount++;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isNewRole() {
        return isNewRole;
    }

    /**
     * How many times a role has been submitted.
     */
    public int getRoleInfoCount() {
        return roleInfoCount;
    }
}
