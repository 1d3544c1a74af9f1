/*
 * Holds one MobileBean, stored by the constructor and returned as the same reference by
 * getMobileBean.
 */
package com.synedex.horse.event;

import com.synedex.horse.bean.MobileBean;

/**
 * 输入手机号并通过短信验证后发出，下单页面据此填写手机号和验证码
 */
public class MobileEvent {

	private MobileBean mobileBean;

	public MobileEvent(MobileBean mobileBean) {
		this.mobileBean = mobileBean;
	}

	public MobileBean getMobileBean() {
		return mobileBean;
	}
}
