/*
 * Holds the debug switch and the SDK's user endpoints, each built by appending a path to one base
 * URL.
 */
package com.melsara.sdk.util;

/**
 * Server addresses that GetDataImpl does not spell out itself, and the debug switch.
 */
public class UConstants {

    /**
     * Not final, so other code can change it at run time.
     */
    public static boolean isdebug = false;

    /**
     * Every endpoint below is joined to this base when the class loads, so changing it moves all
     * of them.
     */
    public static final String URL_BASE = "https://api.gamesdk.example/Sdkapi2/";

    public static final String getYzm = URL_BASE + "Sdkuser/getYzm";
    public static final String getcheckBinding = URL_BASE + "Sdkuser/checkBinding";
    public static final String getBinding = URL_BASE + "Sdkuser/binding";
    public static final String getMessage = URL_BASE + "Sdkuser/message";
    public static final String set_nike_name = URL_BASE + "Sdkuser/setNikeName";
    public static final String getCode = URL_BASE + "Sdkuser/getCode";
    public static final String getActivityData = URL_BASE + "Sdkuser/activity";
    public static final String getCheckReal = URL_BASE + "Sdkuser/checkReal";
    public static final String userAgreement = URL_BASE + "Sdkuser/agreement";
}
