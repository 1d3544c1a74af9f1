/*
 * Takes a home car wash order from a user who is not signed in. It loads the city's wash price and
 * optional extra services, then collects phone, car, parking address, time slot, coupon and
 * payment channel, and creates the order on the server. Phone, car, address and coupon arrive as
 * EventBus events posted by the screens this activity opens, and each handler stores the values
 * that submitOrder later reads. After the order is created, a Handler chains the next steps: an
 * optional AliPay or WXPayV3 payment, a status update, a server sign-in with the phone number and
 * auth code, a chat sign-in, and finally the order detail screen. Prices live in double fields
 * that resumOrder recomputes whenever the services or the coupon change.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.im.ECarHXSDKHelper;
import com.easemob.util.EMLog;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.ServiceListAdapter;
import com.synedex.horse.bean.CarBean;
import com.synedex.horse.bean.CouponBean;
import com.synedex.horse.bean.MobileBean;
import com.synedex.horse.bean.OrderBean;
import com.synedex.horse.bean.ParkingAddressBean;
import com.synedex.horse.bean.ServiceBean;
import com.synedex.horse.config.Constant;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.CarDao;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.event.CarDesEvent;
import com.synedex.horse.event.CouponEvent;
import com.synedex.horse.event.MobileEvent;
import com.synedex.horse.event.ParkingEvent;
import com.synedex.horse.push.PushService;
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
import com.utils.PopupWindowUtil;
import com.utils.SPreferUtil;
import com.utils.StringUtil;
import com.utils.TimeTools;
import com.utils.device.DeviceUtils;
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
 * 上门洗车,非会员下单
 */
public class HomeOrderNoLoginActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Message codes for the Handler below. HANDLE_LOGIN starts the server sign-in, HANDLE_LOGIN_IM
	 * the chat sign-in, HANDLECODE_PAYING the payment, and WXPAY_CALLBACK a query of the WXPayV3
	 * result.
	 */
	private static final int HANDLE_LOGIN = 1;
	private static final int HANDLE_LOGIN_IM = 2;
	public static final int HANDLECODE_PAYING = 11;
	public static final int WXPAY_CALLBACK = 12;
	public static HomeOrderNoLoginActivity me;
	private RelativeLayout rlCoupon;
	private RelativeLayout relOrderCarNumber, relCarParkingAddress,
			relOrderDateTime, relOrderTelephone, rlPaychanel;
	private LinearLayout layPayChanel, llService;
	private RelativeLayout relCoupon;
	private RelativeLayout relmoerservice;
	private RelativeLayout rlSumMoney;
	private CheckBox cb_show_moerservice;
	private TextView tvMobile, tvCarNumber, tvCarAddress, tvOrderDateTime,
			tvCouponMsg, tvTotalMoney;
	private TextView topTitle, rightBtn;
	private ListViewForScrollView lvServiceList;
	private Button btnSubmit;
	private RadioGroup radioGPayChannel;
	/**
	 * orderNo is set only from a successful create reply. The status update and the order detail
	 * screen read it afterwards.
	 */
	private String phoneAuthcode, orderNo;

	private MobileBean mobileBean;
	private CouponBean couponBean;
	private ParkingAddressBean parkingBean;

	private Context mContext;
	private Activity mActivity;
	private String carInfo;

	/**
	 * Day labels that are compared with the text picked on the day wheel. They must equal the
	 * labels DayArrayAdapter offers, or submitOrder falls into the day-after-tomorrow branch.
	 */
	private String today = "今天", tomorrow = "明天", other = "后天";
	/**
	 * These defaults hold until the wheels or the confirm button change them. submitOrder reads
	 * only washDate, and chooses the calendar day by comparing it with the labels above.
	 */
	private String washDate = "今天"; // 洗车日期
	private String washTime = "上午(8点-12点)"; // 洗车时间

	/**
	 * Tracks whether the extras list is expanded when the row, not the checkbox, is tapped.
	 */
	private boolean isShowService = false;
	private boolean scrolling = false;

	// 套餐与附加服务列表
	private List<ServiceBean> serviceBeans = new ArrayList<ServiceBean>();
	/**
	 * Holds the services chosen in the list and is rebuilt by resumOrder. submitOrder joins their
	 * names into the services field.
	 */
	private List<ServiceBean> selServices = new ArrayList<ServiceBean>(); // 筛选使用

	// 是否使用优惠券
	private boolean booUsedConpou = false;

	// 费用设置
	private double washPrice = 15.0, appendPrice = 0.00; // 洗车价格与附加服务费用
	private double discountPrice = 0.00; // 优惠减免
	/**
	 * Result of resumOrder and never negative. It decides whether a payment starts after the order
	 * is created.
	 */
	private double totalPayMoney = 0.00; // 实际支付金额
	/**
	 * Base wash price sent as part of cost. Like washPrice, it starts at 15.0 and is replaced by
	 * the server price once the service list loads.
	 */
	private double xcMoney = 15.0; // 添加洗车费用设置

	// 支付宝或微信
	private String payChannel = TransConstant.WXPAY;

	// 是今天,现在
	private boolean isToday = true, isNow = true;
	/**
	 * Set by submitOrder from isToday and isNow just before the request is sent.
	 */
	private int kind = TransConstant.KIND_NOW;
	private OrderBean mOrderBean;

	// 指派
	private int assignflag = 0;
	/**
	 * Worker number from the launching intent. When it is not empty, the title shows the worker
	 * name and the order is sent with this number.
	 */
	private String assignWno = "";
	private String mCityNo;
	private String services;

	/**
	 * 监听home键事件
	 */
	HomeKeyEventBroadCastReceiver receiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_pre_wash_order_nologin);
		mActivity = this;
		mContext = this;
		Bundle extras = getIntent().getExtras();
		if (null != extras) {
			assignflag = extras.getInt(TransConstant.ASSIGNFLAG, 0);
			assignWno = extras.getString(TransConstant.WNO);
		}
		initView();
		// Registered before the service list request, so events posted by child screens reach the
		// onEventMainThread handlers. It is unregistered in onDestroy.
		EventBus.getDefault().register(this);

		mCityNo = ECarApplication.getInstance().getCityNo();
		reqNotLoginded();
		// Only created here. It is registered in onResume.
		receiver = new HomeKeyEventBroadCastReceiver();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	public void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);

		// With an assigned worker, the title appends the worker name passed in the same intent.
		if (!StringUtil.isNullOrEmpty(assignWno)) {
			topTitle.setText("上门洗车-"
					+ getIntent().getStringExtra(TransConstant.WORKER_NAME));
		} else {
			topTitle.setText("上门洗车");
		}

		rightBtn.setOnClickListener(this);
		ScrollView sv = (ScrollView) findViewById(R.id.scrollOrder);
		sv.smoothScrollTo(0, 0);

		rlSumMoney = (RelativeLayout) findViewById(R.id.rlSumMoney);
		layPayChanel = (LinearLayout) findViewById(R.id.layPayChanel);
		rlPaychanel = (RelativeLayout) findViewById(R.id.rlPaychanel);
		relOrderTelephone = (RelativeLayout) findViewById(R.id.relOrderTelephone);
		relOrderCarNumber = (RelativeLayout) findViewById(R.id.relOrderCarNumber);
		relCarParkingAddress = (RelativeLayout) findViewById(R.id.relCarParkingAddress);
		relOrderDateTime = (RelativeLayout) findViewById(R.id.relOrderDateTime);

		llService = (LinearLayout) findViewById(R.id.llService);
		relmoerservice = (RelativeLayout) findViewById(R.id.relmoerservice);
		relCoupon = (RelativeLayout) findViewById(R.id.relCoupon);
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
		// This listener only shows or hides the list. It does not change the selection or the
		// price.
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
		lvServiceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row tag must be the adapter's ViewHolder. The toggled state is written into
				// the static selection map keyed by list position, which resumOrder then reads
				// back.
				ServiceListAdapter.ViewHolder holder = (ServiceListAdapter.ViewHolder) view
						.getTag();
				holder.cb.toggle();
				ServiceListAdapter.getSelStatus().put(position,
						holder.cb.isChecked());
				resumOrder();
			}

		});

		// 支付方式监听
		radioGPayChannel
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkId) {
						// Any checked id other than the two shown maps to cash payment, which
						// later skips the payment step.
						switch (checkId) {
						case R.id.rbAliPay:
							payChannel = TransConstant.ALIPAY;
							break;
						case R.id.rbWXPay:
							payChannel = TransConstant.WXPAY;
							break;
						default:
							payChannel = TransConstant.CASHPAY;
							break;
						}
					}

				});

		// 点击监听
		rlPaychanel.setOnClickListener(this);
		relOrderTelephone.setOnClickListener(this);
		relOrderCarNumber.setOnClickListener(this);
		relCarParkingAddress.setOnClickListener(this);
		relOrderDateTime.setOnClickListener(this);
		relCoupon.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
	}

	/**
	 * 重新计算金额
	 */
	private void resumOrder() {
		// Rebuilds the price from scratch on each call. It takes washPrice, adds the line price of
		// every selected service, subtracts the coupon when one was chosen, and clamps the result
		// at zero. Example: washPrice 15, one selected service with line price 10 and a coupon of
		// 30 give 15 + 10 - 30 = -5, which is shown as ¥ 0.0.
		appendPrice = 0;
		totalPayMoney = washPrice;
		selServices.clear();
		HashMap<Integer, Boolean> mapStatus = ServiceListAdapter.getSelStatus();
		// Walks positions 0 to size-1 and looks each one up by index. The selection map therefore
		// needs an entry for every position from zero, and serviceBeans needs at least as many
		// items. parseDouble throws on a line price that is not a number.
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
			totalPayMoney = 0;
		}

		// The double is shown with Java's default formatting, so 25 appears as 25.0.
		tvTotalMoney.setText("¥ " + totalPayMoney + "");
	}

	@Override
	public void onClick(View view) {
		final Bundle b = new Bundle();
		switch (view.getId()) {
		case R.id.relOrderTelephone:
			// With no phone number yet, the login screen opens directly. Otherwise the user first
			// confirms replacing the current number.
			if (StringUtil.isNullOrEmpty(tvMobile.getText().toString())) {
				showActivity(mActivity, LoginActivity.class);
			} else {
				AlertDialog.Builder abuilder = new AlertDialog.Builder(mActivity);
				abuilder.setTitle(R.string.prompt);
				abuilder.setMessage("确认更换手机?");
				abuilder.setPositiveButton(R.string.confirm,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								showActivity(mActivity, LoginActivity.class);
							}

						});
				abuilder.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				abuilder.create().show();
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
			if (!isShowService) {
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
			// Coupons need a signed-in chat session. Without one, the login screen opens and
			// nothing else happens.
			if (!ECarHXSDKHelper.getInstance().isLogined()) {
				showActivity(this, LoginActivity.class);
				return;
			}
			b.putBoolean(Constant.ENABLEITEMCLICK, false);
			showActivity(this, CouponsActivity.class, b);
			break;
		case R.id.btn_submit:
			submitOrder();
			break;
		default:
			break;
		}
	}

	/**
	 * 验证下单信息并提交
	 * 
	 * 手机,车牌号,地址,洗车时间
	 */
	private void submitOrder() {
		// Checks the four displayed fields, builds the request map and hands it to transOrder. The
		// non-short-circuit | evaluates all four checks, and any empty field stops the method with
		// a toast.
		String datetime = tvOrderDateTime.getText().toString().trim();

		if (StringUtil.isNullOrEmpty(tvMobile.getText()) |
				StringUtil.isNullOrEmpty(tvCarNumber.getText()) |
				StringUtil.isNullOrEmpty(tvCarAddress.getText()) |
				StringUtil.isNullOrEmpty(datetime)) {
			Toast.makeText(mActivity, "请填写完整信息", Toast.LENGTH_LONG).show();
			return;
		}

		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.UNO, "");
		// parkingBean is assigned only by the ParkingEvent handler. That handler is also the only
		// code here that fills tvCarAddress, so a non-empty address is expected to mean
		// parkingBean is set.
		map.put(TransConstant.CITY, parkingBean.getCityNo());
		map.put(TransConstant.REGIONNO, parkingBean.getDistrictNo());
		map.put(TransConstant.COMMUNITY, parkingBean.getCommunityNo());

		map.put(TransConstant.DEVICEID, SPreferUtil.getAndroid_ID(mContext));

		map.put(TransConstant.ORDERTYPE, TransConstant.HOMEORDER + "");
		map.put(TransConstant.MOBILE, tvMobile.getText().toString());
		// The auth code and plate come from the MobileEvent and CarDesEvent handlers. They stay
		// null if those events never arrived.
		map.put(TransConstant.AUTHCODE, phoneAuthcode);
		map.put(TransConstant.PLATE, plate);
		map.put("parkdress", tvCarAddress.getText().toString());

		// Only an order for today in the first slot, or one made with the now button, counts as
		// immediate. Anything else is booked for later.
		if (isToday && isNow) {
			kind = TransConstant.KIND_NOW;
		} else {
			kind = TransConstant.KIND_AFTER;
		}

		map.put(TransConstant.KIND, kind + "");

		// 时间处理
		String[] datetimes = TimeTools.getDates(3);
		// The day label in the displayed text is swapped for a calendar date from
		// TimeTools.getDates(3): index 0 for today, 1 for tomorrow and 2 otherwise. Text set by
		// the now button holds no day label, so replace changes nothing there.
		String day;
		if (washDate.equals(today)) {
			day = datetimes[0];
			datetime = datetime.replace(today, day);
		} else if (washDate.equals(tomorrow)) {
			day = datetimes[1];
			datetime = datetime.replace(tomorrow, day);
		} else {
			day = datetimes[2];
			datetime = datetime.replace(other, day);
		}

		map.put(TransConstant.APPOINTMENTTIME, datetime);
		map.put(TransConstant.CARTYPE, TransConstant.CARTYPE_NORMALL);
		map.put(TransConstant.ASSIGNFLAG, assignflag + "");
		map.put(TransConstant.SNO, "");
		map.put(TransConstant.WNO, assignWno);
		map.put("longitude",
				ECarApplication.getInstance().mLongitude + "");
		map.put("latitude", ECarApplication.getInstance().mLatitude
				+ "");

		// Joins the selected service names with commas and no trailing comma; two services A and B
		// give A,B. With none selected, the default wash label is sent.
		String services = "";
		for (int i = 0; i < selServices.size(); i++) {
			if (i == selServices.size() - 1) {
				services += selServices.get(i).getPname();
				break;
			}
			services += selServices.get(i).getPname() + ",";
		}

		services = StringUtil.isNullOrEmpty(services) ? "上门洗车" : services;
		// cost is the undiscounted price built from xcMoney, while MONEY carries the amount after
		// the coupon. Example: xcMoney 15, extras of 10 and a coupon of 5 send cost 25.0 and money
		// 20.0.
		double cost = xcMoney + appendPrice;
		map.put(TransConstant.SMSERVICE, services);
		map.put(TransConstant.MONEY, String.valueOf(totalPayMoney));
		map.put("cost", cost + "");
		map.put(TransConstant.PAYMENT, payChannel);
		map.put("code", couponCode); // 优惠码

		// 车品牌等
		map.put(TransConstant.BRAND, mBrand);
		map.put(TransConstant.MODEL, mModel);
		map.put(TransConstant.COLOR, mColor);

		transOrder(map);
	}

	/**
	 * These fields are filled by the event handlers further down and read by submitOrder and the
	 * sign-in steps.
	 */
	private String couponCode, mBrand, mModel, mColor, mAddress, mobileNo;

	/**
	 * 未登录下单-修改获取服务列表
	 */
	private void reqNotLoginded() {
		// Fetches the wash price and extra services for mCityNo, which is sent under three keys.
		// Code 1 fills serviceBeans, sets both price fields, rebuilds the list and recomputes the
		// total. Any other code offers to pick another city or to leave the screen.
		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.CITY, mCityNo);
		map.put(TransConstant.UNO, mCityNo);
		map.put(TransConstant.ORDERTYPE, mCityNo);

		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPLOGINEDXC,
				new RequestParams(map), new BaseJsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						pd.dismiss();
						JSONObject jsonObject = JSONUtil
								.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jsonObject, "code");

						if (code.equals("1")) {
							String services = JSONUtil.getString(jsonObject,
									"data"); // 服务信息
							Type type = new TypeToken<List<ServiceBean>>() {
							}.getType();
							serviceBeans = new Gson().fromJson(services, type);
							// No service data: no services, and the wash price alone is the total.
							if (serviceBeans == null) {
								serviceBeans = new ArrayList<ServiceBean>();
							}
							String xcPrice = JSONUtil.getString(jsonObject,
									TransConstant.XCPRICE); // 洗车费
							// An empty price becomes 0.0 so that parseDouble gets a number. Other
							// non-numeric text still makes parseDouble throw.
							xcPrice = StringUtil.isNullOrEmpty(xcPrice) ? "0.0"
									: JSONUtil.getString(jsonObject,
											TransConstant.XCPRICE);
							washPrice = Double.parseDouble(xcPrice);
							xcMoney = Double.parseDouble(xcPrice);
							// The list is rebuilt before resumOrder, which indexes serviceBeans by
							// the selection positions.
							refreshServiceView();
							resumOrder();
						} else {
							AlertDialog.Builder abuilder = new AlertDialog.Builder(
									mContext);
							abuilder.setTitle(R.string.prompt);
							abuilder.setMessage("您所在城市尚未开展洗车服务，重新定位?");
							abuilder.setPositiveButton(R.string.confirm,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											skipActivity(mActivity,
													LocalCityActivity.class);
										}

									});
							abuilder.setNegativeButton(R.string.cancel,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											finish();
										}
									});
							abuilder.create().show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData, Object errorResponse) {
						pd.dismiss();
						// Without prices the submit button is hidden, so no order can be placed
						// from this state.
						btnSubmit.setVisibility(View.INVISIBLE);
						Toast.makeText(
								mContext,
								getResources().getString(
										R.string.load_contacts_failed),
								Toast.LENGTH_LONG).show();
					}

					// No parsed object is needed, because the callbacks read the raw JSON string
					// themselves.
					@Override
					protected Object parseResponse(String rawJsonData, boolean isFailure)
							throws Throwable {

						return null;
					}
				});
	}

	/**
	 * 上门洗车下单
	 * 
	 * @param requestMap 下单参数
	 */
	private void transOrder(Map<String, String> requestMap) {
		// Posts the order. Code 5 means the phone belongs to an existing member, who is asked to
		// log in or leave. Code 1 stores the order number, builds mOrderBean and continues through
		// the Handler. Other codes show the server message.
		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();

		ECarHttpClient.post(TransConstant.TRANSNAME_VIPCREATEORDER,
				new RequestParams(requestMap),
				new BaseJsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						pd.dismiss();
						// Disabled on any reply from the server; an error code or a transport
						// failure enables it again.
						btnSubmit.setEnabled(false);
						JSONObject jsonObject = JSONUtil
								.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jsonObject, "code");
						String msg = JSONUtil.getString(jsonObject, "msg");

						if ("5".equals(code)) {
							AlertDialog.Builder abuilder = new AlertDialog.Builder(mContext);
							abuilder.setTitle(R.string.prompt);
							abuilder.setMessage("亲,您已经是易车帮的会员,请登录后再下单!");
							abuilder.setPositiveButton(R.string.confirm,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											showActivity(mActivity ,LoginActivity.class );
										}

									});
							// 设置取消键
							abuilder.setNegativeButton(R.string.cancel,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											finish();
										}
									});
							abuilder.create().show();
						} else if ("1".equals(code)) {
							orderNo = JSONUtil.getString(jsonObject, "data");
							JSONUtil.getString(jsonObject, "user");
							Gson g = new Gson();
							// OrderBean is filled by converting the request map to JSON and back,
							// so only fields whose JSON names match the map keys get values. The
							// order number and screen flag are set afterwards.
							String map2Json = g.toJson(requestMap);

							Type mtype = new TypeToken<OrderBean>() {
							}.getType();
							mOrderBean = g.fromJson(map2Json, mtype);
							mOrderBean.setNo(orderNo);
							mOrderBean.setAtyflag("2");
							
							// 资金支付
							if (!payChannel.equals(TransConstant.CASHPAY) && totalPayMoney > 0) {
								handler.sendMessage(handler.obtainMessage(HANDLECODE_PAYING));
							} else {
								handler.sendMessage(handler.obtainMessage(HANDLE_LOGIN));
							}
						} else {
							// Re-enabled so the user can correct the input and submit again.
							btnSubmit.setEnabled(true);
							Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData, Object errorResponse) {
						pd.dismiss();
						btnSubmit.setEnabled(true);
						Toast.makeText(
								mContext,
								getResources().getString(
										R.string.load_contacts_failed),
								Toast.LENGTH_SHORT).show();
					}

					@Override
					protected Object parseResponse(String rawJsonData, boolean isFailure)
							throws Throwable {

						return null;
					}
				});
	}

	/**
	 * 订单支付
	 */
	private void pay(OrderBean order) {
		// Starts payment for the chosen channel; cash never reaches this method. Whatever the
		// outcome, the chain ends in transLogin: directly on failure, or through changePayStatus
		// on success.
		if (payChannel.equals(TransConstant.ALIPAY)) {
			AliPay aliPay = new AliPay(mActivity, order);
			aliPay.callback = new IAliPayCallBack() {

				@Override
				public void AliPayCB(int code, String msg) {
					// Only result 9000 counts as paid and marks the order. Any other code skips
					// the status update.
					if (code == 9000) {
						changePayStatus();
					}else {
						// 登录
						transLogin(mobileNo , phoneAuthcode ) ;
					}
				}

			};
			aliPay.paybyZFB();
		} else if (payChannel.equals(TransConstant.WXPAY)) {
			wxPay = new WXPayV3(mActivity, order);
			wxPay.callback = new IWXPayCallBack() {

				@Override
				public void WXPayCB(int code, String msg) {
					// Cleared first, so a later home-key broadcast does not start a second result
					// query.
					booHomeKeyPressedWXPay = false ;
					// Code 20 sends a result query through the Handler instead of deciding here.
					// Code 0 counts as paid, and each non-20 outcome also shows its message.
					if (code == 20) {
						handler.sendMessage(handler
								.obtainMessage(WXPAY_CALLBACK));
					} else {
						if (code == 0) {
							changePayStatus();
						} else if (code != 0) {
							// 登录
							transLogin(mobileNo, phoneAuthcode);

						}

						Toast.makeText(mActivity, msg, Toast.LENGTH_LONG)
								.show();
					}

				}
			};
			// Set before handing off to WXPayV3, so a system-dialog close while the payment is
			// pending triggers a result query through the receiver.
			booHomeKeyPressedWXPay = true; //微信支付
			wxPay.paybyWX();
		}

	}

	/**
	 * 订单业务状态更新
	 */
	private void changePayStatus() {
		// Sends only the order number to update the order status. The reply content is not
		// checked, and sign-in follows any successful HTTP response. A transport failure only
		// shows a toast, and the chain stops there.
		RequestParams params = new RequestParams();
		params.put(TransConstant.NO, orderNo);
		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPCHANGEORDERSTATUS,
				params, new BaseJsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						pd.dismiss();
						JSONObject jsonObject = JSONUtil
								.getJSONObject(rawJsonResponse);
						JSONUtil.getString(jsonObject, "msg");
						// 登录
						transLogin(mobileNo , phoneAuthcode ) ;
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData, Object errorResponse) {
						pd.dismiss();
						Toast.makeText(
								mActivity,
								getResources().getString(
										R.string.load_contacts_failed),
								Toast.LENGTH_SHORT).show();
					}

					@Override
					protected Object parseResponse(String rawJsonData, boolean isFailure)
							throws Throwable {

						return null;
					}
				});
	}

	// 日期与时间设置
	private void dateTimePopupW() {
		View v = ((LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popup_car_washtime, null);
		final PopupWindow pw = PopupWindowUtil.popup(mActivity, v, 3);
		pw.showAtLocation((View) v.findViewById(R.id.layoutTime), Gravity.BOTTOM
				| Gravity.CENTER_HORIZONTAL, 0, 0);
		final WheelVerticalView dayWheel = (WheelVerticalView) v
				.findViewById(R.id.day);
		final WheelVerticalView hourWheel = (WheelVerticalView) v
				.findViewById(R.id.hour);

		// The hour of day decides which days and slots are offered. After hour 19, today is
		// dropped from the day wheel and isToday starts false.
		final int curHour = DateUtil.getCurrent24Hour();
		if (curHour > 19) {
			isToday = false;
		}

		final HourAdapter hourAdapter = new HourAdapter(mActivity);
		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.setCurrentItem(0);

		final DayArrayAdapter dayAdapter = new DayArrayAdapter(mActivity,
				curHour);
		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.setCurrentItem(0);

		dayWheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(AbstractWheel wheel, int oldValue,
					int newValue) {
				// Both wheel listeners refresh the displayed text on every change. This one
				// updates only isToday; the hour wheel updates only isNow, with index 0 meaning
				// now.
				washDate = dayAdapter.getItemText(dayWheel.getCurrentItem())
						.toString();
				washTime = hourAdapter.getItemText(hourWheel.getCurrentItem())
						.toString();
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
			public void onChanged(AbstractWheel wheel, int oldValue,
					int newValue) {
				washDate = dayAdapter.getItemText(dayWheel.getCurrentItem())
						.toString();
				washTime = hourAdapter.getItemText(hourWheel.getCurrentItem())
						.toString();
				tvOrderDateTime.setText(washDate + " " + washTime);
				if (hourWheel.getCurrentItem() == 0) {
					isNow = true;
				} else {
					isNow = false;
				}
			}
		});

		TextView btnNow = (TextView) v.findViewById(R.id.btnNow);
		btnNow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows the current weekday, date and time. This text has no day label, which
				// matters for the replace in submitOrder.
				String weekday = DateUtils.formatDateTime(
						getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_WEEKDAY);
				String date = DateUtils.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE);
				String time = DateUtils.formatDateTime(
						getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME);
				tvOrderDateTime.setText(weekday + " " + date + " " + time + "(半小时内)");
				isNow = true;
				isToday = true;

				pw.dismiss();
			}
		});
		TextView btnConfirm = (TextView) v.findViewById(R.id.btnConfirm);
		btnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checks the chosen slot for today and keeps the popup open with a toast when the
				// slot has passed: index 2 after hour 19, index 1 after 15, index 0 after 9.
				// Example: at hour 16, today with index 1 is refused and index 2 is accepted. Any
				// other day closes the popup.
				String day = dayAdapter.getItemText(dayWheel.getCurrentItem())
						.toString();
				washDate = day;
				washTime = hourAdapter.getItemText(hourWheel.getCurrentItem())
						.toString();
				tvOrderDateTime.setText(washDate + " " + washTime);
				// isToday is only raised here, never lowered. The day wheel listener lowers it
				// when another day is picked.
				if (day.equals(today)) {
					isToday = true;
				}

				if (isToday) {
					if (hourWheel.getCurrentItem() == 2) {
						if (curHour > 19) { // 今天不选择
							Toast.makeText(mContext, "亲，今天已经停止接单了，请选择其他时间",
									Toast.LENGTH_SHORT).show();
						} else {
							pw.dismiss();
						}

					} else if (hourWheel.getCurrentItem() == 1) { // 下午
						if (curHour > 15) { // 今天下午不选
							Toast.makeText(mContext, "亲，现在下单只能选择晚上时段了",
									Toast.LENGTH_SHORT).show();
						} else {
							pw.dismiss();
						}
					} else {
						if (hourWheel.getCurrentItem() == 0) {
							if (curHour > 9) { // 上午不选
								Toast.makeText(mContext, "亲，现在下单只能选择下午或者晚上时段了",
										Toast.LENGTH_SHORT).show();
							} else {
								pw.dismiss();
							}
						}
					}
				} else {
					pw.dismiss();
				}
			}
		});

	}

	// 洗车时间段选择-小时
	private class HourAdapter extends AbstractWheelTextAdapter {
		/**
		 * Slot labels come from a string resource. The confirm checks treat indexes 0, 1 and 2 as
		 * the three slots.
		 */
		final String hours[] = mActivity.getResources().getStringArray(
				R.array.hours);

		protected HourAdapter(Context context) {
			super(context, R.layout.city_holo_layout, NO_RESOURCE);

			setItemTextResource(R.id.city_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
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

	// 判断是否是今天
	private class DayArrayAdapter extends AbstractWheelTextAdapter {
		final String days[];

		/**
		 * Receives the same curHour the popup used, so this list and the isToday flag agree on
		 * whether today is offered.
		 */
		protected DayArrayAdapter(Context context, int curHour) {
			super(context, R.layout.city_holo_layout, NO_RESOURCE);
			if (curHour > 19) {
				// These labels must equal the today, tomorrow and other fields for the comparisons
				// in submitOrder and the confirm button to match.
				days = new String[] { "明天", "后天" };
			} else {
				days = new String[] { "今天", "明天", "后天" };
			}

			setItemTextResource(R.id.city_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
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
	 * Turns the system broadcast sent when system dialogs close into a WXPayV3 result query, but
	 * only while the payment flag is set. Home key, recent apps and assist reasons are handled
	 * alike. Other reasons, and a missing reason, are ignored.
	 */
	class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {
		static final String SYSTEM_HOME_KEY = "homekey";
		static final String SYSTEM_RECENT_APPS = "recentapps";
		static final String SYSTEM_REASON = "reason";
		private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
		private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(SYSTEM_REASON);
				if (reason != null) {
					if (reason.equals(SYSTEM_HOME_KEY)) {
						if (booHomeKeyPressedWXPay) {
							handler.sendMessage(handler
									.obtainMessage(WXPAY_CALLBACK));
						}
					} else if (reason.equals(SYSTEM_RECENT_APPS)) {
						if (booHomeKeyPressedWXPay) {
							handler.sendMessage(handler
									.obtainMessage(WXPAY_CALLBACK));
						}
					} else if (SYSTEM_DIALOG_REASON_ASSIST.equals(reason)) {
						if (booHomeKeyPressedWXPay) {
							handler.sendMessage(handler
									.obtainMessage(WXPAY_CALLBACK));
						}
					}
				}

			}
		}
	}

	/**
	 * Runs each step of the post-order chain on the main thread. WXPAY_CALLBACK expects wxPay to
	 * have been created by pay.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLE_LOGIN:
				transLogin(mobileNo, phoneAuthcode);
				break;
			case HANDLE_LOGIN_IM:
				// The chat sign-in uses the phone number as both the user name and the password.
				loginIM(mobileNo, mobileNo);
				break;
			case HANDLECODE_PAYING:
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

	/**
	 * 登录
	 * @param name
	 * @param pwd
	 */
	private void transLogin(String name , String pwd ){
		
		// Signs in with the phone number and the auth code from the phone screen. On code 1 it
		// stores the user record, the ids, optional car data and preferences, sets the nickname
		// and posts HANDLE_LOGIN_IM. Other codes and failures only show a toast.
		RequestParams params = new RequestParams();
		params.add(Constant.NO, name);
		params.add(Constant.PASSWORD, pwd);
		params.add( Constant.DEVICEID, SPreferUtil.getAndroid_ID(mContext)) ;
		ECarHttpClient.post( "viploginvip" , params, new BaseJsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
				JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
				String code = JSONUtil.getString(jsonObject, "code");
				String msg = JSONUtil.getString(jsonObject, "msg");

				if ("1".equals(code)) {
					String userinfo = JSONUtil.getString(jsonObject, "data");
					String carinfo = JSONUtil.getString( jsonObject , "data1") ;
					// data is parsed into a raw map. uno and no are read from it and saved as the
					// current user ids.
					Map<String ,String > userMap = new Gson().fromJson( userinfo ,HashMap.class ) ;
					String uno = userMap.get( TransConstant.UNO ) ;
					String no = userMap.get( TransConstant.NO ) ;
					
					UserDao uDao = new UserDao( mContext );
					uDao.saveUser( userinfo );
					Map<String,String > cur = new HashMap<String, String>() ;
					cur.put( Constant.NO ,  no) ;
					cur.put( Constant.UNO , uno) ;
					uDao.saveUserNo( cur );
					if( !StringUtil.isNullOrEmpty( carinfo ) ){
						CarDao carDao = new CarDao( mContext ) ;
						carDao.save( carinfo );
					}
					
					String cityNO = userMap.get(TransConstant.CITY) ;
					String communityNo = userMap.get(TransConstant.COMMUNITY) ;			
					
					SPreferUtil.writeStr( mContext, SPreferUtil.FILE_USER, TransConstant.CITY_CODE, cityNO) ;
					SPreferUtil.writeStr( mContext, SPreferUtil.FILE_USER, TransConstant.USERNAME, name) ;
					SPreferUtil.writeStr( mContext, SPreferUtil.FILE_USER, TransConstant.COMMUNITY, communityNo) ;
					SPreferUtil.writeBoo(mContext, SPreferUtil.FILE_USER, Constant.IS_LOGINED, true);
					
					String nickname = userMap.get("nickname") ;
					// Falls back to the login name when the server sends no nickname.
					nickname = StringUtil.isNullOrEmpty( nickname ) ? name  : nickname ;
					ECarApplication.currentUserNick = nickname ; 
					
					// Posted through the Handler instead of called directly, so the chat sign-in
					// starts after this callback returns.
					handler.sendMessage( handler.obtainMessage(HomeOrderNoLoginActivity.HANDLE_LOGIN_IM )) ;
				}else {
					Toast.makeText(mActivity, msg ,Toast.LENGTH_LONG ).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
					Object errorResponse) {
				Toast.makeText(mContext, getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_LONG)
						.show();
			}

			@Override
			protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				return null;
			}
		});
		
		
	}
	
	
	
	/**
	 * 登录
	 * 
	 * @param currentUsername
	 * @param currentPassword
	 */
	void loginIM(final String currentUsername, final String currentPassword) {

		// 调用sdk登陆方法登陆聊天服务器
		EMChatManager.getInstance().login(currentUsername, currentPassword,
				new EMCallBack() {

					@Override
					public void onSuccess() {

						// The credentials are kept on the application only after the chat server
						// accepts them.
						ECarApplication.getInstance().setUserName(
								currentUsername);
						ECarApplication.getInstance().setPassword(
								currentPassword);

						// A failure to load contacts is printed and ignored, so the flow still
						// reaches the order detail screen.
						try {
							// 加载群和会话，从服务器取好友存进本地库（好友 map 随后从库里读）
							ECarApplication.hxSDKHelper.loadContactsFromServer();
						} catch (Exception e) {
							e.printStackTrace();
						}

						// 更新当前用户的nickname
						boolean updatenick = EMChatManager.getInstance()
								.updateCurrentUserNick(
										ECarApplication.currentUserNick);
						if (!updatenick) {
							EMLog.e("LoginActivity",
									"update current user nick fail");
						}
						// The push service is started only when some network type is available.
						if (DeviceUtils.getNetWorkType(mContext) != DeviceUtils.NETTYPE_NONE) {
							PushService.actionStart(mActivity
									.getApplicationContext());
						}

						skipToOrderDetailAty() ;
					}

					@Override
					public void onProgress(int progress, String status) {

					}

					@Override
					public void onError(int code, final String message) {
						// The toast goes through runOnUiThread so it shows from whichever thread
						// the callback runs on.
						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(getApplicationContext(), "登录失败: "
										+ message, Toast.LENGTH_SHORT).show();
							}
						});
					}
				});
	}

	/**
	 * 跳轉訂單詳情頁面
	 */
	private void skipToOrderDetailAty() {
		Bundle bb = new Bundle() ;
		// Passes the order number with a fixed screen flag of 2, the same value set as atyflag on
		// mOrderBean.
		bb.putInt(TransConstant.ORDERDETAIL_ATY_FLAG, 2 ) ;
		bb.putString(TransConstant.NO, orderNo ) ;
		skipActivity( mActivity , OrderDetailActivity.class, bb); 
	}
	
	/**
	 * Called by EventBus on the main thread when the phone screen posts a result. The number and
	 * auth code feed both the order and the later sign-in.
	 */
	public void onEventMainThread(MobileEvent event) {
		mobileBean = event.getMobileBean();
		mobileNo = mobileBean.getMobileNo();
		phoneAuthcode = mobileBean.getAuthcode();

		tvMobile.setText(mobileNo);
	}

	private String plate;

	/**
	 * The plate, brand and model go into the order. The display text joins plate, brand name,
	 * model name and colour with spaces, using an empty string for each missing part.
	 */
	public void onEventMainThread(CarDesEvent event) {
		// 获取车辆信息
		CarBean usedCarBean = event.getCar();

		plate = usedCarBean.getLiceplatno();
		mBrand = usedCarBean.getBrand();
		mModel = usedCarBean.getModelname();

		String brandname = StringUtil.isNullOrEmpty(usedCarBean.getBrandname()) ? ""
				: usedCarBean.getBrandname();
		String modelname = StringUtil.isNullOrEmpty(usedCarBean.getModelname()) ? ""
				: usedCarBean.getModelname();
		mColor = StringUtil.isNullOrEmpty(usedCarBean.getColor()) ? ""
				: usedCarBean.getColor();
		carInfo = plate + " " + brandname + " " + modelname + " " + mColor;

		tvCarNumber.setText(carInfo);
	}

	/**
	 * Also replaces mCityNo with the address's city. The displayed address joins the four parts
	 * with no separators.
	 */
	public void onEventMainThread(ParkingEvent event) {
		parkingBean = event.getPa();
		mAddress = parkingBean.getCity() + parkingBean.getDistrict()
				+ parkingBean.getCommunity() + parkingBean.getDetail();
		mCityNo = parkingBean.getCityNo();
		tvCarAddress.setText(mAddress);
	}

	/**
	 * Once a coupon arrives, booUsedConpou stays true in this class, and a later coupon replaces
	 * the discount. An empty amount counts as 0.0, and the total is recomputed at once.
	 */
	public void onEventMainThread(CouponEvent event) {
		booUsedConpou = true;
		couponBean = event.getCouponBean();
		couponCode = couponBean.getCode();
		String couponPrice = couponBean.getMoney();
		couponPrice = StringUtil.isNullOrEmpty(couponPrice) ? "0.0"
				: couponPrice;
		discountPrice = Double.parseDouble(couponPrice);
		tvCouponMsg.setText("您享受优惠-" + discountPrice);
		resumOrder();
	}

	private WXPayV3 wxPay;

	@Override
	public void onResume() {
		// The receiver is registered for system-dialog-close broadcasts on each resume, so home,
		// recent apps and assist events reach it while the payment flag is set.
		super.onResume();
		// 监听home键
		registerReceiver(receiver, new IntentFilter(
				Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

	/**
	 * A new adapter is made on each call. The selection state is read through the static
	 * ServiceListAdapter.getSelStatus, not through this instance.
	 */
	private void refreshServiceView() {
		ServiceListAdapter adapter = new ServiceListAdapter(mActivity,
				serviceBeans);
		lvServiceList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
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
		// Skipped when onCreate ended before the receiver was made.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
		// Fragments are placed in the order_content container.
		super.changeFragment(R.id.order_content, targetFragment);
	}

	/**
	 * True only between starting a WXPayV3 payment and its callback.
	 */
	private boolean booHomeKeyPressedWXPay = false ; // 微信支付时
}
