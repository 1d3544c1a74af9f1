package com.synedex.horse.bean;

/**
 * 车身颜色：显示名和颜色值
 */
public class CarColor {

	private String name;
	private int value;

	public CarColor() {
	}

	public CarColor(String name, int value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getValue() {
		return value;
	}
}
