/*
 * Shows the settings screen, with three switches for new-message notices, private letters and
 * hiding, plus account and logout entries and a click handler for feedback, help and about.
 * onCreate loads the saved switch states from the settings preference file, binds the views, then
 * fetches the chat options that the new-message switch changes. Each switch change posts its flag
 * and the user's uno to its own server transaction through subTrans. subTrans shows a loading
 * dialog and saves the new state locally only when the server answers with result "1". Logout goes
 * through the application's chat logout and, on success, clears login state and opens the login
 * screen.
 */
package com.synedex.horse.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.easemob.EMCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.synedex.horse.ECarActivityManager;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.CarBean;
import com.synedex.horse.bitmap.utils.BitmapCreate;
import com.synedex.horse.config.Constant;
import com.synedex.horse.db.CarDao;
import com.synedex.horse.push.PushService;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.comm.EditActivity;
import com.synedex.horse.ui.home.IntroduceWebView;
import com.synedex.horse.ui.order.LoginActivity;
import com.utils.JSONUtil;
import com.utils.SPreferUtil;
import com.utils.StringUtil;
import com.utils.SwitchButton;
import com.widget.LoadingDialog;
import com.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
	private SwitchButton ckboxNotifyNewMessage, ckboxNotifyPrivateMessage,
			ckboxNotifyHide;
	private boolean booNewMessage, booPrivateMessage,
			booHide;
	/**
	 * String forms of the switch states, "1" for on and "0" for off, sent as request parameters.
	 */
	private String msgflag, pletterflag,
			hideflag;
	private Context mContext;
	private RelativeLayout relB_account;
	private TextView topTitle, rightBtn;
	private RoundImageView imgHead;
	private String uno;
	private Button logoutBtn;
	/**
	 * Fetched in initHXView; the new-message listener edits and reapplies this object, and
	 * onCreate sets it before the user can touch that switch.
	 */
	private EMChatOptions chatOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tt_fragment_setting);
		mContext = this;
		// Read before initView because every switch listener sends uno and onResume looks up the
		// car by it.
		uno = ECarApplication.getInstance().getUno();
		initData();
		initView();
		initHXView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the avatar shows the brand image of the car now stored for uno;
		// if no car is found the image is left as it was.
		CarDao carDao = new CarDao(this);
		CarBean car = carDao.getCarByUno(uno);
		if (!StringUtil.isNullOrEmpty(car)) {
			imgHead.setImageBitmap(BitmapCreate.bitmapFromAssets(mContext,
					car.getBrand()));
		}
	}

	@Override
	public void changeFragment(BaseFragment target) {
	}

	private void initData() {
		// Missing keys default to on for new messages and private letters, and off for hiding.
		booNewMessage = SPreferUtil.readBoolean(this,
				SPreferUtil.PREF_FILENAME_PER_SETTTING, Constant.BOONEWMESSAGE,
				true);
		booPrivateMessage = SPreferUtil.readBoolean(this,
				SPreferUtil.PREF_FILENAME_PER_SETTTING,
				Constant.BOOPRIVATEMESSAGE, true);
		booHide = SPreferUtil.readBoolean(this,
				SPreferUtil.PREF_FILENAME_PER_SETTTING, Constant.BOOHIDE, false);

	}
	

	private void initView() {
		relB_account = (RelativeLayout) findViewById(R.id.relB_account);
		relB_account.setOnClickListener(this);
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		topTitle.setText("设置");
		rightBtn.setOnClickListener(this);
		imgHead = (RoundImageView) findViewById(R.id.img_myhead);
		ckboxNotifyNewMessage = (SwitchButton) findViewById(R.id.ckboxNotifyNewMessage);
		ckboxNotifyPrivateMessage = (SwitchButton) findViewById(R.id.ckboxNotifyPrivateMessage);
		ckboxNotifyHide = (SwitchButton) findViewById(R.id.ckboxNotifyHide);

		// States are set before any listener is attached, so these initial values cannot trigger a
		// server request.
		ckboxNotifyNewMessage.setState(booNewMessage);
		ckboxNotifyPrivateMessage.setState(booPrivateMessage);
		ckboxNotifyHide.setState(booHide);
		ckboxNotifyNewMessage
				.setOnChangeListener(new SwitchButton.OnChangeListener() {
					@Override
					public void onChange(SwitchButton sb, boolean state) {
						booNewMessage = state;
						msgflag = state ? "1" : "0";
						if (state) {// 开启新消息通知
							// Both branches push the flag to the chat manager's options and to the
							// helper model's message-notification setting; the server request
							// below is sent either way.
							chatOptions.setNotificationEnable(true);
							EMChatManager.getInstance().setChatOptions(
									chatOptions);
							HXSDKHelper.getInstance().getModel()
									.setSettingMsgNotification(true);
						} else {// 关闭新消息通知
							chatOptions.setNotificationEnable(false);
							EMChatManager.getInstance().setChatOptions(
									chatOptions);
							HXSDKHelper.getInstance().getModel()
									.setSettingMsgNotification(false);
						}
						Map<String, String> params = new HashMap<String, String>();
						params.put("msgflag", msgflag);
						params.put(Constant.UNO, uno);
						// Flag 0 tells subTrans to save BOONEWMESSAGE on success; the
						// private-letter switch uses 1 and the hide switch uses 2.
						subTrans("vipmysettingup", params, 0);
					}
				});
		ckboxNotifyPrivateMessage
				.setOnChangeListener(new SwitchButton.OnChangeListener() {
					@Override
					public void onChange(SwitchButton sb, boolean state) {
						booPrivateMessage = state;
						pletterflag = state ? "1" : "0";
						Map<String, String> params = new HashMap<String, String>();
						params.put("pletterflag", pletterflag);
						params.put(Constant.UNO, uno);
						subTrans("vipsettingletter", params, 1);
					}
				});
		ckboxNotifyHide.setOnChangeListener(new SwitchButton.OnChangeListener() {
			@Override
			public void onChange(SwitchButton sb, boolean state) {
				booHide = state;
				hideflag = state ? "1" : "0";
				Map<String, String> params = new HashMap<String, String>();
				params.put("hideflag", hideflag);
				params.put(Constant.UNO, uno);
				subTrans("vipsettinghide", params, 2);
			}
		});
	}

	/**
	 * Posts params to the named transaction. On success trans_flag picks which preference to save:
	 * 0 is new message, 1 is private letter, and any other value is hide. The loading dialog is
	 * dismissed on both success and failure.
	 */
	private void subTrans(String transname, final Map<String, String> params,
			final int trans_flag) {
		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();

		ECarHttpClient.post(transname, new RequestParams(params),
				new BaseJsonHttpResponseHandler<Object>() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						pd.dismiss();
						// The raw body is parsed here because parseResponse below returns null, so
						// response carries nothing.
						JSONObject json = JSONUtil
								.getJSONObject(rawJsonResponse);
						String result = JSONUtil
								.getString(json, Constant.RESULT);

						// Any other result dismisses the dialog with no toast and leaves the
						// stored value unchanged, while the switch and its field keep the new
						// state.
						if (result.equals("1")) {

							// The field is read when the response arrives, so a second toggle
							// before then saves the later value.
							if (trans_flag == 0)
								SPreferUtil.writeBoo(SettingsActivity.this.mContext,
								SPreferUtil.PREF_FILENAME_PER_SETTTING,
								Constant.BOONEWMESSAGE, booNewMessage);
							else if (trans_flag == 1)
								SPreferUtil.writeBoo(SettingsActivity.this.mContext,
										SPreferUtil.PREF_FILENAME_PER_SETTTING,
										Constant.BOOPRIVATEMESSAGE, booPrivateMessage);
							else
								SPreferUtil.writeBoo(SettingsActivity.this.mContext,
										SPreferUtil.PREF_FILENAME_PER_SETTTING,
										Constant.BOOHIDE, booHide);
							Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG)
									.show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object errorResponse) {
						pd.dismiss();
						Toast.makeText(
								mContext,
								getResources().getString(
										R.string.load_contacts_failed),
								Toast.LENGTH_LONG).show();
					}

					@Override
					protected Object parseResponse(String rawJsonData, boolean isFailure)
							throws Throwable {
						return null;
					}
				});
	}

	/**
	 * 初始化环信View
	 */
	private void initHXView() {
		logoutBtn = (Button) findViewById(R.id.btn_logout);
		// The button gets the logout label only when a chat user is logged in; otherwise it keeps
		// its layout text.
		if (!StringUtil.isNullOrEmpty(EMChatManager.getInstance()
				.getCurrentUser())) {
			logoutBtn.setText(getString(R.string.button_logout));
		}
		logoutBtn.setOnClickListener(this);
		chatOptions = EMChatManager.getInstance().getChatOptions();
	}

	/**
	 * Feedback opens EditActivity with a title. Help and about open IntroduceWebView with a title
	 * and the matching URL constant as extras.
	 */
	public void clickAction(View view) {
		switch (view.getId()) {
		case R.id.relFeedback:
			Bundle b = new Bundle();
			b.putString(Constant.TITLE, "反馈意见");
			showActivity(this, EditActivity.class, b);
			break;
		case R.id.relHelp:
			Intent iHelp = new Intent(mContext, IntroduceWebView.class);
			// NEW_TASK is added because the start goes through mContext.
			iHelp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bHelp = new Bundle();
			bHelp.putString(Constant.TITLE, "帮助");
			bHelp.putString(Constant.URL, Constant.URL_HELP);
			iHelp.putExtras(bHelp);
			mContext.startActivity(iHelp);
			break;
		case R.id.relAbout:
			Intent intent = new Intent(mContext, IntroduceWebView.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bAbout = new Bundle();
			bAbout.putString(Constant.TITLE, "关于");
			bAbout.putString(Constant.URL, Constant.URL_ABOUT);
			intent.putExtras(bAbout);
			mContext.startActivity(intent);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.relB_account:
			showActivity(this, AccountActivity.class);
			break;
		case R.id.btn_logout:
			logout();
			break;
		}
	}

	void logout() {
		final LoadingDialog pd = LoadingDialog.createDialog(mContext);
		pd.setMessage("正在退出登陆..");
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		// The loading dialog cannot be dismissed by an outside touch, so it stays until the logout
		// callback answers.
		ECarApplication.getInstance().logout(new EMCallBack() {
			@Override
			public void onSuccess() {
				// Both outcomes post their work with runOnUiThread, so the dialog, toast and
				// activity changes run on the UI thread whichever thread calls back.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						pd.dismiss();
						// 结束接受消息服务
						PushService.actionStop(getApplicationContext());
						// Clears the login flag and resets the cancelednewversion flag in the user
						// preference file.
						SPreferUtil.writeBoo(mContext, SPreferUtil.FILE_USER,
								Constant.IS_LOGINED, false);
						SPreferUtil.writeBoo(mContext, SPreferUtil.FILE_USER,
								"cancelednewversion", false);
						// All tracked activities finish before the login screen starts, so it
						// opens with none of them behind it.
						ECarActivityManager.getInstance().finishAllActivity();
						startActivity(new Intent(mContext, LoginActivity.class));
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, String message) {
				// On error the user stays logged in; only the dialog closes and a retry toast is
				// shown.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						pd.dismiss();
						Toast.makeText(mContext, "退出登录失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

}
