package com.synedex.horse.bean;

import java.io.Serializable;

/**
 * 洗车师傅：uno 师傅编号，level 星级，distance 距离(米)，sname 所属门店，ordercount 总单数，
 * alreadyorder 已完成单数，loseorder 未完成单数，serviceitems 服务项目
 */
public class Worker implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uno;
	private String name;
	private double latitude;
	private double longitude;
	private String level;
	private double distance;
	private String imagepath;
	private String sname;
	private String ordercount;
	private String alreadyorder;
	private String loseorder;
	private String serviceitems;

	public String getUno() {
		return uno;
	}

	public void setUno(String uno) {
		this.uno = uno;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public String getImagepath() {
		return imagepath;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}

	public String getSname() {
		return sname;
	}

	public void setSname(String sname) {
		this.sname = sname;
	}

	public String getOrdercount() {
		return ordercount;
	}

	public void setOrdercount(String ordercount) {
		this.ordercount = ordercount;
	}

	public String getAlreadyorder() {
		return alreadyorder;
	}

	public String getLoseorder() {
		return loseorder;
	}

	public String getServiceitems() {
		return serviceitems;
	}
}
