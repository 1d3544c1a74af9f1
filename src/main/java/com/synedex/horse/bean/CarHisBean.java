package com.synedex.horse.bean;

/**
 * 最近一次下单的车辆和停车地址：字段名与 carinfohis 表的列名相同(Gson 按名字填充)
 */
public class CarHisBean {

	private String brandcode;
	private String brandname;
	private String modelcode;
	private String modelname;
	private String color;
	private String platefirstchar;
	private String platenum;
	private String plate;
	private String citycode;
	private String cityname;
	private String regioncode;
	private String regionname;
	private String communitycode;
	private String communityname;
	private String parkingdetail;
	private String address;
	private String mobile;
	private String tel;
	private String flag;
	private String cdate;

	public String getBrandcode() {
		return brandcode;
	}

	public String getBrandname() {
		return brandname;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}

	public String getModelcode() {
		return modelcode;
	}

	public String getModelname() {
		return modelname;
	}

	public void setModelname(String modelname) {
		this.modelname = modelname;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getPlatenum() {
		return platenum;
	}

	public void setPlatenum(String platenum) {
		this.platenum = platenum;
	}

	public String getPlate() {
		return plate;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	public String getCitycode() {
		return citycode;
	}

	public String getRegioncode() {
		return regioncode;
	}

	public String getRegionname() {
		return regionname;
	}

	public void setRegionname(String regionname) {
		this.regionname = regionname;
	}

	public String getCommunitycode() {
		return communitycode;
	}

	public String getCommunityname() {
		return communityname;
	}

	public void setCommunityname(String communityname) {
		this.communityname = communityname;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getCdate() {
		return cdate;
	}

	public void setCdate(String cdate) {
		this.cdate = cdate;
	}

	@Override
	public String toString() {
		return "CarHisBean [brandcode=" + brandcode + ", brandname=" + brandname + ", modelcode=" + modelcode + ", modelname=" + modelname + ", color=" + color + ", platefirstchar=" + platefirstchar + ", platenum=" + platenum + ", plate=" + plate + ", citycode=" + citycode + ", cityname=" + cityname + ", regioncode=" + regioncode + ", regionname=" + regionname + ", communitycode=" + communitycode + ", communityname=" + communityname + ", parkingdetail=" + parkingdetail + ", address=" + address + ", mobile=" + mobile + ", tel=" + tel + ", flag=" + flag + ", cdate=" + cdate + "]";
	}
}
