/*
 * Runs the screen for placing a car-wash order and paying for it. On creation it reads the intent
 * extras and then builds the views, hiding rows for the bad-weather and shop order types. It fills
 * the phone and car from the local database and asks the server for the wash price, and that price
 * seeds the shown total. The time-slot popup, the extra-services list, the pay-channel radios and
 * EventBus events for phone, car and coupon all update shared fields, and the price methods
 * recompute the total from those fields. Submitting posts the order. A "3" reply creates
 * mOrderBean, and only then does the handler start AliPay or WeChat payment, followed by a status
 * change and a jump to the order detail screen.
 */
package com.synedex.horse.ui.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.ServiceListAdapter;
import com.synedex.horse.bean.CarBean;
import com.synedex.horse.bean.CarHisBean;
import com.synedex.horse.bean.CouponBean;
import com.synedex.horse.bean.MobileBean;
import com.synedex.horse.bean.OrderBean;
import com.synedex.horse.bean.ServiceBean;
import com.synedex.horse.bean.UserBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.CarHisDao;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.event.CarDesEvent;
import com.synedex.horse.event.CouponEvent;
import com.synedex.horse.event.MobileEvent;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.home.LocalCityActivity;
import com.synedex.horse.ui.me.AddressAddActivity;
import com.synedex.horse.ui.me.CouponsActivity;
import com.synedex.horse.wxapi.IWXPayCallBack;
import com.synedex.horse.wxapi.WXPayV3;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pay.AliPay;
import com.pay.IAliPayCallBack;
import com.utils.DateUtil;
import com.utils.JSONUtil;
import com.utils.LogUtil;
import com.utils.PopupWindowUtil;
import com.utils.SPreferUtil;
import com.utils.StringUtil;
import com.utils.TimeTools;
import com.widget.ListViewForScrollView;
import com.widget.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * One order draft lives in these fields. The popup listeners, the event handlers and the price
 * methods write them, and submitOrder reads them all at the moment of submitting; the static me
 * field points at the instance created last.
 */
public class ShopOrderActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * isToday and isNow together choose the order kind: only when both are true does submitOrder
	 * send KIND_NOW, and otherwise it sends KIND_AFTER.
	 */
	private boolean isToday = true;
	private boolean isNow = true;

	private TextView tvMobile;
	private TextView tvCarNumber, tvCarAddress;
	private TextView tvOrderDateTime;
	// 优惠信息
	private TextView tvCouponMsg;
	private TextView tvTotalMoney;
	// 需要显示的服务列表
	private ListViewForScrollView lvServiceList;
	// 服务项目
	private CheckBox cb_show_moerservice;

	private RelativeLayout relOrderTelephone, relOrderCarNumber,
			relCarParkingAddress, relOrderDateTime, relmoerservice, relCoupon,
			rlSumMoney;

	private LinearLayout llService, layPayChanel;

	private Button btnSubmit;

	private RadioGroup radioGPayChannel;

	/**
	 * These three labels fill the day wheel and are compared by equals in submitOrder and the
	 * popup, so washDate always holds one of them or a label taken from the wheel.
	 */
	private String today = "今天";
	private String tomorrow = "明天";
	private String other = "后天";
	private String washDate = today;
	private String washTime = "上午(8点-12点)";

	/**
	 * isShowService mirrors whether the extra-services list is open; the relmoerservice click
	 * flips it together with the checkbox.
	 */
	private boolean isShowService = false, scrolling = false;
	/**
	 * Assigned in onCreate, so it refers to the instance created most recently.
	 */
	public static ShopOrderActivity me;
	// 服务项目
	private List<ServiceBean> serviceBeans = new ArrayList<ServiceBean>();

	// 已选服务项目
	private List<ServiceBean> selServices = new ArrayList<ServiceBean>();

	/**
	 * The phone number, plate, parking address and coupon code come from the local database or
	 * from EventBus events. phoneAuthcode and couponCode stay null until a MobileEvent or a
	 * CouponEvent arrives, and they are sent that way.
	 */
	private String mobile, phoneAuthcode, plate, parkingAddress, carInfo,
			couponCode, mCityNo, mUNo, mCommunity, mRegionno;
	/**
	 * Set from the "data" field of a successful create-order reply and read by
	 * skipToOrderDetailAty; it stays null before that.
	 */
	private String orderNo;

	// 是否使用了优惠
	private boolean booUsedConpou = false;
	// 附加费用
	private double appendPrice = 0;
	// 优惠价格
	private double discountPrice = 0;
	// 评估订单价格=上门价格+附加费用
	private double totalPayMoney = 0;
	// 洗车价格
	private double washPrice = 15d;

	/**
	 * Handler message codes: the first starts payment for mOrderBean, and the second asks the
	 * WeChat payer to query its result.
	 */
	public static final int HANDLECODE_PAYING = 11;
	public static final int WXPAY_CALLBACK = 12;
	/**
	 * Starts as WeChat and changes only through the pay-channel radio group.
	 */
	private String payChannel = TransConstant.WXPAY;
	private int kind = TransConstant.KIND_NOW;
	/**
	 * Holds the raw code from the price request, whatever its value, and is sent back with the
	 * order as "userstatus".
	 */
	private String userstatus = "1";
	private TextView topTitle, rightBtn;
	/**
	 * Built in transOrder from the same map that was posted, so pay and changePayStatus must not
	 * run before a create-order reply with code "3".
	 */
	private OrderBean mOrderBean;
	private Context mContext;
	private Activity mActivity;

	/**
	 * Kept as a field so that the WXPAY_CALLBACK message can call queryPayResult on the payer that
	 * the latest pay call created.
	 */
	private WXPayV3 wxPay;

	/**
	 * Overridden from the intent extras; decides which rows initView hides, the fallback service
	 * name and the type sent to the server.
	 */
	private int orderType = TransConstant.SHOPORDER;

	private int assignflag = 0;// 是否指定服务商（上门洗车）
	private String assignSno = "";// 指定的服务商编号

	private boolean booHomeKeyPressedWXPay = false;// 微信付款是否home退出的，或者长按home回到手机主界面。

	/**
	 * Created during field initialisation on the main thread, so its default looper is the main
	 * one. Payment start and the WeChat query therefore run on the UI thread, even when a network
	 * callback or the broadcast receiver posts the message.
	 */
	private android.os.Handler handler = new android.os.Handler() {
		@Override
		public void handleMessage(Message msg) {// 主线程
			switch (msg.what) {
			case HANDLECODE_PAYING:
				// 支付
				pay(mOrderBean);
				break;
			case WXPAY_CALLBACK:
				wxPay.queryPayResult();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initView has to run before bindHisDataView, because binding writes into the text views
		// it looks up. The city and user numbers have to be read before bindHisDataView and
		// loadLoginedxc, which query and post with them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_pre_wash_order);
		mActivity = this;
		EventBus.getDefault().register(this);
		me = this;
		mContext = this;

		Bundle extras = getIntent().getExtras();
		if (null != extras) {
			orderType = extras.getInt(TransConstant.ORDER_TYPE,
					TransConstant.SHOPORDER);
			assignflag = extras.getInt(TransConstant.ASSIGNFLAG,
					TransConstant.ASSIGN_SHOP);
			// The string may be null when the extra is missing; initView and the request map
			// handle it as it is.
			assignSno = extras.getString(TransConstant.SHOP_NO);
		}
		initView();
		mCityNo = ECarApplication.getInstance().getCityNo();
		mRegionno = ECarApplication.getInstance().getRegionno();
		mCommunity = ECarApplication.getInstance().getCommunityNo();
		mUNo = ECarApplication.getInstance().getUno();
		bindHisDataView();
		loadLoginedxc();
		// Registered in onResume, which always follows onCreate, so the receiver exists before it
		// is registered.
		receiver = new HomeKeyEventBroadCastReceiver();
	}

	public Handler getHandler() {
		return handler;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// ACTION_CLOSE_SYSTEM_DIALOGS arrives with a reason such as the home key or recent apps.
		// It lets a WeChat payment that the user leaves through home still trigger a result query.
		this.registerReceiver(this.receiver, new IntentFilter(
				Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onAttachedToWindow() {
		this.getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);
		super.onAttachedToWindow();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	HomeKeyEventBroadCastReceiver receiver;

	/**
	 * Home, recent-apps and assist reasons each post WXPAY_CALLBACK, but only while
	 * booHomeKeyPressedWXPay is true. That flag is set just before the WeChat payment starts and
	 * cleared in its callback.
	 */
	class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {
		static final String SYSTEM_REASON = "reason";
		static final String SYSTEM_HOME_KEY = "homekey";
		static final String SYSTEM_RECENT_APPS = "recentapps";
		private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
		private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(SYSTEM_REASON);
				// A broadcast without the reason extra is ignored.
				if (reason != null) {
					if (reason.equals(SYSTEM_HOME_KEY)) {
						Log.d("homekey", "home键被点击");
						if (booHomeKeyPressedWXPay) {
							handler.sendMessage(handler
									.obtainMessage(WXPAY_CALLBACK));
						}
					} else if (reason.equals(SYSTEM_RECENT_APPS)) {
						Log.d("homekey", "长按home键");
						if (booHomeKeyPressedWXPay) {
							handler.sendMessage(handler
									.obtainMessage(WXPAY_CALLBACK));
						}
					} else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
						// 语音助手(长按home键提示未保持长按)
						if (booHomeKeyPressedWXPay) {
							handler.sendMessage(handler
									.obtainMessage(WXPAY_CALLBACK));
						}
						Log.i("homekey", "assist");
					}
				}
			}
		}
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {

	}

	/**
	 * Posts the user number, city and order type. A code of "1" carries the wash price, which
	 * feeds washPrice and then resumOrder. Any other code opens a dialog that either opens city
	 * selection or finishes the screen. A network failure hides the submit button, so an order
	 * cannot go out without a price.
	 */
	private void loadLoginedxc() {
		Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put(TransConstant.UNO, mUNo);
		requestMap.put(TransConstant.CITY, mCityNo);
		requestMap.put(TransConstant.ORDERTYPE, orderType + "");

		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();
		LogUtil.d("Services post", requestMap.toString());

		ECarHttpClient.post(TransConstant.TRANSNAME_VIPLOGINEDXC,
				new RequestParams(requestMap), new BaseJsonHttpResponseHandler<Object>() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						pd.dismiss();
						LogUtil.d("Services rev", rawJsonResponse);

						JSONObject jo = JSONUtil.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jo, "code");
						// Stored before the branch, so even a refused city sends its code with any
						// later order.
						userstatus = code;
						if (code.equals("1")) {
							String xcPrice = JSONUtil.getString(jo,
									TransConstant.XCPRICE);
							if (StringUtil.isNullOrEmpty(xcPrice)) {
								// An empty price becomes 0.0. Traced through resumOrder with no
								// coupon, the screen then shows "¥ 0.0".
								xcPrice = "0.0";
							}
							washPrice = Double.parseDouble(xcPrice);
							resumOrder();
						} else {
							// 所在城市未开展洗车服务
							AlertDialog.Builder builder = new AlertDialog.Builder(
									mContext);
							builder.setTitle(R.string.prompt);
							builder.setMessage("您所在城市尚未开展洗车服务，重新定位?");
							builder.setPositiveButton(R.string.confirm,
									new android.content.DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											skipActivity(mActivity,
													LocalCityActivity.class);

										}
									});
							builder.setNegativeButton(R.string.cancel,
									new android.content.DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											finish();
										}
									});

							builder.create().show();
						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object o) {
						pd.dismiss();
						// INVISIBLE keeps the button's space in the layout, but it can no longer
						// be tapped.
						btnSubmit.setVisibility(View.INVISIBLE);
						Toast.makeText(
								mContext,
								mContext.getResources().getString(
										R.string.load_contacts_failed),
								Toast.LENGTH_LONG).show();
					}

					@Override
					protected Object parseResponse(String rawJsonData,
							boolean isFailure) throws Throwable {
						// Returning null leaves the typed response empty, so each success handler
						// parses rawJsonResponse itself.
						return null;
					}
				});
	}

	/**
	 * The phone number comes from the stored user for mUNo, and the car comes from the car history
	 * table. Each car field falls back to an empty string. Example: plate "A1", brand empty, model
	 * "X", color empty gives carInfo "A1  X " with the spaces kept.
	 */
	private void bindHisDataView() {
		// 联系电话
		UserDao userDao = new UserDao(this);

		UserBean userBean = userDao.queryUserByUno(mUNo);
		mobile = userBean.getNo();
		tvMobile.setText(mobile);

		CarHisDao carHisDao = new CarHisDao(mContext);
		CarHisBean carHisBean = carHisDao.getCar();
		if (!StringUtil.isNullOrEmpty(carHisBean)) {
			LogUtil.d("Order car", carHisBean.toString());
			plate = StringUtil.isNullOrEmpty(carHisBean.getPlate()) ? ""
					: carHisBean.getPlate();
			String brandname = StringUtil.isNullOrEmpty(carHisBean
					.getBrandname()) ? "" : carHisBean.getBrandname();
			String modelname = StringUtil.isNullOrEmpty(carHisBean
					.getModelname()) ? "" : carHisBean.getModelname();
			String color = StringUtil.isNullOrEmpty(carHisBean.getColor()) ? ""
					: carHisBean.getColor();
			carInfo = (plate + " " + brandname + " " + modelname + " " + color);
			// The car text is shown only when there is a plate. submitOrder checks that text, so a
			// history car without a plate blocks submitting until a CarDesEvent arrives.
			if (!StringUtil.isNullOrEmpty(plate)) {
				// 编辑用户车辆
				tvCarNumber.setText(carInfo);
			}

			// The address is used as it is, without the empty fallback the car fields get.
			parkingAddress = carHisBean.getAddress();
			tvCarAddress.setText(parkingAddress);

		}

	}

	/**
	 * The shop-name title is set first. The order-type branch below then replaces it for the
	 * bad-weather and shop types, so only other types, such as home orders, keep the shop name in
	 * the title.
	 */
	public void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		if (!StringUtil.isNullOrEmpty(assignSno)) {
			topTitle.setText("上门洗车" + "-"
					+ getIntent().getStringExtra(TransConstant.SHOP_NAME));
		}
		rightBtn.setOnClickListener(this);

		ScrollView sv = (ScrollView) findViewById(R.id.scrollOrder);
		sv.smoothScrollTo(0, 0);

		rlSumMoney = (RelativeLayout) findViewById(R.id.rlSumMoney);
		layPayChanel = (LinearLayout) findViewById(R.id.layPayChanel);
		relOrderTelephone = (RelativeLayout) findViewById(R.id.relOrderTelephone);
		relOrderCarNumber = (RelativeLayout) findViewById(R.id.relOrderCarNumber);
		relCarParkingAddress = (RelativeLayout) findViewById(R.id.relCarParkingAddress);

		relOrderDateTime = (RelativeLayout) findViewById(R.id.relOrderDateTime);
		llService = (LinearLayout) findViewById(R.id.llService);
		relCoupon = (RelativeLayout) findViewById(R.id.relCoupon);

		// A bad-weather order is free: the address, pay channel, total, services and coupon rows
		// are hidden. A shop order shows the cash option and hides the address, services and
		// coupon rows.
		if (orderType == TransConstant.BADWEATHERORDER) {
			topTitle.setText("雨雪天除尘-免费");
			relCarParkingAddress.setVisibility(View.GONE);
			layPayChanel.setVisibility(View.GONE);
			rlSumMoney.setVisibility(View.GONE);
			llService.setVisibility(View.GONE);
			relCoupon.setVisibility(View.GONE);
		} else if (orderType == TransConstant.SHOPORDER) {
			topTitle.setText("到店精洗");
			findViewById(R.id.imgCashPay).setVisibility(View.VISIBLE);
			findViewById(R.id.tvCashPay).setVisibility(View.VISIBLE);
			findViewById(R.id.rbCashPay).setVisibility(View.VISIBLE);
			relCarParkingAddress.setVisibility(View.GONE);
			llService.setVisibility(View.GONE);
			relCoupon.setVisibility(View.GONE);
		}

		relmoerservice = (RelativeLayout) findViewById(R.id.relmoerservice);
		cb_show_moerservice = (CheckBox) findViewById(R.id.cb_show_moerservice);
		btnSubmit = (Button) findViewById(R.id.btn_submit);

		tvMobile = (TextView) findViewById(R.id.tvMobile);
		tvCarNumber = (TextView) findViewById(R.id.tvCarNumber);
		tvCarAddress = (TextView) findViewById(R.id.tvCarAddress);

		tvOrderDateTime = (TextView) findViewById(R.id.tvOrderDateTime);
		tvCouponMsg = (TextView) findViewById(R.id.tvCouponMsg);
		tvTotalMoney = (TextView) findViewById(R.id.tvTotalMoney);

		lvServiceList = (ListViewForScrollView) findViewById(R.id.lvServiceList);

		radioGPayChannel = (RadioGroup) findViewById(R.id.radioGPayChannel);

		relmoerservice.setOnClickListener(this);

		// The checkbox and the relmoerservice row both drive the list's visibility. The row click
		// also sets the checkbox, which fires this listener again with the same result.
		cb_show_moerservice
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							lvServiceList.setVisibility(View.VISIBLE);
						} else {
							lvServiceList.setVisibility(View.GONE);
						}
					}
				});
		// Toggles the row's checkbox through the adapter's view holder and records the new state
		// in the adapter's static map under the row position. It then recomputes the total from
		// that map.
		lvServiceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ServiceListAdapter.ViewHolder holder = (ServiceListAdapter.ViewHolder) view
						.getTag();
				holder.cb.toggle();
				ServiceListAdapter.getSelStatus()
						.put(position, holder.cb.isChecked());
				resumServiceOrder();
			}
		});
		// 支付选择
		radioGPayChannel
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Picking any channel re-enables submit, also after an order was created.
						if (!btnSubmit.isEnabled()) {
							btnSubmit.setEnabled(true);
						}
						// Every id other than the AliPay and WeChat radios, including the cash
						// radio, selects cash.
						if (checkedId == R.id.rbAliPay) {
							payChannel = TransConstant.ALIPAY;
						} else if (checkedId == R.id.rbWXPay) {
							payChannel = TransConstant.WXPAY;
						} else {
							payChannel = TransConstant.CASHPAY;
						}
					}
				});
		relOrderTelephone.setOnClickListener(this);
		relOrderCarNumber.setOnClickListener(this);
		relCarParkingAddress.setOnClickListener(this);
		relOrderDateTime.setOnClickListener(this);
		relCoupon.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
	}

	/**
	 * Total = washPrice minus the coupon, clamped at zero. It resets appendPrice and selServices,
	 * so after a price load or a coupon event, extras that were ticked earlier are no longer
	 * counted or sent. Example: price 15 with a coupon of 20 gives -5, which is shown as ¥ 0.0.
	 */
	private void resumOrder() {
		appendPrice = 0d;

		totalPayMoney = washPrice;
		selServices.clear();

		totalPayMoney = totalPayMoney + appendPrice;

		if (booUsedConpou) {
			totalPayMoney = totalPayMoney - discountPrice;
		}

		if (totalPayMoney < 0) {
			totalPayMoney = 0d;
		}
		tvTotalMoney.setText("¥ " + totalPayMoney + "");
	}

	/**
	 * Adds the line price of each ticked service to washPrice, subtracts the coupon if one is
	 * used, and clamps at zero. Example: price 15, services at 10 and 5 both ticked, coupon 8
	 * gives 15 + 15 - 8 = 22.0.
	 */
	private void resumServiceOrder() {
		appendPrice = 0d;

		totalPayMoney = washPrice;

		selServices.clear();
		// 附加服务
		HashMap<Integer, Boolean> mapStatus = ServiceListAdapter
				.getSelStatus();
		// Reads the keys 0 to size-1 and uses the same number as an index into serviceBeans, so
		// the map's keys must match list positions.
		for (int i = 0; i < mapStatus.keySet().size(); i++) {
			boolean sel = mapStatus.get(i);
			if (sel) {
				appendPrice += Double.parseDouble(serviceBeans.get(i)
						.getLineprice());
				selServices.add(serviceBeans.get(i));
			}
		}

		totalPayMoney = totalPayMoney + appendPrice;

		if (booUsedConpou) {
			totalPayMoney = totalPayMoney - discountPrice;
		}

		if (totalPayMoney < 0) {
			totalPayMoney = 0d;
		}
		tvTotalMoney.setText("¥ " + totalPayMoney + "");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relOrderTelephone:
			// With no phone number shown, login opens directly; otherwise the user confirms the
			// change first.
			if (StringUtil.isNullOrEmpty(tvMobile.getText())) {
				showActivity(mActivity, LoginActivity.class);
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle(R.string.prompt);
				builder.setMessage("确认更换手机?");
				builder.setPositiveButton(R.string.confirm,
						new android.content.DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								showActivity(mActivity, LoginActivity.class);
							}
						});
				builder.setNegativeButton(R.string.cancel,
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});

				builder.create().show();
			}
			break;
		case R.id.relOrderCarNumber:
			showActivity(this, AddWashCarActivity.class);
			break;
		case R.id.relCarParkingAddress:
			showActivity(this, AddressAddActivity.class);
			break;
		case R.id.relOrderDateTime:
			dateTimePopupW();
			break;
		case R.id.relmoerservice:
			if (!isShowService) {// 更多服务
				cb_show_moerservice.setChecked(true);
				isShowService = true;
				lvServiceList.setVisibility(View.VISIBLE);
			} else {
				cb_show_moerservice.setChecked(false);
				isShowService = false;
				lvServiceList.setVisibility(View.GONE);
			}
			break;
		case R.id.relCoupon:
			showActivity(this, CouponsActivity.class);
			break;
		case R.id.btn_submit:
			submitOrder();
			break;
		default:
			break;
		}
	}

	/*
	 * 提交订单
	 */
	private void submitOrder() {
		String carNumber = tvCarNumber.getText().toString().trim();
		String datetime = tvOrderDateTime.getText().toString().trim();
		// If any of city, date text, phone or car text is empty, a toast is shown and nothing is
		// sent; the date text is empty until a slot is picked in the popup.
		if (StringUtil.isNullOrEmpty(mCityNo)
				| StringUtil.isNullOrEmpty(datetime)
				| StringUtil.isNullOrEmpty(mobile)
				| StringUtil.isNullOrEmpty(carNumber)) {
			Toast.makeText(mActivity, "请检查您填写的信息", Toast.LENGTH_SHORT).show();
		} else {
			if ((orderType == TransConstant.BADWEATHERORDER)
					&& StringUtil.isNullOrEmpty(mobile)
					| StringUtil.isNullOrEmpty(carNumber)) {
				Toast.makeText(mActivity, "请填写完整信息", Toast.LENGTH_SHORT).show();
				return;
			}

			Map<String, String> requestMap = new HashMap<String, String>();
			requestMap.put("userstatus", userstatus);
			requestMap.put(TransConstant.UNO, ECarApplication.getInstance()
					.getUno());
			requestMap.put(TransConstant.CITY, mCityNo);
			requestMap.put(TransConstant.REGIONNO, mRegionno);
			requestMap.put(TransConstant.COMMUNITY, mCommunity);
			requestMap.put(TransConstant.DEVICEID,
					SPreferUtil.getAndroid_ID(mContext));
			requestMap.put(TransConstant.ORDERTYPE, orderType + "");
			requestMap.put(TransConstant.MOBILE, mobile);
			requestMap.put(TransConstant.AUTHCODE, phoneAuthcode);
			requestMap.put(TransConstant.PLATE, plate);
			requestMap.put("parkdress", parkingAddress);
			// Only a slot for today at wheel item 0, or one set with the "now" button, counts as
			// KIND_NOW.
			if (isToday && isNow) {
				kind = TransConstant.KIND_NOW;
			} else {
				kind = TransConstant.KIND_AFTER;
			}
			requestMap.put(TransConstant.KIND, kind + "");

			if (isToday && isNow) {
				kind = TransConstant.KIND_NOW;
			} else {
				kind = TransConstant.KIND_AFTER;
			}
			requestMap.put(TransConstant.KIND, kind + "");
			// Maps the wheel label to a real date: today to date[0], tomorrow to date[1], anything
			// else to date[2]. washDate keeps the label, so a second submit maps it again.
			String[] date = TimeTools.getDates(3);
			String day;
			if (washDate.equals(today)) {
				day = date[0];
			} else if (washDate.equals(tomorrow)) {
				day = date[1];
			} else {
				day = date[2];
			}
			// Replaces the label text with a real date plus washTime. Example: washDate "明天" gives
			// date[1] + " " + washTime.
			datetime = day + " " + washTime;
			requestMap.put(TransConstant.APPOINTMENTTIME, datetime);

			requestMap.put(TransConstant.CARTYPE,
					TransConstant.CARTYPE_NORMALL);
			requestMap.put(TransConstant.ASSIGNFLAG, assignflag + "");// 是否是指定服务商；
			requestMap.put(TransConstant.SNO, assignSno);
			requestMap.put(TransConstant.WNO, "");

			// 当前位置
			requestMap.put(TransConstant.LONGITUDE,
					ECarApplication.getInstance().mLongitude + "");
			requestMap.put(TransConstant.LATITUDE,
					ECarApplication.getInstance().mLatitude + "");

			// 已选服务名称，以逗号分隔
			String services = "";
			for (int i = 0; i < selServices.size(); i++) {
				if (i == selServices.size() - 1) {
					services += selServices.get(i).getPname();
				} else {
					services += selServices.get(i).getPname() + ",";
				}
			}
			if (StringUtil.isNullOrEmpty(services)) {
				if (orderType == TransConstant.HOMEORDER) {
					services = "上门洗车";
				} else if (orderType == TransConstant.SHOPORDER) {
					services = "到店精洗";
				} else {
					services = "雨雪天除尘";
				}
			}
			// cost is the price before the discount, and money is the total after the discount and
			// the clamp. Example: 15 + 10 gives cost 25.0, and with a coupon of 8, money is 17.0.
			double cost = washPrice + appendPrice;
			requestMap.put(TransConstant.SMSERVICE, services);
			requestMap.put(TransConstant.MONEY, String.valueOf(totalPayMoney));
			requestMap.put("cost", cost + "");

			requestMap.put(TransConstant.PAYMENT, payChannel);

			requestMap.put("code", couponCode);
			transOrder(requestMap);
		}

	}

	/**
	 * 开始交易
	 * 
	 * @param requestMap
	 */
	private void transOrder(final Map<String, String> requestMap) {
		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage("亲,您的订单马上就好!");
		pd.show();

		ECarHttpClient.post(TransConstant.TRANSNAME_VIPCREATEORDER,
				new RequestParams(requestMap), new BaseJsonHttpResponseHandler<Object>() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						pd.dismiss();
						// Disabled on any parsed response; a rejected order enables it again below.
						btnSubmit.setEnabled(false);
						JSONObject jo = JSONUtil.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jo, "code");// 返回码
						String msg = JSONUtil.getString(jo, "msg");// 返回信息

						if ("3".equals(code)) {
							orderNo = JSONUtil.getString(jo, "data");

							Gson gson = new Gson();
							// The Gson round trip fills the OrderBean fields whose names match
							// keys in the request map; the number and flag are then set by hand.
							String json = gson.toJson(requestMap);
							Type type = new TypeToken<OrderBean>() {
							}.getType();
							mOrderBean = gson.fromJson(json, type);

							mOrderBean.setNo(orderNo);
							mOrderBean.setAtyflag("2");

							UserDao userDao = new UserDao(mContext);

							Map<String, Object> values = new HashMap<String, Object>();
							values.put("uno", mUNo);
							values.put("address", requestMap.get("parkdress"));
							values.put("mobile", mobile);

							userDao.saveUser(values);

							String userinfo = JSONUtil.getString(jo,
									"userinfo");
							// The user info string is saved as it is and also parsed into a map to
							// take out the city, region and community written to preferences.
							if (!StringUtil.isNullOrEmpty(userinfo)) {
								Map<String, String> userMap = new Gson()
										.fromJson(userinfo, HashMap.class);
								userDao.saveUser(userinfo);

								String cityNO = userMap.get(TransConstant.CITY);
								String regionno = userMap
										.get(TransConstant.REGIONNO);
								String community = userMap
										.get(TransConstant.COMMUNITY);

								// 更新用户缓存的城市等信息
								SPreferUtil.writeStr(mContext,
										SPreferUtil.FILE_USER,
										TransConstant.CITY_CODE, cityNO);
								SPreferUtil.writeStr(mContext,
										SPreferUtil.FILE_USER,
										TransConstant.REGIONNO, regionno);
								SPreferUtil.writeStr(mContext,
										SPreferUtil.FILE_USER,
										TransConstant.COMMUNITY, community);
							}

							// A zero total needs no payment, even when AliPay or WeChat is
							// selected.
							if (payChannel.equals(TransConstant.CASHPAY)
									|| totalPayMoney <= 0) {// 现金付款
															// 不需要调用接口付款
								skipToOrderDetailAty();
							} else {
								handler.sendMessage(handler
										.obtainMessage(HANDLECODE_PAYING));
							}

						} else {
							btnSubmit.setEnabled(true);
							Toast.makeText(mActivity, msg, Toast.LENGTH_LONG)
									.show();
						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object o) {
						// The button was not disabled on this path, so the user can submit again.
						pd.dismiss();
						Toast.makeText(
								mContext,
								getResources().getString(
										R.string.load_contacts_failed),
								Toast.LENGTH_SHORT).show();
					}

					@Override
					protected Object parseResponse(String rawJsonData,
							boolean isFailure) throws Throwable {
						return null;
					}
				});
	}

	/**
	 * 进入订单详情
	 */
	private void skipToOrderDetailAty() {
		Bundle bb = new Bundle();
		bb.putInt(TransConstant.ORDERDETAIL_ATY_FLAG, 2);
		bb.putString(TransConstant.NO, orderNo);
		skipActivity(mActivity, OrderDetailActivity.class, bb);
	}

	/**
	 * 付款后回调
	 */
	private void changePayStatus() {
		RequestParams params = new RequestParams();
		params.put(TransConstant.NO, mOrderBean.getNo());

		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();

		ECarHttpClient.post(TransConstant.TRANSNAME_VIPCHANGEORDERSTATUS,
				params, new BaseJsonHttpResponseHandler<Object>() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						pd.dismiss();
						JSONObject jo = JSONUtil.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jo, "code");// 返回码
						String msg = JSONUtil.getString(jo, "msg");// 返回信息

						if ("1".equals(code)) {
							JSONUtil.getString(jo, "data");

							skipToOrderDetailAty();
						} else {
							Toast.makeText(mActivity, msg, Toast.LENGTH_LONG)
									.show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object o) {
						pd.dismiss();
						Toast.makeText(
								mActivity,
								getResources().getString(
										R.string.load_contacts_failed),
								Toast.LENGTH_SHORT).show();
					}

					@Override
					protected Object parseResponse(String rawJsonData,
							boolean isFailure) throws Throwable {
						return null;
					}
				});
	}

	/*
	 * 支付
	 */
	private void pay(OrderBean bean) {
		Toast.makeText(mActivity, "亲,您正在支付,请稍等...", Toast.LENGTH_LONG).show();
		if (payChannel.equals(TransConstant.ALIPAY)) {
			AliPay aliPay = new AliPay(mActivity, bean);
			aliPay.callback = new IAliPayCallBack() {
				@Override
				public void AliPayCB(int code, String msg) {
					Log.d("PayCB ali code", code + "");
					// Only AliPay code 9000 leads to the status change; every other code opens the
					// detail screen without it.
					if (code == 9000) {
						changePayStatus();
					} else {
						skipToOrderDetailAty();
					}
				}
			};
			aliPay.paybyZFB();
		} else if (payChannel.equals(TransConstant.WXPAY)) {
			wxPay = new WXPayV3(mActivity, bean);
			wxPay.callback = new IWXPayCallBack() {
				@Override
				public void WXPayCB(int code, String msg) {
					LogUtil.d("PayCB wx", code + "-->" + msg);
					// Code 20 posts a result query; the flag is cleared first, so later home-key
					// broadcasts do not query again. Code 0 marks the order paid, and any other
					// code opens the detail screen. Either of these last two also shows the
					// message.
					if (code == 20) {
						booHomeKeyPressedWXPay = false;
						handler.sendMessage(handler
								.obtainMessage(WXPAY_CALLBACK));
					} else {
						booHomeKeyPressedWXPay = false;
						if (code == 0) {
							changePayStatus();
						} else if (code != 0) {
							skipToOrderDetailAty();
						}
						Toast.makeText(mActivity, msg, Toast.LENGTH_LONG)
								.show();
					}
				}
			};
			// Set before paybyWX so that, if the user leaves the WeChat payment through home,
			// recents or assist, the receiver posts a result query.
			booHomeKeyPressedWXPay = true;
			wxPay.paybyWX();

		}

	}

	/*
	 * 选择洗车时间弹出框
	 */
	private void dateTimePopupW() {
		LayoutInflater inflater = (LayoutInflater) mActivity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater
				.inflate(R.layout.popup_car_washtime, null);
		final PopupWindow pw = PopupWindowUtil.popup(mActivity, popupView, 3);

		// 设置layout在PopupWindow中显示的位置
		pw.showAtLocation((View) popupView.findViewById(R.id.layoutTime),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		final WheelVerticalView dayWheel = (WheelVerticalView) popupView
				.findViewById(R.id.day);
		final WheelVerticalView hourWheel = (WheelVerticalView) popupView
				.findViewById(R.id.hour);

		final HourAdapter hourAdapter = new HourAdapter(mActivity);
		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.setCurrentItem(0);

		final int hour = DateUtil.getCurrent24Hour();
		// After hour 19 today's slots are closed. Example: at hour 20 the day wheel holds only
		// tomorrow and the day after.
		if (hour > 19) {
			// 已停止接单
			isToday = false;
		}
		final DayArrayAdapter dayAdapter = new DayArrayAdapter(mActivity, hour);
		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.setCurrentItem(0);

		dayWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				washDate = (String) dayAdapter.getItemText(dayWheel
						.getCurrentItem());
				washTime = (String) hourAdapter.getItemText(hourWheel
						.getCurrentItem());
				tvOrderDateTime.setText(washDate + " " + washTime);
				if (washDate.equals(today)) {
					isToday = true;
				} else {
					isToday = false;
				}
			}
		});
		hourWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				washDate = (String) dayAdapter.getItemText(dayWheel
						.getCurrentItem());
				washTime = (String) hourAdapter.getItemText(hourWheel
						.getCurrentItem());
				tvOrderDateTime.setText(washDate + " " + washTime);

				// isNow follows only the hour wheel's index, so the first slot on any day sets it,
				// and submitOrder also needs isToday.
				if (hourWheel.getCurrentItem() == 0) {
					isNow = true;
				} else {
					isNow = false;
				}
			}
		});

		TextView now = (TextView) popupView.findViewById(R.id.btnNow);
		now.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The three formats use the device locale and are used only for the label; the
				// time string also becomes washTime.
				String sysDate = DateUtils.formatDateTime(
						getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_DATE);

				String sysTime = DateUtils.formatDateTime(
						getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME);
				String sysWeek = DateUtils.formatDateTime(
						getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_WEEKDAY);

				tvOrderDateTime.setText(sysWeek + " " + sysDate + " "
						+ sysTime + "(半小时内)");
				// Submit sends today's date with the time that the label shows.
				washDate = today;
				washTime = sysTime + "(半小时内)";
				isNow = true;
				isToday = true;
				pw.dismiss();
			}
		});
		TextView confirm = (TextView) popupView.findViewById(R.id.btnConfirm);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// washDate, washTime and the label are written before the checks, so a refused
				// slot stays in the fields and only the popup stays open. Slot items 0, 1 and 2
				// close after hours 9, 15 and 19. Example: at hour 11, item 0 is refused and item
				// 1 is accepted.
				String day = (String) dayAdapter.getItemText(dayWheel
						.getCurrentItem());
				washDate = day;
				washTime = (String) hourAdapter.getItemText(hourWheel
						.getCurrentItem());
				tvOrderDateTime.setText(washDate + " " + washTime);
				if (day.equals(today)) {
					isToday = true;
				}
				if (isToday) {
					if (hourWheel.getCurrentItem() == 2) {
						if (hour > 19) {
							Toast.makeText(mContext, "亲，今天已经停止接单了，你可以预约明天",
									Toast.LENGTH_SHORT).show();
						} else {
							pw.dismiss();
						}
					} else if (hourWheel.getCurrentItem() == 1) {
						if (hour > 15) {
							Toast.makeText(mContext, "亲，现在下单只能选择晚上时段了",
									Toast.LENGTH_SHORT).show();
						} else {
							pw.dismiss();
						}
					} else if (hourWheel.getCurrentItem() == 0) {
						if (hour > 9) {
							Toast.makeText(mContext,
									"亲，现在下单只能选择下午或者晚上时段了", Toast.LENGTH_SHORT).show();
						} else {
							pw.dismiss();
						}
					}
				} else {
					pw.dismiss();
				}
			}
		});
	}

	/**
	 * Replaces the phone number and its auth code, both sent with the next submit.
	 */
	public void onEventMainThread(MobileEvent event) {
		MobileBean mobileBean = event.getMobileBean();
		mobile = mobileBean.getMobileNo();
		phoneAuthcode = mobileBean.getAuthcode();
		tvMobile.setText(mobile);
	}

	/**
	 * Replaces the plate and the car text. The plate has no empty fallback, so a null plate shows
	 * as "null" in the text.
	 */
	public void onEventMainThread(CarDesEvent carDesEvent) {
		CarBean usedCarBean = carDesEvent.getCar();
		plate = usedCarBean.getLiceplatno();
		String brandname = StringUtil.isNullOrEmpty(usedCarBean.getBrandname()) ? ""
				: usedCarBean.getBrandname();
		String modelname = StringUtil
				.isNullOrEmpty(usedCarBean.getModelname()) ? ""
				: usedCarBean.getModelname();
		String color = StringUtil.isNullOrEmpty(usedCarBean.getColor()) ? ""
				: usedCarBean.getColor();

		carInfo = (plate + " " + brandname + " " + modelname + " " + color);
		tvCarNumber.setText(carInfo);
	}

	/**
	 * Marks a coupon as used and parses its amount, with an empty amount counted as 0.0. It then
	 * recomputes through resumOrder, which drops any ticked extras from the total.
	 */
	public void onEventMainThread(CouponEvent event) {
		booUsedConpou = true;
		CouponBean couponBean = event.getCouponBean();

		String couponPrice = couponBean.getMoney();
		if (StringUtil.isNullOrEmpty(couponPrice)) {
			couponPrice = "0.0";
		}
		discountPrice = Double.parseDouble(couponPrice);
		tvCouponMsg.setText("您享受优惠-" + discountPrice);
		couponCode = couponBean.getCode();
		resumOrder();
	}

	/**
	 * Builds a new adapter over serviceBeans on each call, replacing the list's previous one.
	 */
	private void refreshServiceView() {
		ServiceListAdapter adapter = new ServiceListAdapter(mActivity,
				serviceBeans);
		lvServiceList.setAdapter(adapter);
		// 数据集变化后通知刷新
		adapter.notifyDataSetChanged();
	}

	/**
	 * The list depends on the hour passed in: after hour 19 index 0 is tomorrow, otherwise index 0
	 * is today. The popup's checks rely on the same threshold.
	 */
	private class DayArrayAdapter extends AbstractWheelTextAdapter {
		final String days[];

		protected DayArrayAdapter(Context context, int current24Hour) {
			super(context, R.layout.city_holo_layout, NO_RESOURCE);
			if (current24Hour > 19) {
				days = new String[] { tomorrow, other };
			} else {
				days = new String[] { today, tomorrow, other };
			}

			setItemTextResource(R.id.city_name);
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			return super.getItem(index, convertView, parent);
		}

		@Override
		public int getItemsCount() {
			return days.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return days[index];
		}
	}

	/**
	 * Labels come from the hours string array. The confirm checks treat items 0, 1 and 2 as the
	 * slots with cut-offs at hours 9, 15 and 19.
	 */
	private class HourAdapter extends AbstractWheelTextAdapter {

		final String hours[];

		protected HourAdapter(Context context) {
			super(context, R.layout.city_holo_layout, NO_RESOURCE);
			hours = mActivity.getResources().getStringArray(R.array.hours);
			setItemTextResource(R.id.city_name);
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			return super.getItem(index, convertView, parent);
		}

		@Override
		public int getItemsCount() {
			return hours.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return hours[index];
		}
	}

}
