package com.synedex.horse.bean;

/**
 * 天气预报(forecast 列表的一天)：白天天气图片、温度
 */
public class ForecastBean {

	private String dayPictureUrl;
	private String temperature;

	public String getDayPictureUrl() {
		return dayPictureUrl;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}
}
