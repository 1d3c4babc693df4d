/*
 * Result of a successful payment: message text plus the amount as a double.
 */
package com.melsara.sdk.domain;

public class PaymentCallbackInfo {
	public String msg;//回调的支付信息
	public double money;//此次回调所花费的金额
}
