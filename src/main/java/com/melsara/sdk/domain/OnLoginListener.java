package com.melsara.sdk.domain;

/**
 * Exactly one of these is expected per login attempt.
 */
public interface OnLoginListener {

    /**
     * 登入成功
     *
     * @param LogincallBack
     */
    public void loginSuccess(LogincallBack LogincallBack);


    /**
     * 登陆失败
     *
     * @param loginerror
     */
    public void loginError(LoginErrorMsg loginerror);

}
