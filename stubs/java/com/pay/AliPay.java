// Stand-in for the Alipay payment of an order: no payment service is reachable here, so paybyZFB
// always answers unpaid (Alipay result 4000, payment failed) through the callback, on the main
// looper. There is no way to make it answer paid.
package com.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.synedex.horse.bean.OrderBean;

public class AliPay {

	/** Alipay result code: the order was not paid. */
	public static final int RESULT_FAILED = 4000;

	public IAliPayCallBack callback;

	private final OrderBean order;

	public AliPay(Activity activity, OrderBean order) {
		this.order = order;
	}

	public void paybyZFB() {
		final String msg = "订单" + order.getNo() + "支付失败：支付宝不可用";
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (callback != null) {
					callback.AliPayCB(RESULT_FAILED, msg);
				}
			}
		});
	}
}
