package com.synedex.horse.wxapi;

/**
 * 微信支付结果回调：code 为微信的结果码（0 成功，-1 错误，-2 用户取消），20 表示需要再查询支付结果；msg 为说明
 */
public interface IWXPayCallBack {
	void WXPayCB(int code, String msg);
}
