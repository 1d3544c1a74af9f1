package com.synedex.horse.bean;

/**
 * 优惠券(vipmycouponlist 的 data)：code 券号，money 金额，limited 到期日，kind 1 洗车/2 精洗/其他 维修
 */
public class CouponBean {

	private String code;
	private String money;
	private String limited;
	private String kind;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getLimited() {
		return limited;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}
}
