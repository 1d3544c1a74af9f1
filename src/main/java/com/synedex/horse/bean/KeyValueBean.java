package com.synedex.horse.bean;

/**
 * 编码和名称，列表中显示名称
 */
public class KeyValueBean {

	private String code;
	private String name;

	public KeyValueBean() {
	}

	public KeyValueBean(String code, String name) {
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
