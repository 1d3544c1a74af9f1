// Stand-in for the WeChat payment of an order: no payment service is reachable here, so paybyWX
// and queryPayResult always answer unpaid (WeChat result -1, error) through the callback, on the
// main looper. There is no way to make it answer paid.
package com.synedex.horse.wxapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.synedex.horse.bean.OrderBean;

public class WXPayV3 {

	/** WeChat result code: the payment did not go through. */
	public static final int RESULT_ERROR = -1;

	public IWXPayCallBack callback;

	private final OrderBean order;

	public WXPayV3(Activity activity, OrderBean order) {
		this.order = order;
	}

	public void paybyWX() {
		answer("订单" + order.getNo() + "支付失败：微信支付不可用");
	}

	public void queryPayResult() {
		answer("订单" + order.getNo() + "未支付");
	}

	private void answer(final String msg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (callback != null) {
					callback.WXPayCB(RESULT_ERROR, msg);
				}
			}
		});
	}
}
