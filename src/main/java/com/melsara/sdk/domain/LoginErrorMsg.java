/*
 * Pairs a numeric login error code with its message text.
 */
package com.melsara.sdk.domain;

public class LoginErrorMsg {

	public int code;
	public String msg;
	public LoginErrorMsg(int code, String msg) {
		super();
		this.code = code;
		this.msg = msg;
	}
	
	
}
