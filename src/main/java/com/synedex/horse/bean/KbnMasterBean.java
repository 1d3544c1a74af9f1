package com.synedex.horse.bean;

/**
 * 字典项：kbn_master 表的一行(kind 种类，id，name 名称，udate)
 */
public class KbnMasterBean {

	private String kind;
	private String id;
	private String name;
	private String udate;

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUdate() {
		return udate;
	}

	public void setUdate(String udate) {
		this.udate = udate;
	}
}
