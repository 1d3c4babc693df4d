/*
 * Callback pair for payment outcomes: success receives a PaymentCallbackInfo, and failure receives
 * a PaymentErrorMsg with a code and a message.
 */
package com.melsara.sdk.domain;

public interface OnPaymentListener {

    /**
     * 支付成功
     *
     * @param PaymentCallbackInfo
     */
    public void paymentSuccess(PaymentCallbackInfo PaymentCallbackInfo);


    /**
     * 支付失败
     *
     * @param PaymentErrorMsg
     */
    public void paymentError(PaymentErrorMsg PaymentErrorMsg);

}
