/*
 * Holds one CouponBean, set in the constructor and returned unchanged by getCouponBean.
 */
package com.synedex.horse.event;

import com.synedex.horse.bean.CouponBean;

/**
 * 选中优惠券后发出，下单页面据此扣减金额并提交券号
 */
public class CouponEvent {

	private CouponBean couponBean;

	public CouponEvent(CouponBean couponBean) {
		this.couponBean = couponBean;
	}

	public CouponBean getCouponBean() {
		return couponBean;
	}
}
