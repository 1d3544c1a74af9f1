package com.synedex.horse.bean;

/**
 * 小区(服务器返回的 JSON)：cno 小区编号，name 小区名，address 地址
 */
public class CommunityBean {

	private String cno;
	private String name;
	private String address;

	public String getCno() {
		return cno;
	}

	public void setCno(String cno) {
		this.cno = cno;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
