/*
 * Keeps the SDK's process-wide state in static fields: the logged-in user, device details, game
 * and agent ids, balance and the minor's login-time records. Other classes read and write these
 * fields directly. initService fills deviceInfo from telephony, build, display and network data,
 * and deviceInfo stays null until it runs. Starting the service with the login_success extra marks
 * the user as logged in and may show the time-out dialog. The service cannot be bound, and the
 * system does not restart it after killing it.
 */
package com.melsara.sdk;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.melsara.sdk.domain.DeviceMsg;
import com.melsara.sdk.domain.LoginTimeStampInfo;
import com.melsara.sdk.domain.WancmsUserInfo;
import com.melsara.sdk.view.TimeoutDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK服务：保存登录用户、设备信息和游戏参数等共享数据，收到 login_success 时标记已登录。
 */
public class WancmsSDKAppService extends Service {

	public static WancmsUserInfo userInfo;
	public static DeviceMsg deviceInfo;
	public static String gameId;
	public static String appId;
	public static String agentId;
	public static String appKey;
	public static boolean isLogin;
	public static int balance;
	/** 客服电话 */
	public static String tel = "13000000000";
	/** 客服QQ */
	public static String qq = "100000000";
	public static int h = 10;
	public static String i;
	public static int l;
	/** 节假日标记 */
	public static String holiday;
	public static boolean loginTimeChecked;
	public static List<LoginTimeStampInfo> loginTimeStampInfos = new ArrayList<LoginTimeStampInfo>();

	/**
	 * 读取设备信息
	 */
	public static void initService(Context context) {
		// Each call replaces any earlier DeviceMsg. Fields left unset here keep DeviceMsg's
		// defaults: imei on Android 10 and later or without permission, and net_type when there is
		// no active network.
		deviceInfo = new DeviceMsg();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// The conditions are checked left to right, so getDeviceId is only reached below Android Q
		// and with READ_PHONE_STATE granted. Without that permission getDeviceId throws a
		// SecurityException.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
				&& ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
				== PackageManager.PERMISSION_GRANTED && tm.getDeviceId() != null) {
			deviceInfo.imei = tm.getDeviceId();
		}
		deviceInfo.deviceinfo = "android" + Build.VERSION.RELEASE;
		deviceInfo.devicename = Build.MODEL;
		deviceInfo.ProvidersName = tm.getNetworkOperatorName();
		deviceInfo.dpi = String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (info != null) {
			deviceInfo.net_type = info.getTypeName();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// getStringExtra returns null when the extra is absent, and calling equals on the constant
		// keeps that case from throwing.
		if ("login_success".equals(intent.getStringExtra("login_success"))) {
			isLogin = true;
			// A minor whose last login record is out of time may not play on: the time-out dialog quits.
			if (loginTimeChecked && !TextUtils.isEmpty(userInfo.age) && Integer.valueOf(userInfo.age) < 18 && !loginTimeStampInfos.isEmpty()
					&& "1".equals(loginTimeStampInfos.get(loginTimeStampInfos.size() - 1).getIs_out_time())) {
				new TimeoutDialog(WancmsSDKManager.mContext).show();
			}
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
