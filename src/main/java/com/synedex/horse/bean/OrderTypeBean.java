package com.synedex.horse.bean;

/**
 * 订单类型：编码和名称，下拉框中显示名称
 */
public class OrderTypeBean extends KeyValueBean {

	public OrderTypeBean(String code, String name) {
		super(code, name);
	}
}
