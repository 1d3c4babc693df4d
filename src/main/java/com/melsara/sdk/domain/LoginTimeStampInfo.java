package com.melsara.sdk.domain;

/**
 * One login ("1") or logout ("0") time of an account, used for the minor's play-time limit.
 */
public class LoginTimeStampInfo {

	private String type;
	private long timestamp;
	/**
	 * "1" when the record is past the allowed play time. WancmsSDKAppService checks it only on the
	 * last record in the list.
	 */
	private String is_out_time;
	private String username;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getIs_out_time() {
		return is_out_time;
	}

	public void setIs_out_time(String is_out_time) {
		this.is_out_time = is_out_time;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
