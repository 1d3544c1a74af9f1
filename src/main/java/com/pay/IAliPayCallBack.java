package com.pay;

/**
 * 支付宝支付结果回调：code 为支付宝的结果码（9000 支付成功，8000 处理中，6001 用户取消……），msg 为说明
 */
public interface IAliPayCallBack {
	void AliPayCB(int code, String msg);
}
