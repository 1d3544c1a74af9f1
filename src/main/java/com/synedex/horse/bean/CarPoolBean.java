package com.synedex.horse.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 社区拼接送群：群号 gid（加入时送回），其余字段与发起时(viplaunchchildgroup)提交的键相同，班级的 JSON 键为 "class"
 */
public class CarPoolBean {
	private String gid;
	private String wno;
	private String nickname;
	private String no;
	private String cityno;
	private String regionno;
	private String cno;
	private String peoplenum;
	private String school;
	@SerializedName("class")
	private String classname;

	public String getGid() {
		return gid;
	}

	public String getWno() {
		return wno;
	}

	public void setWno(String wno) {
		this.wno = wno;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getCityno() {
		return cityno;
	}

	public void setCityno(String cityno) {
		this.cityno = cityno;
	}

	public String getRegionno() {
		return regionno;
	}

	public void setRegionno(String regionno) {
		this.regionno = regionno;
	}

	public String getCno() {
		return cno;
	}

	public void setCno(String cno) {
		this.cno = cno;
	}

	public String getPeoplenum() {
		return peoplenum;
	}

	public String getSchool() {
		return school;
	}

	public String getClassname() {
		return classname;
	}
}
