package com.quicksdk.apiadapter.game5535;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the last role the host reported, so a pay can send its role and server ids; a null role
 * leaves the last one in place.
 */
public class CheckGameRoleInfo {

    private static GameRoleInfo gameRoleInfo;

    public static void setGameRoleInfo(GameRoleInfo roleInfo) {
        if (roleInfo != null) {
            gameRoleInfo = roleInfo;
        }
    }

    public static String getGameRoleID() {
        // "" until a role has been set, so a pay sent before any role report carries empty ids.
        return gameRoleInfo == null ? "" : gameRoleInfo.getGameRoleID();
    }

    public static String getServerID() {
        return gameRoleInfo == null ? "" : gameRoleInfo.getServerID();
    }
}
