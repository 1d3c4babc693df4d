package com.melsara.sdk.domain;

/**
 * Plain public holder; all fields default to 0 or null until assigned.
 */
public class PaymentErrorMsg {
    public double money;//发起支付的金额
    public int code;//错误码
    public String msg;//错误信息
}
