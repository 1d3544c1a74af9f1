/*
 * Holds one OrderBean, set once by the constructor and read back through getOrder.
 */
package com.synedex.horse.event;

import com.synedex.horse.bean.OrderBean;

/**
 * 携带一个订单(如打开评价页面前以 sticky 方式发出要评价的订单)
 */
public class OrderEvent {

	private OrderBean order;

	public OrderEvent(OrderBean order) {
		this.order = order;
	}

	public OrderBean getOrder() {
		return order;
	}
}
