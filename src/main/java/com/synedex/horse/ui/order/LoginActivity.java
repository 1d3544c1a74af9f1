/*
 * Logs a user in with a mobile number and an SMS code that serves as the password. getAuthcode
 * requests the code and starts a 60-second countdown on its button. preLogin checks the inputs and
 * calls transLogin, whose success stores user, car and city data and then logs into the chat
 * server through the handler and loginIM. After the chat login, loginDone posts the number and
 * code as a MobileEvent and closes the screen. The handler keeps the countdown and the later login
 * steps on the thread that created it.
 */
package com.synedex.horse.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.im.activity.RegisterActivity;
import com.easemob.im.ECarHXSDKHelper;
import com.easemob.util.EMLog;
import com.google.gson.Gson;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.MobileBean;
import com.synedex.horse.config.Constant;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.CarDao;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.event.MobileEvent;
import com.synedex.horse.push.PushService;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.home.HomeFrameActivity;
import com.utils.JSONUtil;
import com.utils.SPreferUtil;
import com.utils.StringUtil;
import com.utils.device.DeviceUtils;
import com.widget.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 登录：手机号 + 短信验证码（验证码即登录密码）
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Message codes for the handler: a one-second countdown tick, the chat login step and the
	 * final completion step.
	 */
	private static final int HANDLE_TIME_DELAYED = 1, HANDLE_LOGIN_IM = 2,
			HANDLE_LOGIN_DONE = 3;

	private Context mContext;
	private Activity mActivity;
	private TextView topTitle;
	private EditText etMobile, etValidateCode;
	private TextView tvValidate, btnLogin, tvRegister;
	/**
	 * Seconds left before a new code can be requested; reset to 60 on each request and lowered by
	 * one on each tick.
	 */
	private int recLen = 60;
	private String mobile, authcode;
	/**
	 * Loading dialog for the whole login sequence, created in transLogin and dismissed by
	 * loginDone or by whichever step fails.
	 */
	private LoadingDialog pd;

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLE_TIME_DELAYED:
				// Each tick lowers the count and reschedules itself while the count stays above 0.
				// For example, from 60 the first tick shows 59, and the tick that reaches 0 shows
				// the retry text and makes the button clickable again.
				recLen--;
				if (recLen > 0) {
					tvValidate.setText(recLen + "");
					handler.sendMessageDelayed(
							handler.obtainMessage(HANDLE_TIME_DELAYED), 1000);
				} else {
					tvValidate.setText("重新获取校验码");
					tvValidate.setClickable(true);
				}
				break;
			case HANDLE_LOGIN_IM:
				// 聊天账号：手机号同时作用户名和密码
				loginIM(mobile, mobile);
				break;
			case HANDLE_LOGIN_DONE:
				loginDone();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		mContext = this;
		mActivity = this;
		initView();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// 注册页登录新会员后关闭：像登录完成一样返回
		if (ECarHXSDKHelper.getInstance().isLogined()) {
			close();
		}
	}

	private void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		topTitle.setText(R.string.scr_login_title);
		etMobile = (EditText) findViewById(R.id.etMobile);
		etValidateCode = (EditText) findViewById(R.id.etValidateCode);
		tvValidate = (TextView) findViewById(R.id.tvValidate);
		btnLogin = (TextView) findViewById(R.id.btnLogin);
		tvRegister = (TextView) findViewById(R.id.tvRegister);
		tvValidate.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
		tvRegister.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvValidate:
			getAuthcode();
			break;
		case R.id.btnLogin:
			preLogin();
			break;
		case R.id.tvRegister:
			showActivity(mActivity, RegisterActivity.class);
			break;
		}
	}

	/**
	 * 获取验证码，60秒后可重新获取
	 */
	private void getAuthcode() {
		mobile = etMobile.getText().toString().trim();
		if (!StringUtil.isMobileNO(mobile)) {
			Toast.makeText(mActivity, "请检查手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		// The countdown starts before the request is sent and runs whatever the outcome. The
		// button stays unclickable until the countdown ends, which blocks repeated requests.
		recLen = 60;
		tvValidate.setClickable(false);
		tvValidate.setText(recLen + "");
		handler.sendMessageDelayed(handler.obtainMessage(HANDLE_TIME_DELAYED), 1000);

		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.MOBILE, mobile);
		final LoadingDialog dialog = LoadingDialog.createDialog(mActivity);
		dialog.setMessage("验证码正在发送...");
		dialog.show();
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPCREATEAUTHCODE,
				new RequestParams(map), new BaseJsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						dialog.dismiss();
						JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jsonObject, "code");
						String msg = JSONUtil.getString(jsonObject, "msg");
						if ("1".equals(code)) {
							etValidateCode.requestFocus();
							Toast.makeText(mActivity, "验证码已发送到您的手机...",
									Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData, Object errorResponse) {
						dialog.dismiss();
						Toast.makeText(mActivity,
								getResources().getString(R.string.load_contacts_failed),
								Toast.LENGTH_LONG).show();
					}

					@Override
					protected Object parseResponse(String rawJsonData, boolean isFailure)
							throws Throwable {
						return null;
					}
				});
	}

	private void preLogin() {
		mobile = etMobile.getText().toString().trim();
		authcode = etValidateCode.getText().toString().trim();
		// The number is checked before the code, so only one message shows per tap and focus moves
		// to the first bad field.
		if (!StringUtil.isMobileNO(mobile)) {
			Toast.makeText(mActivity, "您的手机号可能不小心输错了！", Toast.LENGTH_SHORT).show();
			etMobile.requestFocus();
		} else if (StringUtil.isNullOrEmpty(authcode)) {
			Toast.makeText(mActivity, "请输入验证码", Toast.LENGTH_SHORT).show();
			etValidateCode.requestFocus();
		} else {
			transLogin(mobile, authcode);
		}
	}

	/**
	 * 登录（验证码作密码），保存用户、车辆与城市信息
	 */
	private void transLogin(final String name, String pwd) {
		RequestParams params = new RequestParams();
		params.add(Constant.NO, name);
		params.add(Constant.PASSWORD, pwd);
		params.add(Constant.DEVICEID, SPreferUtil.getAndroid_ID(mContext));
		// The button stays disabled until a failure path re-enables it, so a second tap cannot
		// start a parallel login.
		btnLogin.setEnabled(false);
		pd = LoadingDialog.createDialog(mActivity);
		pd.setMessage("正在登录...");
		pd.show();
		ECarHttpClient.post(TransConstant.TRANSNAME_LOGIN, params, new BaseJsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
				JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
				String code = JSONUtil.getString(jsonObject, "code");
				String msg = JSONUtil.getString(jsonObject, "msg");
				if ("1".equals(code)) {
					String userinfo = JSONUtil.getString(jsonObject, "data");
					String carinfo = JSONUtil.getString(jsonObject, "data1");
					// The data field is parsed into a map to read uno, no, nickname, city, region
					// and community; UserDao stores the raw JSON string itself.
					Map<String, String> userMap = new Gson().fromJson(userinfo, HashMap.class);
					String uno = userMap.get(TransConstant.UNO);
					String no = userMap.get(TransConstant.NO);

					UserDao uDao = new UserDao(mContext);
					uDao.saveUser(userinfo);
					Map<String, String> cur = new HashMap<String, String>();
					cur.put(Constant.NO, no);
					cur.put(Constant.UNO, uno);
					uDao.saveUserNo(cur);
					// Car data is optional; only when it is present is it saved and its brand
					// written to the user preferences.
					if (!StringUtil.isNullOrEmpty(carinfo)) {
						CarDao carDao = new CarDao(mContext);
						carDao.save(carinfo);
						Map<String, String> carMap = new Gson().fromJson(carinfo, HashMap.class);
						if (carMap != null) {
							SPreferUtil.writeStr(mContext, SPreferUtil.FILE_USER,
									TransConstant.BRAND, carMap.get(TransConstant.BRAND));
						}
					}

					SPreferUtil.writeStr(mContext, SPreferUtil.FILE_USER, TransConstant.CITY_CODE,
							userMap.get(TransConstant.CITY));
					SPreferUtil.writeStr(mContext, SPreferUtil.FILE_USER, TransConstant.REGIONNO,
							userMap.get(TransConstant.REGIONNO));
					SPreferUtil.writeStr(mContext, SPreferUtil.FILE_USER, TransConstant.USERNAME, name);
					SPreferUtil.writeStr(mContext, SPreferUtil.FILE_USER, TransConstant.COMMUNITY,
							userMap.get(TransConstant.COMMUNITY));
					// Marks the session as logged in within preferences; the chat login that
					// follows may still fail.
					SPreferUtil.writeBoo(mContext, SPreferUtil.FILE_USER, Constant.IS_LOGINED, true);

					String nickname = userMap.get(TransConstant.NICKNAME);
					// Falls back to the mobile number when the server gives no nickname; loginIM
					// later pushes this value to the chat server.
					ECarApplication.currentUserNick = StringUtil.isNullOrEmpty(nickname) ? name : nickname;

					// The chat login is started by posting a message to the handler's thread
					// rather than by a direct call.
					handler.sendMessage(handler.obtainMessage(HANDLE_LOGIN_IM));
				} else if (EventBus.getDefault().hasSubscriberForEvent(MobileEvent.class)) {
					// 下单页面只要验证手机号：未注册的号码连同验证码交给下单页面，随订单提交
					loginDone();
				} else {
					pd.dismiss();
					btnLogin.setEnabled(true);
					Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
					Object errorResponse) {
				pd.dismiss();
				btnLogin.setEnabled(true);
				Toast.makeText(mContext, getResources().getString(R.string.load_contacts_failed),
						Toast.LENGTH_LONG).show();
			}

			@Override
			protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
				return null;
			}
		});
	}

	/**
	 * 登录聊天服务器，载入好友列表
	 */
	private void loginIM(final String currentUsername, final String currentPassword) {
		// The chat account name and password both equal the mobile number. On success the
		// credentials are kept in ECarApplication and contacts are loaded, with a failure there
		// only logged. The nickname is then updated, and the push service starts only when a
		// network is available.
		EMChatManager.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

			@Override
			public void onSuccess() {
				ECarApplication.getInstance().setUserName(currentUsername);
				ECarApplication.getInstance().setPassword(currentPassword);
				try {
					ECarApplication.hxSDKHelper.loadContactsFromServer();
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (!EMChatManager.getInstance().updateCurrentUserNick(ECarApplication.currentUserNick)) {
					EMLog.e("LoginActivity", "update current user nick fail");
				}
				if (DeviceUtils.getNetWorkType(mContext) != DeviceUtils.NETTYPE_NONE) {
					PushService.actionStart(getApplicationContext());
				}
				// Completion goes through the handler and errors go through runOnUiThread, so the
				// dialog, button and toast work runs on the UI thread.
				handler.sendMessage(handler.obtainMessage(HANDLE_LOGIN_DONE));
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, final String message) {
				runOnUiThread(new Runnable() {
					public void run() {
						pd.dismiss();
						btnLogin.setEnabled(true);
						Toast.makeText(getApplicationContext(), "登录失败: " + message,
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

	/**
	 * 登录完成：把手机号和验证码交给打开本页的下单页面，然后返回
	 */
	private void loginDone() {
		// The MobileEvent carries the entered number and code to any subscriber. It is posted both
		// after a full login and when an unregistered number is handed to an ordering screen.
		pd.dismiss();
		MobileBean mobileBean = new MobileBean();
		mobileBean.setMobileNo(mobile);
		mobileBean.setAuthcode(authcode);
		EventBus.getDefault().post(new MobileEvent(mobileBean));
		close();
	}

	/**
	 * 返回打开本页的界面；本页是任务的根时打开首页
	 */
	private void close() {
		// When no earlier screen exists in the task, HomeFrameActivity is started first, so
		// finishing does not leave the user outside the app.
		if (isTaskRoot()) {
			startActivity(new Intent(mContext, HomeFrameActivity.class));
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		// Stops pending countdown ticks so they no longer touch the views after the screen is
		// gone.
		handler.removeMessages(HANDLE_TIME_DELAYED);
		super.onDestroy();
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}
}
