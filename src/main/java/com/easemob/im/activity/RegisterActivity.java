/*
 * Runs phone-number sign-up. The user types a mobile number and asks for an SMS code, enters that
 * code in the password field, and picks a province and a community. The activity then checks the
 * code, registers, logs into the app backend and finally logs into the IM service. Each network
 * success hands off to the next step by posting a message to `handler`: code check, then
 * `HANDLE_REGISTER`, then `HANDLE_LOGIN`, then `HANDLE_LOGIN_IM`, then `finish()`. The fields
 * `mobile`, `pwd`, `mAreaBean`, `districtNo`, `communityNo` and `cityNo` are filled by the input
 * steps and read by every later request. The community choice arrives as a `HANDLE_COMMUNITY`
 * message, which outside code can post through `me` and `getHandler()`.
 */
package com.easemob.im.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.AreaBean;
import com.synedex.horse.config.Constant;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.CarDao;
import com.synedex.horse.db.CarHisDao;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.push.PushService;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.home.LocalCityActivity;
import com.synedex.horse.ui.order.LoginActivity;
import com.google.gson.Gson;
import com.utils.JSONUtil;
import com.utils.LogUtil;
import com.utils.PopupWindowUtil;
import com.utils.SPreferUtil;
import com.utils.StringUtil;
import com.utils.TempData;
import com.utils.device.DeviceUtils;
import com.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	private EditText userNameEditText, passwordEditText;
	private TextView topTitle, rightBtn, registerBtn;
	private TextView tvProvince, tvValidate, tvCommunity;
	private Context mContext;
	private Activity mActivity;
	/**
	 * Seconds left before another SMS code can be requested. A click on `tvValidate` resets it to
	 * 60, and each `HANDLE_TIME_DELAYED` tick lowers it by one.
	 */
	private int recLen = 60;
	private String mobile, pwd;
	private RelativeLayout relRegCommunity;
	/**
	 * `districtNo` and `communityNo` are copied from `mAreaBean` in `preRegister`. `cityNo` is
	 * read from preferences in `onCreate`. All three are sent with the register request.
	 */
	private String districtNo, communityNo, cityNo;
	private AreaBean mAreaBean;
	/**
	 * Codes for `handler`. The steps of the sign-up chain post `HANDLE_REGISTER`, `HANDLE_LOGIN`
	 * and `HANDLE_LOGIN_IM` in that order, and the countdown posts `HANDLE_TIME_DELAYED` to
	 * itself.
	 */
	private static final int HANDLE_REGISTER = 5, HANDLE_TIME_DELAYED = 4,
			HANDLE_LOGIN = 2, HANDLE_LOGIN_IM = 3;
	/**
	 * Public because the community selection is delivered as a message with this code and an
	 * `AreaBean` in `obj`.
	 */
	public static final int HANDLE_COMMUNITY = 1;
	/**
	 * Static reference set in `onCreate`, so code outside this class can reach `getHandler()` and
	 * post results back here.
	 */
	public static RegisterActivity me;
	public Handler getHandler() {
		return handler;
	}

	/**
	 * Created in a field initializer while the activity is constructed, so its messages run on
	 * that thread's looper. Network callbacks post here instead of calling the next step directly.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case HANDLE_REGISTER:
				// Disabling the button stops a second tap from sending a duplicate register
				// request. Only the register failure path enables it again.
				registerBtn.setEnabled(false);
				register();
				break;
			case HANDLE_TIME_DELAYED:
				// Countdown step. Starting from 60, the first tick shows 59 and schedules the next
				// tick one second later. When the value reaches 0, the label changes to the retry
				// text and the view becomes clickable again, about 60 s after the request.
				recLen--;
				tvValidate.setText(recLen + "");
				if (recLen > 0) {
					Message message = handler.obtainMessage(HANDLE_TIME_DELAYED);
					handler.sendMessageDelayed(message, 1000);
				} else {
					tvValidate.setText("重新获取校验码");
					tvValidate.setClickable(true);

				}
				break;
			case HANDLE_LOGIN:
				// `transLogin` sends the stored Android ID as the device id. If that ID is empty,
				// only a network toast is shown and the chain stops before login.
				if (!StringUtil.isNullOrEmpty(SPreferUtil.getAndroid_ID(mContext))) {
					transLogin(mobile, pwd);
				} else {
					Toast.makeText(mContext, "亲,可能网络不好,请稍后再试...",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case HANDLE_LOGIN_IM:
				// The IM account uses the mobile number as both user name and password.
				loginIM(mobile, mobile);
				break;
			case HANDLE_COMMUNITY:
				// The object is stored even when it is empty, and only a non-empty area updates
				// the label. `preRegister` later rejects an empty `mAreaBean`.
				mAreaBean = (AreaBean) msg.obj;
				if(!StringUtil.isNullOrEmpty(mAreaBean)){
					tvCommunity.setText(mAreaBean.getDistrictName()
							+ mAreaBean.getCommunityName());
				}
				
				
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		this.mContext = this;
		this.mActivity = this;
		me = this;
		// `cityNo` is read only here. When it is empty, the city picker opens over this screen
		// right after the views are set up.
		cityNo = SPreferUtil.readString(mContext, SPreferUtil.FILE_USER,
				TransConstant.CITY_CODE);
		initView();
		if (StringUtil.isNullOrEmpty(cityNo)) {
			showActivity(mActivity, LocalCityActivity.class);
		}
	}

	private void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		topTitle.setText("用户注册");
		rightBtn.setOnClickListener(this);
		this.relRegCommunity = (RelativeLayout) findViewById(R.id.relRegCommunity);
		this.userNameEditText = (EditText) findViewById(R.id.username);
		this.passwordEditText = (EditText) findViewById(R.id.edPassword);
		tvProvince = (TextView) findViewById(R.id.tvProvince);
		registerBtn = (TextView) findViewById(R.id.register);
		tvCommunity = (TextView) findViewById(R.id.tvCommunity);
		tvValidate = (TextView) findViewById(R.id.tvValidate);
		tvValidate.setOnClickListener(this);
		registerBtn.setOnClickListener(this);
		tvProvince.setOnClickListener(this);
		this.relRegCommunity.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.tvValidate:
			// 获取验证码
			recLen = 60;
			getAuthcode();
			break;
		case R.id.tvProvince:
			pPopupW();
			break;
		case R.id.relRegCommunity:
			PopupWindowUtil.communityPopupW(mActivity, mContext, cityNo,
					Constant.COMMUNITYPOPUPW_ATY_REG);
			break;
		case R.id.register:
			preRegister();
			break;
		default:
			break;
		}

	}

	/**
	 * Reads the mobile number and clears the code field, which will hold the new code. For a valid
	 * number it sends the request, makes the button unclickable and starts the countdown at once,
	 * whatever the request's outcome. An invalid number only gets a toast.
	 */
	private void getAuthcode() {
		mobile = userNameEditText.getText().toString().trim();
		passwordEditText.setText("");
		if (StringUtil.isMobileNO(mobile)) {
			Map<String, String> map = new HashMap<String, String>();
			map.put(TransConstant.MOBILE, mobile);
			loadAuthCode(map);
			tvValidate.setClickable(false);
			Message message = handler.obtainMessage(HANDLE_TIME_DELAYED);
			handler.sendMessageDelayed(message, 1000);
		} else {
			Toast.makeText(mActivity, "请检查手机号", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 获取验证码
	 * 
	 * @param map
	 */
	private void loadAuthCode(Map<String, String> map) {
		// Shows a loading dialog and posts the number to the auth-code endpoint. A response `code`
		// of "1" means the code was sent, and focus moves to the field where it must be typed. Any
		// other code shows the server's `msg`.
		final LoadingDialog pd = LoadingDialog.createDialog(mActivity);
		pd.setMessage("验证码正在发送...");
		pd.show();
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPCREATEAUTHCODE,
				new RequestParams(map), new BaseJsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						pd.dismiss();
						LogUtil.d("Mobile get rev", rawJsonResponse);
						JSONObject jsonObject = JSONUtil
								.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jsonObject, "code");
						String msg = JSONUtil.getString(jsonObject, "msg");
						if ("1".equals(code)) {
							passwordEditText
									.setFocusableInTouchMode(true);
							passwordEditText.requestFocus();
							Toast.makeText(mActivity, "密码已发送到您的手机...",
									Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(mActivity, msg, Toast.LENGTH_LONG)
									.show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object errorResponse) {
						pd.dismiss();
						Toast.makeText(
								mActivity,
								getResources().getString(
										R.string.load_contacts_failed),
								Toast.LENGTH_LONG).show();

					}

					// Returning null means the parsed `response` object is always null, so the
					// callbacks read `rawJsonResponse` themselves through `JSONUtil`.
					@Override
					protected Object parseResponse(String rawJsonData,
							boolean isFailure) throws Throwable {
						return null;
					}
				});
	}

	@SuppressWarnings("deprecation")
	// 省份选择
	private void pPopupW() {
		// Dims the window to 0.7 alpha while the province grid is showing. The cancel and
		// item-click handlers set alpha back to 1.0 before dismissing the popup.
		final WindowManager.LayoutParams lp = this.mActivity.getWindow().getAttributes();
		lp.alpha = 0.7f;
		this.mActivity.getWindow().setAttributes(lp);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.popup_carnum_first, null);
		final PopupWindow pw = PopupWindowUtil.popup(this, view, 0);
		PopupWindowUtil.undimOnDismiss(mActivity, pw);
		pw.showAtLocation((View) view.findViewById(R.id.layoutProvince),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		final GridView gvProvince = (GridView) view
				.findViewById(R.id.gvProvince);
		TextView cancel = (TextView) view.findViewById(R.id.cancelBtn);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Background
				lp.alpha = 1.0f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
		// Each province string from `TempData.getProvinces` is bound to the `R.id.province` view
		// of one grid cell.
		gvProvince.setAdapter(new CommonAdapter<String>(mContext, TempData
				.getProvinces(mContext), R.layout.popup_carnum_first_item) {
			@Override
			public void convert(ViewHolder helper, String item) {
				helper.setText(R.id.province, item);
			}

		});
		gvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The chosen province is only shown in `tvProvince`; none of the requests here
				// sends it.
				String value = (String) gvProvince.getItemAtPosition(position);
				tvProvince.setText(value);
				// Background
				lp.alpha = 1.0f;
				mActivity.getWindow().setAttributes(lp);
				pw.dismiss();
			}
		});
	}


	@Override
	public void changeFragment(BaseFragment fragment) {

	}

	/**
	 * Validates the inputs in order, and the first failure shows a toast and stops. The checks
	 * are: empty mobile, mobile not valid, mobile shorter than 6, empty code, code shorter than 4
	 * (for example "123" fails), no area chosen, then district or community number empty. Only
	 * when every check passes does `validateMobile` run.
	 */
	public void preRegister() {
		mobile = userNameEditText.getText().toString().trim();
		pwd = passwordEditText.getText().toString().trim();
		if(StringUtil.isNullOrEmpty(mobile)){
			Toast.makeText(mContext, "用户名不能为空", Toast.LENGTH_SHORT).show();
			userNameEditText.requestFocus();
		}else if (!StringUtil.isMobileNO(mobile)) {
			Toast.makeText(mContext, "您的手机号可能不小心输错了！", Toast.LENGTH_SHORT).show();
		} else if (mobile.length() < 6) {
			Toast.makeText(mContext, "用户名不能小于6位", Toast.LENGTH_SHORT).show();
			userNameEditText.requestFocus();
		} else if (StringUtil.isNullOrEmpty(pwd)) {
			Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
			passwordEditText.requestFocus();
		} else if (pwd.length() < 4) {
			Toast.makeText(mContext, "密码不能小于4位", Toast.LENGTH_SHORT).show();
			passwordEditText.requestFocus();
		}else if (StringUtil.isNullOrEmpty(mAreaBean)) {
			Toast.makeText(mContext, "请选择社区", Toast.LENGTH_SHORT).show();
		}else{
			districtNo = mAreaBean.getDistrictNo();
		communityNo = mAreaBean.getCommunityNo();
			// The non-short-circuit `|` evaluates both checks, which gives the same result as `||`
			// here because neither has side effects.
			if(TextUtils.isEmpty(districtNo)|TextUtils.isEmpty(communityNo)){
				Toast.makeText(mContext, "请选择社区", Toast.LENGTH_SHORT).show();
				passwordEditText.requestFocus();
			}else{
				validateMobile();
			}
			
		}
	}
	/**
	 * Posts the mobile number and the typed code to `vipcheckcode` with no loading dialog. On
	 * `code` "1" it stores the user name in the application and posts `HANDLE_REGISTER`. The
	 * server's `msg` is shown on every successful response, accepted or not.
	 */
	private void validateMobile(){
		RequestParams params = new RequestParams();
		params.add("mobile", mobile);
		params.add("code", pwd);
		LogUtil.d("register validate post", mobile);
		ECarHttpClient.post("vipcheckcode", params,
				new BaseJsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						LogUtil.d("register validate rev", rawJsonResponse);
						JSONObject jsonObject = JSONUtil
								.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jsonObject, "code");
						String msg = JSONUtil.getString(jsonObject, "msg");
						if(code.equals("1")){
							ECarApplication.getInstance().setUserName(mobile);
							handler.sendMessage(handler
									.obtainMessage(HANDLE_REGISTER));
						}
						Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object errorResponse) {
						Toast.makeText(
								mContext,
								mContext.getResources().getString(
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
	 * 注册
	 * 
	 */
	private void register() {
		// Sends the device id, city, district, community, mobile and the SMS code as the password.
		// `code` "1" shows the coupon value from `data1`, saves the mobile to history and posts
		// `HANDLE_LOGIN`. "2" means already registered and offers a jump to `LoginActivity`. Any
		// other code shows `msg`.
		final LoadingDialog pd = LoadingDialog.createDialog(mContext);
		pd.setMessage("正在注册...");
		pd.show();
		RequestParams params = new RequestParams();
		params.add(Constant.DEVICEID,
				SPreferUtil.getAndroid_ID(mContext));
		params.add(Constant.CITY, cityNo);
		params.add(Constant.REGIONNO, districtNo);
		params.add(Constant.COMMUNITY, communityNo);
		params.add(Constant.NO, mobile);
		params.add(Constant.PASSWORD, pwd);
		LogUtil.d("register post", mobile);
		ECarHttpClient.post("vipregister", params,
				new BaseJsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						pd.dismiss();
						LogUtil.d("register rev", rawJsonResponse);
						JSONObject jsonObject = JSONUtil
								.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jsonObject, "code");
						String msg = JSONUtil.getString(jsonObject, "msg");
						String xcprice = JSONUtil.getString(jsonObject, "data1");
						if (code.equals("1")) {
							Toast.makeText(
									mContext,
									"恭喜您,获得一张价值:" + xcprice + " 的洗车优惠券！",
									Toast.LENGTH_SHORT).show();
							Map<String, String> mobileMap = new HashMap<String, String>();
							mobileMap.put(TransConstant.MOBILE, mobile);
							// Stores the mobile number in `CarHisDao` through `saveOrUpdate`,
							// keyed by `TransConstant.MOBILE`.
							CarHisDao dao = new CarHisDao(mActivity);
							dao.saveOrUpdate(mobileMap);
							ECarApplication.getInstance().setUserName(mobile);
							handler.sendMessage(handler
									.obtainMessage(HANDLE_LOGIN));
						} else if (code.equals("2")) {
							// After this dialog confirms, `skipActivity` moves to login.
							// `registerBtn` stays disabled on this path.
							AlertDialog.Builder abuilder = new AlertDialog.Builder(mContext);
							abuilder.setTitle(R.string.prompt);
							abuilder.setMessage("您已经注册,请直接登录!");
							abuilder.setPositiveButton(R.string.confirm,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											skipActivity(mActivity,
													LoginActivity.class);
										}
									});
							abuilder.create().show();
						} else {
							Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object errorResponse) {
						pd.dismiss();
						registerBtn.setEnabled(true);
						Toast.makeText(
								mContext,
								mContext.getResources().getString(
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
	 * Backend login with the same mobile and code. On `code` "1", `data` holds the user JSON and
	 * `data1` the car JSON. It saves both through the DAOs, writes city, region, brand, user name,
	 * community and the logged-in flag to the user preferences, then posts `HANDLE_LOGIN_IM`.
	 */
	private void transLogin(String username, String password) {
		final String Username = username;
		RequestParams params = new RequestParams();
		params.add(Constant.NO, username);
		params.add(Constant.PASSWORD, password);
		params.add(Constant.DEVICEID, SPreferUtil.getAndroid_ID(mContext));
		LogUtil.d("register login post", username);
		ECarHttpClient.post("viploginvip", params,
				new BaseJsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						LogUtil.d("register login rec", rawJsonResponse);
						JSONObject jsonObject = JSONUtil
								.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jsonObject, "code");
						String msg = JSONUtil.getString(jsonObject, "msg");
						if ("1".equals(code)) {
							String userinfo = JSONUtil.getString(jsonObject,
									"data");
							String carinfo = JSONUtil.getString(jsonObject,
									"data1");
							// Both JSON strings are parsed into maps only to pull single fields.
							// The raw strings are what get stored by `UserDao` and `CarDao`.
							Map<String, String> userMap = new Gson().fromJson(
									userinfo, HashMap.class);
							Map<String, String> carMap = new Gson().fromJson(
									carinfo, HashMap.class);
							String uno = userMap.get(TransConstant.UNO);
							String no = userMap.get(TransConstant.NO);
							String cityNO = userMap.get(TransConstant.CITY);
							String regionno = userMap
									.get(TransConstant.REGIONNO);
							String community = userMap
									.get(TransConstant.COMMUNITY);
							// When `data1` is missing, `carMap` is null and the saved brand
							// preference is null.
							String brand = carMap == null ? null : carMap.get(TransConstant.BRAND);
							UserDao uDao = new UserDao(mContext);
							uDao.saveUser(userinfo);
							Map<String, String> map = new HashMap<String, String>();
							map.put(Constant.NO, no);
							map.put(Constant.UNO, uno);
							uDao.saveUserNo(map);
							// Car data is saved only when `data1` is non-empty.
							if (!StringUtil.isNullOrEmpty(carinfo)) {
								CarDao carDao = new CarDao(mContext);
								carDao.save(carinfo);
							}
							SPreferUtil.writeStr(mContext,
									SPreferUtil.FILE_USER,
									TransConstant.CITY_CODE, cityNO);
							SPreferUtil.writeStr(mContext,
									SPreferUtil.FILE_USER,
									TransConstant.REGIONNO, regionno);
							SPreferUtil.writeStr(mContext,
									SPreferUtil.FILE_USER, TransConstant.BRAND,
									brand);
							SPreferUtil.writeStr(mContext,
									SPreferUtil.FILE_USER,
									TransConstant.USERNAME, Username);
							SPreferUtil.writeStr(mContext,
									SPreferUtil.FILE_USER,
									TransConstant.COMMUNITY, community);
							SPreferUtil.writeBoo(mContext,
									SPreferUtil.FILE_USER, Constant.IS_LOGINED,
									true);
							// Read by `loginIM` when it updates the IM nickname.
							ECarApplication.currentUserNick = Username;
							handler.sendMessage(handler
									.obtainMessage(HANDLE_LOGIN_IM));
						} else {
							Toast.makeText(mActivity, msg, Toast.LENGTH_LONG)
									.show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object errorResponse) {
						Toast.makeText(
								mContext,
								getResources().getString(
										R.string.load_contacts_failed),
								Toast.LENGTH_LONG).show();

					}

					@Override
					protected Object parseResponse(String rawJsonData,
							boolean isFailure) throws Throwable {
						return null;
					}
				});
	}

	/**
	 * IM login through `EMChatManager`. On success it stores the credentials in the application
	 * and loads contacts; a failure there is only logged. It then updates the nickname from
	 * `currentUserNick` (also only logged on failure), starts `PushService` when a network is
	 * present, and closes the screen.
	 */
	void loginIM(String username, String password) {
		final String Username = username;
		final String Password = password;
		LogUtil.d("register loginIM rec", Username);
		EMChatManager.getInstance().login(username, password, new EMCallBack() {

			@Override
			public void onSuccess() {
				LogUtil.d("register loginIM onSuccess", Username);
				ECarApplication.getInstance().setUserName(Username);
				ECarApplication.getInstance().setPassword(Password);
				try {
					ECarApplication.hxSDKHelper.loadContactsFromServer();
				} catch (Exception e) {
					LogUtil.d("register loginIM Exception", Username);
					e.printStackTrace();
				}

				boolean updatenick = EMChatManager.getInstance()
						.updateCurrentUserNick(ECarApplication.currentUserNick);
				if (!updatenick) {
					EMLog.e("login IM", "update current user nick fail");
				}
				// The push service starts only when the device reports a network type other than
				// none.
				if (DeviceUtils.getNetWorkType(mContext) != DeviceUtils.NETTYPE_NONE) {
					PushService.actionStart(mActivity.getApplicationContext());
				}
				// Closing here ends the whole sign-up chain. No step after the IM login runs.
				finish();
			}

			@Override
			public void onProgress(int progress, String status) {

			}

			@Override
			public void onError(int code, final String message) {
				LogUtil.d("register login im", "error");
				// The toast is posted through `runOnUiThread`, so it shows whichever thread
				// delivers the error callback.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(),
								"登录失败了: " + message, Toast.LENGTH_SHORT).show();
					}
				});

			}

		});
	}

	/**
	 * Closes the screen at once, whatever step of the sign-up chain is in progress.
	 */
	@Override
	public void back(View v) {
		finish();
	}
}
