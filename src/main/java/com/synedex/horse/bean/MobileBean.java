package com.synedex.horse.bean;

/**
 * 登录时输入的手机号和短信验证码
 */
public class MobileBean {

	private String mobileNo;
	private String authcode;

	public MobileBean() {
	}

	public MobileBean(String mobileNo, String authcode) {
		this.mobileNo = mobileNo;
		this.authcode = authcode;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getAuthcode() {
		return authcode;
	}

	public void setAuthcode(String authcode) {
		this.authcode = authcode;
	}

	@Override
	public String toString() {
		return "MobileBean [mobileNo=" + mobileNo + ", authcode=" + authcode + "]";
	}
}
