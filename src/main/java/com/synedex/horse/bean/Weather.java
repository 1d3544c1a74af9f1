package com.synedex.horse.bean;

/**
 * 当日天气：日期、星期、温度，zs 洗车指数
 */
public class Weather {

	private String date;
	private String weekday;
	private String temperature;
	private String zs;

	public String getDate() {
		return date;
	}

	public String getWeekday() {
		return weekday;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getZs() {
		return zs;
	}
}
