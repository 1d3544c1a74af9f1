/*
 * Holds one CarBean; the constructor keeps the reference it is given and getCar returns it.
 */
package com.synedex.horse.event;

import com.synedex.horse.bean.CarBean;

/**
 * 选好洗车的车辆后发出，下单页面据此填写车牌、品牌、车型和颜色
 */
public class CarDesEvent {

	private CarBean car;

	public CarDesEvent(CarBean car) {
		this.car = car;
	}

	public CarBean getCar() {
		return car;
	}
}
