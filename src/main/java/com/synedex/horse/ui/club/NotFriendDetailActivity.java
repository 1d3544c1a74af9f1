/*
 * Shows the profile of a user who is not yet a contact, passed as a serialized Friend under
 * "user", and lets the current user send a friend request. Tapping the add view opens a dialog;
 * confirming stores the typed text in reason and calls addContact. addContact rejects the user's
 * own account and anyone already in the contact list, then sends the request through the chat SDK
 * on a worker thread. On success it posts message 1 to handler, which reports the new pair to the
 * server with addNewFriend. In both outcomes the worker then sets RESULT_OK and finishes the
 * screen.
 */
package com.synedex.horse.ui.club;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.easemob.chat.EMContactManager;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.Friend;
import com.synedex.horse.bitmap.KJBitmap;
import com.synedex.horse.bitmap.utils.BitmapCreate;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.utils.LogUtil;
import com.utils.NoticeMsgUtil;
import com.widget.roundimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

/**
 * <p>
 * 朋友详细信息页面
 * <p/>
 */
public class NotFriendDetailActivity extends BaseActivity implements View.OnClickListener{
	private Activity mActivity;
	private Context mContext;
	private TextView topTitle;
	private TextView rightBtn;

	private TextView tvAddfriend;
	private TextView txt_name;
	private TextView txtCommunityName;
	private TextView tvMark;
	private RoundedImageView roundImageView;

    //传递过来的好友
	private Friend friend;
	/**
	 * Request text from the dialog; it is written on the UI thread before addContact starts the
	 * worker thread that reads it.
	 */
	private String reason;
	private KJBitmap kjb;

	private int SHOW_PIC_MAX = 3;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_not_detail);

		// friend must be read from the Intent before initView, which uses it to fill the avatar
		// and text fields.
		mActivity = this;
		mContext = this;
		//获取Intent中的值
        friend=(Friend)this.getIntent().getSerializableExtra("user");

        //初始化界面
		initView();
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
	}
	@Override
	public void changeFragment(BaseFragment targetFragment) {

	}

	protected void initView(){
		topTitle=(TextView)findViewById(R.id.topTitle);
		rightBtn=(TextView)findViewById(R.id.rightBtn);
		topTitle.setText("详细资料");
		rightBtn.setOnClickListener(this);

		tvAddfriend=(TextView)findViewById(R.id.tvAddfriend);
			txt_name=(TextView)findViewById(R.id.txt_name);
		txtCommunityName=(TextView)findViewById(R.id.txtCommunityName);
		tvMark=(TextView)findViewById(R.id.tvMark);
		tvAddfriend.setOnClickListener(this);

		roundImageView=(RoundedImageView)findViewById(R.id.img_profile);
		roundImageView.setOnClickListener(this);
        // The avatar comes from assets and is chosen by brand, the same way as in the nearby list
        // rows.
        roundImageView.setImageBitmap(BitmapCreate.bitmapFromAssets(mContext, friend.getBrand()));
		txt_name.setText(friend.getNickname());
		tvMark.setText(friend.getSignature());
		txtCommunityName.setText(friend.getCmname());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvAddfriend:
				// A new EditText is made on each click; its text is read only when Confirm is
				// pressed, and Cancel closes the dialog with no request.
				final EditText et = new EditText(v.getContext());
				AlertDialog.Builder builder = new AlertDialog.Builder(
						v.getContext())
						.setTitle("请输入请求")
						.setView(et)
						.setPositiveButton("确认",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int which) {
										reason = et.getText().toString();
										addContact(friend);
									}
								}).setNegativeButton("取消", null);
				builder.show();
				break;


		}
	}
	/**
	 * 添加contact
	 *
	 * @param contact 要添加的用户
	 */
	public void addContact(final Friend contact) {
		// The user's own name is compared with contact.getNo(), the same value the contact map is
		// keyed by and the SDK request is sent to.
		if (ECarApplication.getInstance().getUserName().equals(contact.getNo())) {
			// Both early returns show an alert activity with a message and stop before the
			// progress dialog is created.
			startActivity(new Intent(this, com.easemob.im.activity.AlertDialog.class).putExtra("msg",
					"不能添加自己"));
			return;
		}

		if (ECarApplication.getInstance().getContactList().containsKey(
				contact.getNo())) {
			//提示已在好友列表中
			startActivity(new Intent(this, com.easemob.im.activity.AlertDialog.class).putExtra(
					"msg", "此用户已是你的好友"));
			return;
		}
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在发送请求...");
		// Touching outside cannot close the progress dialog; it is closed on the UI thread in both
		// the success and failure branches.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		// The SDK call blocks, so it runs off the main thread, and every UI change goes back
		// through runOnUiThread.
		new Thread(new Runnable() {
			public void run() {

				try {
					// 调用sdk发送请求
					EMContactManager.getInstance().addContact(contact.getNo(), reason);
					runOnUiThread(new Runnable() {
						public void run() {
							// Passes the friend's uno to handler as message 1, which makes handler
							// call addNewFriend on the main thread.
							handler.sendMessage(handler.obtainMessage(1, contact.getUno()));
							progressDialog.dismiss();
							NoticeMsgUtil.showAppMsg(mActivity, Gravity.CENTER,
									NoticeMsgUtil.STYLE_CUSTOM, "添加好友成功,等待对方同意!");
						}
					});
				} catch (final Exception e) {
					runOnUiThread(new Runnable() {
						public void run() {
							progressDialog.dismiss();
							NoticeMsgUtil.showAppMsg(mActivity, Gravity.CENTER,
									NoticeMsgUtil.STYLE_ALERT, "请求添加好友失败:"+ e.getMessage());
						}
					});
				}
				// Reached after both the success and failure branches, so the screen closes with
				// RESULT_OK either way.
				setResult(RESULT_OK);
				finish();
			}
		}).start();
	}

    /**
     * Made while the activity is built on the main thread, so its messages are handled there; only
     * what == 1 does anything.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    addNewFriend((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    private void addNewFriend(String funo){
        Map<String, String> map = new HashMap<String, String>();
        // Sends the current user's uno and the friend's uno under "funo"; the reply is only
        // written to the log.
        map.put(TransConstant.UNO, ECarApplication.getInstance().getUno());
        map.put("funo", funo);

		LogUtil.d("transNewFriend poas", map.toString());
        ECarHttpClient.post(TransConstant.TRANSNAME_NEWFRIEND,
                new RequestParams(map),
                new BaseJsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String rawJsonResponse, Object response) {
						LogUtil.d("transNewFriend rec", rawJsonResponse);
					}
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable,
                                          String rawJsonData, Object errorResponse) {

                    }

                    @Override
                    protected Object parseResponse(String rawJsonData,
                                                   boolean isFailure) throws Throwable {
                        return null;
                    }
                });
    }


}
