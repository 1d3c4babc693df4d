/*
 * Sends a role's id, name, level and server details, plus extra JSON, to the backend off the main
 * thread. The constructor captures every value, and doInBackground hands them to
 * GetDataImpl.setRoleDate and returns its JSONObject as the task result.
 */
package com.melsara.sdk;

import android.content.Context;
import android.os.AsyncTask;

import com.melsara.sdk.util.GetDataImpl;

import org.json.JSONObject;

/**
 * 
 * 上报角色信息
 * 
 */
class RoleDataTask extends AsyncTask<Void, Void, JSONObject> {
	final WancmsSDKManager manager;
	final Context context;
	final String serverId;
	final String roleId;
	final String serverName;
	final String rolename;
	final String rolelevel;
	final JSONObject json;

	RoleDataTask(WancmsSDKManager manager, Context context, String serverId, String roleId,
			String serverName, String rolename, String rolelevel, JSONObject json) {
		this.manager = manager;
		this.context = context;
		this.serverId = serverId;
		this.roleId = roleId;
		this.serverName = serverName;
		this.rolename = rolename;
		this.rolelevel = rolelevel;
		this.json = json;
	}

	@Override
	protected JSONObject doInBackground(Void... args) {
		// setRoleDate takes the values in a different order from the constructor: role id, name
		// and level first, then server name and server id.
		return GetDataImpl.getInstance(context).setRoleDate(roleId, rolename, rolelevel, serverName,
				serverId, json);
	}
}
