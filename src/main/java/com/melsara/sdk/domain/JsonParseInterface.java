/*
 * Contract for types that read their state from JSON and build JSON from a Context.
 */
package com.melsara.sdk.domain;

import android.content.Context;

import org.json.JSONObject;

public interface JsonParseInterface {
	public void parseJson(JSONObject obj);
	public String getShotName();
	public JSONObject buildJson(Context context);
}
