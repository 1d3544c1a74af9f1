package com.synedex.horse.bean;

/**
 * 弹窗标签项：name 为显示的文字
 */
public class CategorysEntity {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
