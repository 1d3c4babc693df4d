/*
 * Serializable callback for recharge results; both outcomes report the amount as a double.
 */
package com.melsara.sdk.domain;

import java.io.Serializable;

public interface OnChargerListener extends Serializable {
	void chargerSuccess(double chargerMoney);//充值成功

	void chargerFail(String chargerMessage, double chargerMoney);//充值失败
	
}
