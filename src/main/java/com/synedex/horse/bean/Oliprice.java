package com.synedex.horse.bean;

/**
 * 当日油价：93 号、97 号汽油
 */
public class Oliprice {

	private String oil93;
	private String oil97;

	public String getOil93() {
		return oil93;
	}

	public String getOil97() {
		return oil97;
	}
}
