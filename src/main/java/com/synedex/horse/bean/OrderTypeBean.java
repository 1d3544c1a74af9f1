package com.synedex.horse.bean;

/**
 * 订单类型：编码和名称，下拉框中显示名称
 */
public class OrderTypeBean {

	private String code;
	private String name;

	public OrderTypeBean() {
	}

	public OrderTypeBean(String code, String name) {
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
