package com.synedex.horse.bean;

/**
 * 订单状态：编码和名称，下拉框中显示名称
 */
public class OrderStatusBean {

	private String code;
	private String name;

	public OrderStatusBean() {
	}

	public OrderStatusBean(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
