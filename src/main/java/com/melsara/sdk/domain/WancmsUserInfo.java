/*
 * Builds JSON request bodies for account and visitor requests by pairing this object's public user
 * fields with app-wide values read from static fields of WancmsSDKAppService and its deviceInfo.
 * Each builder creates a fresh JSONObject with single-letter keys, and the same letter means
 * different things in different builders. A JSONException is caught and its stack trace printed,
 * and the object is returned with whatever keys were set before the failure. The two visitor
 * builders also read a saved imei through SaveUserInfoManager, so they need a Context.
 */
package com.melsara.sdk.domain;

import android.content.Context;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.util.SaveUserInfoManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WancmsUserInfo implements JsonParseInterface{

	public String trumpetusername;
	public String timeStramp;
	public String username;
	public String uid;
	public String password;
	public String age;
	public String sign;
	public String identifycode;
	/**
	 * Defaults to 2 and is sent as an int under "c" in buildJson and under "b" in outInfoToJson;
	 * buildVisitorJson sends the service's deviceInfo.device instead.
	 */
	public int device = 2;
	/**
	 * Starts as an empty string, so its key is present even when unset; passing null to put would
	 * remove the key instead.
	 */
	public String imeil = "";
	public String deviceinfo;

	@Override
	public JSONObject buildJson(Context context) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("z",username);
			jsonObject.put("b", password);
			jsonObject.put("c", device);
			jsonObject.put("d", WancmsSDKAppService.gameId);
			jsonObject.put("e", imeil);
			jsonObject.put("f", WancmsSDKAppService.agentId);
			jsonObject.put("x", WancmsSDKAppService.appId);
			// The instance field deviceinfo goes under "h", separate from the service-wide
			// deviceInfo.deviceinfo sent under "s".
			jsonObject.put("h", deviceinfo);
			jsonObject.put("i", identifycode);

			jsonObject.put("o", WancmsSDKAppService.deviceInfo.dpi);
			jsonObject.put("p", WancmsSDKAppService.deviceInfo.devicename);
			jsonObject.put("q", WancmsSDKAppService.deviceInfo.net_type);
			jsonObject.put("r", WancmsSDKAppService.deviceInfo.ProvidersName);
			jsonObject.put("s", WancmsSDKAppService.deviceInfo.deviceinfo);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		return jsonObject;
	}
	
	public JSONObject buildVisitorBindingJson(Context context){

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
		
			// Prefer the saved imei, fall back to the device's own
			jsonObject.put("k",SaveUserInfoManager.getInstance(context).get("imei").equals("")?
					WancmsSDKAppService.deviceInfo.imei:SaveUserInfoManager.getInstance(context).get("imei"));
			jsonObject.put("i", identifycode);
			jsonObject.put("h", username);
			jsonObject.put("j", password);
			
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		return jsonObject;
	}
	public JSONObject buildIdentifyJson(){

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			
			jsonObject.put("b",username);
			// Here "z" carries the app id, whereas buildJson uses "z" for the username.
			jsonObject.put("z", WancmsSDKAppService.appId);
			// Sent as the string "4", not as a number.
			jsonObject.put("c","4");
		
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		return jsonObject;
	}
	public JSONObject buildVisitorJson(Context context) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			// Prefer the saved imei, fall back to the device's own
			jsonObject.put("h",SaveUserInfoManager.getInstance(context).get("imei").equals("")?
					WancmsSDKAppService.deviceInfo.imei:SaveUserInfoManager.getInstance(context).get("imei"));	
			jsonObject.put("c", WancmsSDKAppService.deviceInfo.device);
			jsonObject.put("d", WancmsSDKAppService.gameId);
			jsonObject.put("f", WancmsSDKAppService.agentId);
			jsonObject.put("x", WancmsSDKAppService.appId);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		return jsonObject;
	}
	/**
	 * Has the same shape as buildJson without the password, identify code or instance deviceinfo,
	 * and its keys are shifted by one letter: for example gameId moves from "d" to "c" and agentId
	 * from "f" to "e".
	 */
	public JSONObject outInfoToJson() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("z", username);
			jsonObject.put("b", device);
			jsonObject.put("c", WancmsSDKAppService.gameId);
			jsonObject.put("d", imeil);
			jsonObject.put("e", WancmsSDKAppService.agentId);
			jsonObject.put("f", WancmsSDKAppService.appId);
			
			jsonObject.put("o", WancmsSDKAppService.deviceInfo.dpi);
			jsonObject.put("p", WancmsSDKAppService.deviceInfo.devicename);
			jsonObject.put("q", WancmsSDKAppService.deviceInfo.net_type);
			jsonObject.put("r", WancmsSDKAppService.deviceInfo.ProvidersName);
			jsonObject.put("s", WancmsSDKAppService.deviceInfo.deviceinfo);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		return jsonObject;
	}


	public JSONObject  deviceInfoToJson(){

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			
			jsonObject.put("z", WancmsSDKAppService.appId);
		
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		return jsonObject;
	
	}

	@Override
	public void parseJson(JSONObject jsonObject) {

	}

	@Override
	public String getShotName() {
		return null;
	}

}
