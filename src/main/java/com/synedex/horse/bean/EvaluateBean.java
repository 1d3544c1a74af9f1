package com.synedex.horse.bean;

/**
 * 评价：评价人昵称、时间、内容、星级(mark)和头像
 */
public class EvaluateBean {

	private String nickname;
	private String cdate;
	private String content;
	private float mark;
	private String imagepath;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getCdate() {
		return cdate;
	}

	public void setCdate(String cdate) {
		this.cdate = cdate;
	}

	public String getContent() {
		return content;
	}

	public float getMark() {
		return mark;
	}

	public String getImagepath() {
		return imagepath;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}
}
