/*
 * Holds one ParkingAddressBean, stored by the constructor and returned unchanged by getPa.
 */
package com.synedex.horse.event;

import com.synedex.horse.bean.ParkingAddressBean;

/**
 * 选好停车地址后发出，下单页面据此填写城市、区县、小区和详细地址
 */
public class ParkingEvent {

	private ParkingAddressBean pa;

	public ParkingEvent(ParkingAddressBean pa) {
		this.pa = pa;
	}

	public ParkingAddressBean getPa() {
		return pa;
	}
}
