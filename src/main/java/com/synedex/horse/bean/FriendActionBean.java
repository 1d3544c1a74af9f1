package com.synedex.horse.bean;

/**
 * 好友动态：friendinfo 表的一行，hno 为回复时的聊天账号
 */
public class FriendActionBean {

	private String name;
	private String brand;
	private String model;
	private String alert;
	private String liceplatno;
	private String items;
	private String hno;
	private String cdate;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getAlert() {
		return alert;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	public String getLiceplatno() {
		return liceplatno;
	}

	public void setLiceplatno(String liceplatno) {
		this.liceplatno = liceplatno;
	}

	public String getItems() {
		return items;
	}

	public void setItems(String items) {
		this.items = items;
	}

	public String getHno() {
		return hno;
	}

	public void setHno(String hno) {
		this.hno = hno;
	}

	public String getCdate() {
		return cdate;
	}

	public void setCdate(String cdate) {
		this.cdate = cdate;
	}
}
