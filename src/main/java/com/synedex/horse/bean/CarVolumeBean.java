package com.synedex.horse.bean;

/**
 * 排量(kbn_master kind=volume)
 */
public class CarVolumeBean {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
