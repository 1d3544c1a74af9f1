/*
 * Loads one order by its number and the current user's uno and fills a read-only detail view; a
 * finished, unrated order can be rated from it. onCreate reads the order number and atyFlag from
 * the intent. onResume reloads on every visit, so the data and the rating button reflect a rating
 * just submitted. The rating button posts the order as a sticky OrderEvent before opening
 * RatingActivity. Back returns to HomeFrameActivity when the screen was opened after placing or
 * paying an order, or when nothing lies beneath it in the task.
 */
package com.synedex.horse.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.google.gson.Gson;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.OrderBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.KbnMasterDao;
import com.synedex.horse.event.OrderEvent;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.home.HomeFrameActivity;
import com.utils.JSONUtil;
import com.utils.PropertiesUtil;
import com.utils.StringUtil;
import com.utils.TimeTools;
import com.widget.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 订单详情：按订单no加载；已完成未评价的订单可去评价
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

	private Activity mActivity;
	/** 1:从订单列表打开；2:下单/支付后打开（下单页已关闭，返回时回首页） */
	private int atyFlag;
	private String orderNo;
	private OrderBean mOrder;

	private TextView topTitle;
	private TextView tvOno, tvOrdertype, tvStatus, tvOrdertime, tvAppointTime,
			tvCar, tvAddress, tvWorkerName, tvService, tvMoney, tvPayment;
	private TextView btnRating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		setContentView(R.layout.fragment_order_detail);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing flag counts as 1; with no extras at all, atyFlag stays 0 and orderNo stays
			// null.
			atyFlag = extras.getInt(TransConstant.ORDERDETAIL_ATY_FLAG, 1);
			orderNo = extras.getString(TransConstant.NO);
		}
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 评价返回后重新加载，评价按钮随之隐藏
		loadOrderDetail();
	}

	private void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		topTitle.setText(R.string.scr_order_detail_title);
		tvOno = (TextView) findViewById(R.id.tv_ono);
		tvOrdertype = (TextView) findViewById(R.id.tvOrdertype);
		tvStatus = (TextView) findViewById(R.id.tv_order_status);
		tvOrdertime = (TextView) findViewById(R.id.tv_ordertime);
		tvAppointTime = (TextView) findViewById(R.id.tvAppointTime);
		tvCar = (TextView) findViewById(R.id.tvCar);
		tvAddress = (TextView) findViewById(R.id.tvAddress);
		tvWorkerName = (TextView) findViewById(R.id.tvWorkerName);
		tvService = (TextView) findViewById(R.id.tvService);
		tvMoney = (TextView) findViewById(R.id.tvMoney);
		tvPayment = (TextView) findViewById(R.id.tvPayment);
		btnRating = (TextView) findViewById(R.id.btnRating);
		// Hidden until a loaded order qualifies for rating.
		btnRating.setVisibility(View.GONE);
		btnRating.setOnClickListener(this);
	}

	private void loadOrderDetail() {
		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.NO, orderNo);
		map.put(TransConstant.UNO, ECarApplication.getInstance().getUno());
		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPORDERDETAIL, new RequestParams(map),
				new BaseJsonHttpResponseHandler<Object>() {

					@Override
					protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
						return null;
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
						pd.dismiss();
						JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jsonObject, "code");
						String msg = JSONUtil.getString(jsonObject, "msg");
						// Only a non-null parsed order refreshes the views. A failed code shows
						// the server's msg and leaves the earlier content in place.
						if ("1".equals(code)) {
							String data = JSONUtil.getString(jsonObject, "data");
							mOrder = new Gson().fromJson(data, OrderBean.class);
							if (mOrder != null) {
								refreshView();
							}
						} else {
							Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable,
							String rawJsonData, Object errorResponse) {
						pd.dismiss();
						Toast.makeText(mActivity, getResources().getString(R.string.load_contacts_failed),
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	private void refreshView() {
		tvOno.setText(mOrder.getOno());
		tvOrdertype.setText(PropertiesUtil.getCHByKeyValue(TransConstant.ORDER_TYPE, mOrder.getOrdertype()));
		String status = mOrder.getStatus();
		// Status "1" is shown red, "2" orange and "5" green; any other status, including null, is
		// black. The status text comes from the status table in PropertiesUtil.
		int statusColor = R.color.black;
		if ("1".equals(status)) {
			statusColor = R.color.red;
		} else if ("2".equals(status)) {
			statusColor = R.color.orange;
		} else if ("5".equals(status)) {
			statusColor = R.color.green;
		}
		tvStatus.setTextColor(getResources().getColor(statusColor));
		tvStatus.setText(PropertiesUtil.getCHByKeyValue(TransConstant.STATUS, status));
		tvOrdertime.setText(StringUtil.isNullOrEmpty(mOrder.getCdate()) ? ""
				: TimeTools.getDateTimeNoSec(mOrder.getCdate()));
		String appoint = nvl(mOrder.getAppointmenttime());
		// Kind is compared as text against KIND_NOW, and immediate orders are marked after the
		// appointment time.
		if ((TransConstant.KIND_NOW + "").equals(mOrder.getKind())) {
			appoint = appoint + " (立即)";
		}
		tvAppointTime.setText(appoint);
		// 品牌、车型按编码查名称；手输的车下单时车型送的是名称，查不到时照原样显示
		KbnMasterDao kbnDao = new KbnMasterDao(mActivity);
		String model = kbnDao.getModelName(nvl(mOrder.getModel()));
		// Pieces are joined with spaces and then trimmed, so missing pieces at either end leave no
		// stray spaces. For example, an empty plate, brand name X, unmatched model code Y and an
		// empty color give "X Y".
		tvCar.setText((nvl(mOrder.getPlate()) + " " + kbnDao.getBrandName(nvl(mOrder.getBrand())) + " "
				+ (StringUtil.isNullOrEmpty(model) ? nvl(mOrder.getModel()) : model) + " " + nvl(mOrder.getColor())).trim());
		// 到店订单显示门店，其它显示停车地址
		if ((TransConstant.SHOPORDER + "").equals(mOrder.getOrdertype())) {
			tvAddress.setText(nvl(mOrder.getSname()));
		} else {
			tvAddress.setText(nvl(mOrder.getParkdress()));
		}
		// Shows the worker's name, falling back to the shop name when there is none.
		tvWorkerName.setText(StringUtil.isNullOrEmpty(mOrder.getWname()) ? nvl(mOrder.getSname())
				: mOrder.getWname());
		tvService.setText(nvl(mOrder.getSmservice()));
		tvMoney.setText("\u00a5 " + nvl(mOrder.getMoney()));
		String payment = mOrder.getPayment();
		if (TransConstant.ALIPAY.equals(payment)) {
			tvPayment.setText("支付宝");
		} else if (TransConstant.WXPAY.equals(payment)) {
			tvPayment.setText("微信支付");
		} else if (TransConstant.CASHPAY.equals(payment)) {
			tvPayment.setText("现金支付");
		} else {
			// Unknown payment codes are shown as received; null shows as empty.
			tvPayment.setText(nvl(payment));
		}
		// Rating is offered only when the status equals ORDER_STATUS_FINISHED and the comment flag
		// is not "1"; this is re-evaluated on each reload.
		boolean canRate = (TransConstant.ORDER_STATUS_FINISHED + "").equals(status)
				&& !"1".equals(mOrder.getCommentflag());
		btnRating.setVisibility(canRate ? View.VISIBLE : View.GONE);
	}

	/**
	 * Turns null into an empty string so that joined text never shows the word null.
	 */
	private static String nvl(String s) {
		return s == null ? "" : s;
	}

	@Override
	public void onClick(View v) {
		// The null check ignores taps made before the first successful load.
		if (v.getId() == R.id.btnRating && mOrder != null) {
			// RatingActivity 从粘性事件中取订单
			EventBus.getDefault().postSticky(new OrderEvent(mOrder));
			showActivity(mActivity, RatingActivity.class);
		}
	}

	@Override
	public void back(View v) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// 下单页已关闭（或本页是最后一个界面）时回到首页
		if (atyFlag == 2 || isTaskRoot()) {
			Intent intent = new Intent(mActivity, HomeFrameActivity.class);
			// CLEAR_TOP with SINGLE_TOP brings an existing home screen forward and removes the
			// screens above it, instead of stacking a new copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		finish();
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}
}
