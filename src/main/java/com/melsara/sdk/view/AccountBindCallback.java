/*
 * Interface the account security dialog uses to hand its cancel, bind and code-request actions to
 * its host.
 */
package com.melsara.sdk.view;

import android.widget.Button;

public interface AccountBindCallback
{

    // 离开绑定
    void doCancel();

    //绑定
    void doBind(String phone, String code, String password);


    //获取验证码
    void getCode(String phone, Button sendButton);



}
