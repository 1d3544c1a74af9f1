package com.synedex.horse.bean;

/**
 * 区县(vipclearcitylist 的 arealist)：area 区县编号，areaname 区县名，cityno 所属城市
 */
public class DistrictBean {

	private String area;
	private String areaname;
	private String cityno;

	public String getArea() {
		return area;
	}

	public String getAreaname() {
		return areaname;
	}

	public String getCityno() {
		return cityno;
	}

	public void setCityno(String cityno) {
		this.cityno = cityno;
	}
}
