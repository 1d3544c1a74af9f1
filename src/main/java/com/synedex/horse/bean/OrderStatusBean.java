package com.synedex.horse.bean;

/**
 * 订单状态：编码和名称，下拉框中显示名称
 */
public class OrderStatusBean extends KeyValueBean {

	public OrderStatusBean(String code, String name) {
		super(code, name);
	}
}
