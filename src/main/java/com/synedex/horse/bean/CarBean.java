/*
 * Plain holder for one car record. Every field is a String, so values from the table or JSON,
 * including distances and dates, are kept exactly as text.
 */
package com.synedex.horse.bean;

/**
 * 车辆信息：字段名与 carinfo 表的列名及服务器的 JSON 键相同(Gson 按名字填充)
 */
public class CarBean {

	/**
	 * Each field name must stay identical to its column and JSON key; renaming one breaks filling
	 * by name.
	 */
	private String no;
	private String uno;
	private String brand;
	private String brandname;
	private String model;
	private String modelname;
	private String volume;
	private String style;
	private String color;
	private String drivenumber;
	private String vehiframno;
	private String enginenumber;
	private String plateprovince;
	private String platenum;
	private String liceplatno;
	/**
	 * drivedistance, carcheckdate and cdate are stored unparsed, so callers get whatever format
	 * the source used.
	 */
	private String drivedistance;
	private String carcheckdate;
	private String cdate;
	private String cuserid;
	private String updatetime;
	private String updateuserid;

	/**
	 * The accessors do no conversion or checks, and a getter returns null for any value never set.
	 */
	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getUno() {
		return uno;
	}

	public void setUno(String uno) {
		this.uno = uno;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getBrandname() {
		return brandname;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getModelname() {
		return modelname;
	}

	public void setModelname(String modelname) {
		this.modelname = modelname;
	}

	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getDrivenumber() {
		return drivenumber;
	}

	public void setDrivenumber(String drivenumber) {
		this.drivenumber = drivenumber;
	}

	/**
	 * vehiframno, enginenumber and carcheckdate have getters only, and plateprovince has a setter
	 * only. Gson sets fields directly by reflection, so all of them are still filled from JSON.
	 */
	public String getVehiframno() {
		return vehiframno;
	}

	public String getEnginenumber() {
		return enginenumber;
	}

	public void setPlateprovince(String plateprovince) {
		this.plateprovince = plateprovince;
	}

	public String getPlatenum() {
		return platenum;
	}

	public void setPlatenum(String platenum) {
		this.platenum = platenum;
	}

	public String getLiceplatno() {
		return liceplatno;
	}

	public void setLiceplatno(String liceplatno) {
		this.liceplatno = liceplatno;
	}

	public String getCarcheckdate() {
		return carcheckdate;
	}

	public String getCdate() {
		return cdate;
	}

	public void setCdate(String cdate) {
		this.cdate = cdate;
	}
}
