/*
 * Process-wide singleton that the game calls to show login, report role data, start payment, log
 * out and toggle the floating window. The first getInstance call stores its context in the static
 * mContext, initialises WancmsSDKAppService, installs the crash handler, reads the game and app
 * ids, and queues ContactInfoTask; later calls ignore their context. setRoleDate, showPay and
 * showFloatView act only while WancmsSDKAppService.isLogin is set, and showLogin and showPay check
 * the network first, showing a Toast when a check fails. State shared with the tasks lives in
 * package-private fields: username for LogoutTimeTask, and discount and pay_int for PaymentTask.
 */
package com.melsara.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.melsara.sdk.database.UserLoginDao;
import com.melsara.sdk.domain.LoginErrorMsg;
import com.melsara.sdk.domain.OnLoginListener;
import com.melsara.sdk.domain.OnPaymentListener;
import com.melsara.sdk.domain.WancmsUserInfo;
import com.melsara.sdk.floatwindow.FloatWindowManager;
import com.melsara.sdk.ui.QuickLoginActivity;
import com.melsara.sdk.util.AppUtil;
import com.melsara.sdk.util.CrashHandler;
import com.melsara.sdk.util.NetworkImpl;
import com.melsara.sdk.util.ThreadPoolManager;

import org.json.JSONObject;

/**
 * 
 * SDK管理类
 * 
 */
public class WancmsSDKManager {
	String username;
	static Context mContext;
	Intent pay_int;
    /**
     * Starts at 1.0, meaning no reduction; PaymentTask overwrites it on every payment.
     */
    double discount = 1.0;
    
	private WancmsSDKManager(Context context) {
		WancmsSDKAppService.initService(context);
		this.init();
	}

	private static WancmsSDKManager instance;

	/**
	 * Only the first caller's context becomes mContext for the life of the process. showFloatView
	 * casts it to Activity, so a non-Activity context there throws ClassCastException.
	 */
	public static WancmsSDKManager getInstance(Context context) {
		if (instance == null) {
			mContext = context;
			instance = new WancmsSDKManager(context);
		}
		return instance;
	}

	/**
	 * 
	 * 初始化wancms sdk
	 * 
	 */
	private void init() {
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(mContext, "");
		AppUtil.getGameAndAppId(mContext);
		 // The task is queued rather than run inline, so construction does not wait on
		 // GetDataImpl.
		 ThreadPoolManager.getInstance().addTask(new ContactInfoTask(this));
	}
	/**
	 * 
	 * 显示登录视图
	 * 
	 * @param context
	 * @param isShowQuikLogin 是否显示快速登录
	 * @param onLoginListener
	 *            登录回调，sdk将登录结果回调给游戏方
	 */

	public void showLogin(Context context,boolean isShowQuikLogin, OnLoginListener onLoginListener) {

		if (!NetworkImpl.isNetWorkConneted(context)) {
			Toast.makeText(mContext, "网络连接错误，请检查查网络连接!", Toast.LENGTH_SHORT)
					.show();
			// The listener still gets loginError, so the game learns of the failure instead of
			// waiting for a callback that never comes.
			onLoginListener.loginError(new LoginErrorMsg(-9, "网络连接错误，请检查查网络连接!"));

		} else {

			// An Intent cannot carry the listener object, so it is passed through a static field;
			// only the boolean travels as an extra.
			QuickLoginActivity.onLoginListener = onLoginListener;
			Intent intent = new Intent(context,QuickLoginActivity.class);
			intent.putExtra("isShowQuikLogin", isShowQuikLogin);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		
		}
	}
	/**
	 * 设置现有角色信息
	 * @param context 游戏上下文
	 * @param serverId 角色所在游戏id
	 * @param roleId 角色id
	 * @param serverName 服务器名称
	 * @param rolename 角色名称
	 * @param rolelevel 角色等级
	 * @param json 附加信息
	 */

	public void setRoleDate(Context context, String serverId, String roleId,String serverName,String rolename,String rolelevel
			,JSONObject json
			) {
		
		if (WancmsSDKAppService.isLogin) {
			
			new RoleDataTask(this, context, serverId, roleId, serverName, rolename, rolelevel, json).execute(new Void[0]);
		} else {
			// Without a login the role data is dropped, not queued, and only a Toast reports it.
			Toast.makeText(context, "请先登录!", Toast.LENGTH_SHORT).show();
		}

	}
	/**
	 * 
	 * 判断当前用户是否登陆，进行支付流程；
	 * 
	 * @param context
	 * @param productName
	 *            商品名称
	 * @param productDesc
	 *            商品描述
	 * @param money
	 *            商品价格,单位:元
	 * @param attach
	 *            透传参数,字符类型
	 * @param paymentListener
	 */
	public void showPay(
			final Context context, final String roleId,final String money,final String serverId,
			final String productName, final String productDesc,final String attach, 
			final OnPaymentListener paymentListener
			) {
		if (!NetworkImpl.isNetWorkConneted(context)) {
			Toast.makeText(mContext, "网络连接错误，请检查查网络连接!", Toast.LENGTH_SHORT)
					.show();
			// These early returns never call paymentListener; the user sees only a Toast.
			return;
		}
		if (!WancmsSDKAppService.isLogin) {
			Toast.makeText(mContext, "请先登录!", Toast.LENGTH_SHORT).show();
			return;
		}
	
		// Accepts digits with an optional fraction ("6", "6.", "6.50") or a fraction with a
		// leading dot (".5"). Rejects signs, commas and exponents such as "-1" or "1e3".
		if (money == null || "".equals(money)||!money.matches("[0-9]+\\.?[0-9]*|\\.[0-9]+")) {
			Toast.makeText(mContext, "请输入金额,金额为数字", Toast.LENGTH_SHORT).show();
			return;
		}
		Double.parseDouble(money);
		// The discount query and the ChargeActivity launch continue in PaymentTask.
		new PaymentTask(this, context, money, paymentListener, roleId, serverId, productName, productDesc, attach).execute();
	}

	/**
	 * 退出登录
	 */
	public void loginOut() {

		// When logged in, a null session name leaves the field's earlier value in place. When
		// logged out, getLastUser always returns an object, so username becomes its name, which is
		// null when the table is empty.
		if (WancmsSDKAppService.isLogin) {
			if(WancmsSDKAppService.userInfo.username != null) {
				
				username = WancmsSDKAppService.userInfo.username;
			}
		} else {
			if (UserLoginDao.getInstance(mContext).getLastUser() != null) {
				UserLoginDao dao = UserLoginDao.getInstance(mContext);
				WancmsUserInfo info = dao.getLastUser();
				username = info.username;
			}
		}
		// The logout time is written on its own thread so the caller does not wait on storage.
		if(!TextUtils.isEmpty(username)) {
			
			new Thread(new LogoutTimeTask(this)).start();
		}
		// Cleared whether or not a name was found.
		WancmsSDKAppService.isLogin = false;
	}
	
	public void showFloatView() {
		// Nothing is shown while the Activity held in mContext is finishing, or on API 17 and
		// later is destroyed; isDestroyed exists only from JELLY_BEAN_MR1, hence the version
		// check.
		if (!((Activity) mContext).isFinishing()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (((Activity) mContext).isDestroyed() || ((Activity) mContext).isFinishing())) {
				return;
			}
			if (WancmsSDKAppService.isLogin) {	
				FloatWindowManager.getInstance().applyOrShowFloatWindow(mContext);
			}
		}
	}
	public void removeFloatView() {
		FloatWindowManager.getInstance().dismissWindow();
	}
}
