/*
 * Runnable that WancmsSDKManager.init queues on ThreadPoolManager, so that GetDataImpl.getTelAndQQ
 * runs off the calling thread using the manager's static context.
 */
package com.melsara.sdk;

import com.melsara.sdk.util.GetDataImpl;

	class ContactInfoTask implements Runnable{
		
		final WancmsSDKManager manager;
		
			    ContactInfoTask(WancmsSDKManager manager) {
			        this.manager = manager;
				}
		    	
			        @Override
			        public void run() {
			        	
			        	GetDataImpl.getInstance(WancmsSDKManager.mContext).getTelAndQQ();
			        	
			        }
	}
