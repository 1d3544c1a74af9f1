package com.synedex.horse.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 车友：no 手机号(即聊天账号)，uno 会员号，distance 距离(米)，cmname 小区名，brand 品牌编号
 */
public class Friend implements Serializable {

	private static final long serialVersionUID = 1L;

	private String no;
	private String uno;
	private String nickname;
	private String name;
	private String brand;
	private String brandname;
	private String liceplatno;
	private String distance;
	private String signature;
	private String cmname;
	private ArrayList<Album> albums;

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

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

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

	public String getBrandname() {
		return brandname;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}

	public String getLiceplatno() {
		return liceplatno;
	}

	public void setLiceplatno(String liceplatno) {
		this.liceplatno = liceplatno;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getCmname() {
		return cmname;
	}

	public ArrayList<Album> getAlbums() {
		return albums;
	}

	public void setAlbums(ArrayList<Album> albums) {
		this.albums = albums;
	}

	@Override
	public String toString() {
		return "Friend [no=" + no + ", uno=" + uno + ", nickname=" + nickname + ", name=" + name + ", brand=" + brand + ", brandname=" + brandname + ", liceplatno=" + liceplatno + ", distance=" + distance + ", signature=" + signature + ", cmname=" + cmname + "]";
	}
}
