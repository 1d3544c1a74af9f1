package com.synedex.horse.bean;

/**
 * 订单：字段名与服务器订单 JSON 及下单请求(vipcreateorder)的键相同；
 * no 订单号，ono 显示的订单编号，status 订单状态，money 实付金额，cost 优惠前金额，code 优惠券号，
 * atyflag 打开订单详情的来源(1 列表，2 下单)
 */
public class OrderBean {

	private String no;
	private String ono;
	private String uno;
	private String ordertype;
	private String status;
	private String kind;
	private String cdate;
	private String appointmenttime;
	private String city;
	private String regionno;
	private String community;
	private String mobile;
	private String plate;
	private String parkdress;
	private String brand;
	private String model;
	private String color;
	private String assignflag;
	private String sno;
	private String sname;
	private String wno;
	private String wname;
	private String smservice;
	private String cost;
	private String money;
	private String payment;
	private String code;
	private String commentflag;
	private String atyflag;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getOno() {
		return ono;
	}

	public String getUno() {
		return uno;
	}

	public void setUno(String uno) {
		this.uno = uno;
	}

	public String getOrdertype() {
		return ordertype;
	}

	public String getStatus() {
		return status;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getCdate() {
		return cdate;
	}

	public void setCdate(String cdate) {
		this.cdate = cdate;
	}

	public String getAppointmenttime() {
		return appointmenttime;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRegionno() {
		return regionno;
	}

	public void setRegionno(String regionno) {
		this.regionno = regionno;
	}

	public String getCommunity() {
		return community;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPlate() {
		return plate;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	public String getParkdress() {
		return parkdress;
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

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getSno() {
		return sno;
	}

	public void setSno(String sno) {
		this.sno = sno;
	}

	public String getSname() {
		return sname;
	}

	public void setSname(String sname) {
		this.sname = sname;
	}

	public String getWno() {
		return wno;
	}

	public void setWno(String wno) {
		this.wno = wno;
	}

	public String getWname() {
		return wname;
	}

	public String getSmservice() {
		return smservice;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getPayment() {
		return payment;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCommentflag() {
		return commentflag;
	}

	public void setAtyflag(String atyflag) {
		this.atyflag = atyflag;
	}
}
