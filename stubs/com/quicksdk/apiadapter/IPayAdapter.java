// Stand-in for the host framework (com.quicksdk), which is not in the tree nor served by any registry.
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {

    String getPayParams();

    void charge(Activity activity, OrderInfo info, GameRoleInfo roleInfo);

    void pay(Activity activity, String agencyOrderId, String productCode, OrderInfo info, GameRoleInfo roleInfo);
}
