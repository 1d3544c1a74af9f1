/*
 * Shows a contact's profile and lets the user chat with that contact or delete them. onCreate
 * reads the chat id (USERID) and server id (FRIENDUNO) from the intent, fetches the profile when
 * the server id is present, and binds the result into the views. The top-right button opens a
 * popup whose delete entry removes the contact from the chat service, the local database and the
 * application contact map on a worker thread. It then posts a message to handler, which makes the
 * server-side delete and finishes the screen with RESULT_OK. The talk button opens a chat with the
 * same chat id, and the screen stays registered with EventBus from onCreate until onDestroy.
 */
package com.synedex.horse.ui.club;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.easemob.chat.EMContactManager;
import com.easemob.im.activity.ChatActivity;
import com.easemob.im.domain.User;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.Friend;
import com.synedex.horse.bitmap.KJBitmap;
import com.synedex.horse.bitmap.utils.BitmapCreate;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.event.ContactUserEvent;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.discover.MyFriendActionsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.utils.JSONUtil;
import com.utils.LogUtil;
import com.utils.NoticeMsgUtil;
import com.utils.PopupWindowUtil;
import com.utils.StringUtil;
import com.widget.LoadingDialog;
import com.widget.NoScrollGridView;
import com.widget.roundimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 用于显示用户详情的activity
 */
public class FriendDetailActivity extends BaseActivity implements OnClickListener {
	private TextView rightBtn;

	private Context mContext;
	private Activity mActivity;
	private KJBitmap kjb;

	private TextView txt_name;
	private TextView tvSignature;
	private TextView tvregion_name;
	private TextView tvMark;

	private TextView topTitle;
	private TextView tv_talk;

	// 贴图显示
	private NoScrollGridView gridview;
	private RoundedImageView rimgFriendLogo;

	/**
	 * Chat-service id of the friend, taken from the intent; it is used only to open the chat.
	 */
	private String toChatUsername;
	private LinearLayout ll;
	private String friendUno;
	/**
	 * Built only after the profile loads successfully and holds just the friend's no;
	 * deleteContact reads its username, so it is null until then.
	 */
	private User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// 添加联系人变动监听
		EventBus.getDefault().register(this);

		setContentView(R.layout.activity_friend_detail);

		mActivity = this;
		mContext = this;

		toChatUsername = getIntent().getStringExtra(TransConstant.USERID);
		friendUno = getIntent().getStringExtra(TransConstant.FRIENDUNO);
		if(!StringUtil.isNullOrEmpty(friendUno)){
		// The request is started before initView assigns the views; this still works because the
		// reply callback runs on the main thread only after onCreate has returned.
		loadUserinfo();
		}
		else{
			NoticeMsgUtil.showAppMsg(mActivity, Gravity.CENTER, NoticeMsgUtil.STYLE_CUSTOM,
					"好友信息不同步");
		}

		initView();
	}

	private void boundDataView(Friend friend) {
		txt_name.setText(friend.getNickname());
		tvMark.setText(friend.getSignature());
		tvSignature.setText(friend.getSignature());
		tvregion_name.setText(friend.getCmname());
		rimgFriendLogo.setImageBitmap(BitmapCreate.bitmapFromAssets(mContext,
				friend.getBrand()));
	}

	/**
	 * EventBus接收通讯录联系人变化事件
	 */
	public void onEventMainThread(ContactUserEvent event) {
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 解除通讯录联系人变动监听
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}

	protected void loadUserinfo() {
		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.UNO, friendUno);
		LogUtil.d("FriendDetail post", friendUno);
		// The loading dialog is dismissed in both onSuccess and onFailure, so each request closes
		// its own dialog.
		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPGETUSERINFO,
				new RequestParams(map), new BaseJsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonData, Object response) {
						pd.dismiss();
						LogUtil.d("FriendDetail rev", rawJsonData);
						JSONObject jsonObj = JSONUtil
								.getJSONObject(rawJsonData);
						String code = JSONUtil.getString(jsonObj, "code");
						// For any other code the dialog closes, nothing is bound and user stays
						// null.
						if ("1".equals(code)) {
							String data = JSONUtil.getString(jsonObj, "data");
							java.lang.reflect.Type type = new TypeToken<Friend>() {
							}.getType();
							Friend friend = new Gson().fromJson(data, type);

							// The no from the profile becomes the chat username that the delete
							// popup later removes.
							user = new User();
							user.setUsername(friend.getNo());
							boundDataView(friend);
							
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object errorResponse) {
						pd.dismiss();
						Toast.makeText(mContext,
								mContext.getResources().getString(R.string.load_contacts_failed),
								Toast.LENGTH_SHORT).show();
					}

					@Override
					protected Object parseResponse(String arg0, boolean arg1)
							throws Throwable {
						return null;
					}
				});
	}

	protected void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		topTitle.setText("详细资料");
		rightBtn.setOnClickListener(this);

		tv_talk = (TextView) findViewById(R.id.tv_talk);
		tv_talk.setOnClickListener(this);
		txt_name = (TextView) findViewById(R.id.txt_name);

		tvMark = (TextView) findViewById(R.id.tvMark);

		tvSignature = (TextView) findViewById(R.id.tvSignature);

		tvregion_name = (TextView) findViewById(R.id.tvregion_name);

		// imgFriendLogo
		rimgFriendLogo = (RoundedImageView) findViewById(R.id.rimgFriendLogo);

		kjb = KJBitmap.create();
		// config is reached through the class, so these 520-pixel sizes and the placeholder bitmap
		// are static settings shared by every KJBitmap user, not just kjb.
		KJBitmap.config.width = 520;
		KJBitmap.config.height = 520;
		KJBitmap.config.loadingBitmap = BitmapCreate.bitmapFromResource(
				getResources(), R.drawable.c_ic_nopic, KJBitmap.config.width,
				KJBitmap.config.height);
		gridview = (NoScrollGridView) findViewById(R.id.gv_pictures);
		ll = (LinearLayout) findViewById(R.id.lay_my_profile);
		ll.setOnClickListener(this);

	}

	private void popupW() {
		LayoutInflater layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.popup_friend_solve, null);
		PopupWindow popupWindow = PopupWindowUtil.popupListWindow(mContext,
				view);
		// The popup appears under the top-right button, shifted 20 pixels down; of its three
		// entries, only the delete entry has a body.
		popupWindow.showAsDropDown(rightBtn, 0, 20);
		view.findViewById(R.id.tvMarkFriendName).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				});
		view.findViewById(R.id.tvReportfriend).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				});
		view.findViewById(R.id.tvDelfriend).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// 删除环信好友
						deleteContact(user);

					}
				});

	}

	/**
	 * The handler is created on the main thread at field initialisation. Message 1 carries the
	 * removed friend's uno in obj and starts the server-side delete.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				transDelfriend((String) msg.obj);
				break;

			default:
				break;
			}

		}

	};

	/**
	 * Sends the signed-in user's uno with the friend's uno as funo. Success returns RESULT_OK to
	 * the caller and closes the screen; failure does nothing, so the screen stays open even though
	 * the local contact is already gone.
	 */
	private void transDelfriend(String funo) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.UNO, ECarApplication.getInstance().getUno());
		map.put("funo", funo);
		ECarHttpClient.post(TransConstant.TRANSNAME_DELFRIEND, new RequestParams(map),
				new BaseJsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonData, Object response) {
						FriendDetailActivity.this.setResult(RESULT_OK);
			            finish();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object errorResponse) {

					}

					@Override
					protected Object parseResponse(String arg0, boolean arg1)
							throws Throwable {
						return null;
					}
				});

	}

	/**
	 * 删除联系人
	 * 
	 * @param tobeDeleteUser
	 */
	public void deleteContact(final User tobeDeleteUser) {
		// Runs on a worker thread in a fixed order: chat service first, then the local table, then
		// the in-memory contact map. If the chat-service call throws, no local data is touched and
		// only a toast appears.
		final ProgressDialog pd = new ProgressDialog(mActivity);
		pd.setMessage("正在删除...");
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					EMContactManager.getInstance().deleteContact(
							tobeDeleteUser.getUsername());
					// 删除db和内存中此用户的数据
					UserDao dao = new UserDao(mActivity);
					dao.deleteContact(tobeDeleteUser.getUsername());
					ECarApplication.getInstance().getContactList().remove(tobeDeleteUser.getUsername());
					 
					runOnUiThread(new Runnable() {
						public void run() {
							//更新好友列表
							handler.sendMessage(handler.obtainMessage(1, friendUno));
							pd.dismiss();
						}
					});
				} catch (final Exception e) {
					runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							Toast.makeText(mActivity, "删除失败: " + e.getMessage(), Toast.LENGTH_SHORT)
									.show();
						}
					});

				}

			}
		}).start();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rightBtn:
			popupW();
			break;
		case R.id.lay_my_profile:
			showActivity(this, MyFriendActionsActivity.class);
			break;
		case R.id.tv_talk:
			Intent intent = new Intent(mActivity, ChatActivity.class);
			intent.putExtra(TransConstant.USERID, toChatUsername);
			intent.putExtra("chatType", 1);
			skipActivity(this, intent);
			break;
		default:
			break;
		}
	}
}
