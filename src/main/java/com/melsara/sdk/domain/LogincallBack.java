/*
 * Carries a successful login's username, its login time as a long and a signature string.
 */
package com.melsara.sdk.domain;

public class LogincallBack {

    public String username;
    public long logintime;
    public String sign;

    public LogincallBack(String username, long logintime, String sign) {
        super();
        this.username = username;
        this.logintime = logintime;
        this.sign = sign;
    }


}
