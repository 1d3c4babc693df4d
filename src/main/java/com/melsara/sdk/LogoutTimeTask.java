/*
 * Runnable started on its own thread by WancmsSDKManager.loginOut; it passes the manager's
 * username and the current time in whole seconds to GetDataImpl.saveLoginOutTime with two "0"
 * values.
 */
package com.melsara.sdk;

import com.melsara.sdk.util.GetDataImpl;

class LogoutTimeTask implements Runnable {
	
	final WancmsSDKManager manager;
	
	 LogoutTimeTask(WancmsSDKManager manager) {
         this.manager = manager;
	}
	 
	 @Override
	 public void run() {
     	GetDataImpl.getInstance(WancmsSDKManager.mContext).saveLoginOutTime(manager.username, System.currentTimeMillis() / 1000,
				"0", "0");
     }

}
