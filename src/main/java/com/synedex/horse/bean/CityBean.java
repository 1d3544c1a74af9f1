package com.synedex.horse.bean;

/**
 * 城市：no 城市编码，name 城市名
 */
public class CityBean {

	private String no;
	private String name;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
