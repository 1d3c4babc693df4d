/*
 * Bridges a payment request from the host framework to the channel SDK's payment screen and relays
 * the outcome to the framework's pay notifier. pay stores the order, records the role through
 * CheckGameRoleInfo, and opens the payment screen with the amount, goods description and order
 * number built by the helpers here; its listener then calls paySuccessed or payFailed. The
 * orderId, orderInfo and usePay fields are shared between pay, its listener and the helpers, so
 * each pay call overwrites the state of the one before. charge and getPayParams do nothing here.
 */
package com.quicksdk.apiadapter.game5535;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.melsara.sdk.WancmsSDKManager;
import com.melsara.sdk.domain.OnPaymentListener;
import com.melsara.sdk.domain.PaymentCallbackInfo;
import com.melsara.sdk.domain.PaymentErrorMsg;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

public class PayAdapter implements IPayAdapter {

    public static PayAdapter getInstance() {
        return AdapterHolder.instance;
    }

    private String orderId;

    // 订单信息，包括商品，扩展参数
    private OrderInfo orderInfo;

    /**
     * True from the moment the payment screen is requested until the first result is handled, so
     * only one result is reported for each pay call.
     */
    private boolean usePay;

    String logTag = ActivityAdapter.logTag;

    @Override
    public String getPayParams() {
        return null;
    }

    @Override
    public void charge(Activity activity, OrderInfo info, GameRoleInfo roleInfo) {
        return;
    }


    /**
     * @param activity
     * @param agencyOrderId 渠道订单号
     * @param productCode   商城中商品对应的渠道商品code
     * @param info          订单信息的实体类
     * @param roleInfo      角色的实体类
     */
    @Override
    public void pay(Activity activity, String agencyOrderId, String productCode, OrderInfo info, GameRoleInfo roleInfo) {

        Log.d(logTag, "pay");

        if (info == null) {
            Log.e(logTag, "pay orderInfo is null error, return");

            // Reports the failure through the notifier; the game order id comes from an earlier
            // order if one was stored, or is empty if none ever was.
            payFailed("没有订单信息");
            return;
        }
        this.orderId = agencyOrderId;
        this.orderInfo = info;


        try {
            CheckGameRoleInfo.setGameRoleInfo(roleInfo);
            usePay = true;

            // The amount is cast to int before becoming a string, which drops any fraction, so 6.5
            // becomes "6". The goods description is passed twice, and the order number is the
            // channel order id or, if that is empty, the game's own.
            WancmsSDKManager.getInstance(activity).showPay(activity,
                    CheckGameRoleInfo.getGameRoleID(),
                    String.valueOf((int) orderInfo.getAmount()),
                    CheckGameRoleInfo.getServerID(),
                    getGoodsDes(),
                    getGoodsDes(),
                    getOrderId(),
                    new OnPaymentListener() {
                        @Override
                        public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                            Log.e(logTag, "paymentError");
                            // Checking and then clearing the flag keeps a repeated or late
                            // callback from sending a second result.
                            if (usePay) {
                                usePay = false;
                                payFailed("支付失败");
                            }
                        }

                        @Override
                        public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                            if (usePay) {
                                usePay = false;
                                paySuccessed();
                            }
                        }
                    });
        } catch (Exception e) {
            // Clears the flag so that a callback arriving after this error reports nothing.
            usePay = false;
            ExCollector.reportError(e, ExNode.PAY);
            payFailed(e);
        }
    }

    /**
     * 支付成功后，回调支付结果
     */
    public void paySuccessed() {
        Log.d(logTag, "pay success");

        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onSuccess(orderId, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        }
    }

    /**
     * 支付取消
     */
    public void payCanceled() {
        // 支付取消
        Log.d(logTag, "pay canceled");

        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
        }
    }

    // 购买失败
    public void payFailed(String errorMsg) {
        Log.e(logTag, "pay failed: " + errorMsg);

        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // 没有订单信息时也要回调失败
            String cpOrderId = orderInfo == null ? "" : orderInfo.getCpOrderID();
            QuickSDK.getInstance().getPayNotifier().onFailed(cpOrderId, errorMsg == null ? "" : errorMsg, "");
        }
    }

    /**
     * 支付失败返回信息
     */
    public void payFailed(Throwable throwable) {
        // 支付失败返回信息
        Log.e(logTag, "pay failed");

        SdkAdapter.printThrowableInfo(throwable);

        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), throwable.getMessage(), "");
        }
    }


    // 获取QuickSDK的回调地址
    public String getCallbackURL() {
        // Joins a fixed base address, then the configured channel type, a slash and the product
        // code.
        StringBuilder callbackURL = new StringBuilder();

        callbackURL.append("http://callback.sdk.quicksdk.net/callback/");
        callbackURL.append(AppConfig.getInstance().getChannelType());
        callbackURL.append("/");
        callbackURL.append(AppConfig.getInstance().getProductCode());

        return callbackURL.toString();

    }

    /**
     * 获取商品描述
     */
    public String getGoodsDes() {

        StringBuilder goodsDes = new StringBuilder();

        // A count of 1 gives the bare goods name. Any other count is written in front with no
        // separator, so 3 of "Gem" gives "3Gem".
        int goodsCount = orderInfo.getCount();

        if (goodsCount != 1) {
            goodsDes.append(orderInfo.getCount());
        }
        goodsDes.append(orderInfo.getGoodsName());

        return goodsDes.toString();
    }

    /**
     * 获取订单号
     */
    public String getOrderId() {
        // 当渠道订单号为空 默认使用游戏的订单号

        if (TextUtils.isEmpty(orderId)) {
            // A null channel order id counts as empty too, so it also falls back to the game order
            // id here.
            return orderInfo.getCpOrderID();
        } else {

            return orderId;
        }
    }

    public boolean isUsePay() {
        return usePay;
    }

    public void setUsePay(boolean usePay) {
        this.usePay = usePay;
    }

    private static class AdapterHolder {
        static PayAdapter instance = new PayAdapter();

        private AdapterHolder() {
        }
    }
}
