package com.synedex.horse.bean;

import java.io.Serializable;

/**
 * 门店：sno 门店编号，level 星级，distance 距离(米)，alreadyordercount 已完成单数，ordercount 未完成单数
 */
public class ShopBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sno;
	private String name;
	private String latitude;
	private String longitude;
	private String level;
	private String distance;
	private String imagepath;
	private String servicefeature;
	private String alreadyordercount;
	private String ordercount;

	public String getSno() {
		return sno;
	}

	public void setSno(String sno) {
		this.sno = sno;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getImagepath() {
		return imagepath;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}

	public String getServicefeature() {
		return servicefeature;
	}

	public String getAlreadyordercount() {
		return alreadyordercount;
	}

	public String getOrdercount() {
		return ordercount;
	}

	public void setOrdercount(String ordercount) {
		this.ordercount = ordercount;
	}
}
