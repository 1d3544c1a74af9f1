package com.synedex.horse.bean;

/**
 * 车品牌(kbn_master kind=brand)：按品牌名拼音首字母排序
 */
public class CarBrandBean implements Comparable<CarBrandBean> {

	private String brand_id;
	private String brand_name;
	private String brand_first_char;

	public String getBrand_id() {
		return brand_id;
	}

	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public String getBrand_first_char() {
		return brand_first_char;
	}

	public void setBrand_first_char(String brand_first_char) {
		this.brand_first_char = brand_first_char;
	}

	@Override
	public int compareTo(CarBrandBean another) {
		String a = brand_first_char == null ? "" : brand_first_char;
		String b = another.brand_first_char == null ? "" : another.brand_first_char;
		return a.compareToIgnoreCase(b);
	}
}
