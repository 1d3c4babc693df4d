/*
 * Plain holder for an order; amount is kept as a String.
 */
package com.melsara.sdk.domain;

public class Order {

	public String orderid;
	/**
	 * 支付类型
	 */
	public String paytype;

	/**
	 * 订单金额
	 */
	public String amount;

	public String create_time;

}
