/*
 * Lets the user search for other users by a query string and open a detail screen for a result,
 * with a separate path that sends a contact request. A click on rightBtn runs onClick, then
 * searchContact, then loadContact, which posts the city number and query to the server. The
 * success callback refills mFriends, the list that backs the adapter, and refreshes it. initView
 * must run before any search, because it creates the adapter and the views that both search
 * methods use. addContact makes its blocking request on a worker thread and reports the result
 * back on the UI thread.
 */
package com.easemob.im.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.easemob.chat.EMContactManager;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.Friend;
import com.synedex.horse.bitmap.utils.BitmapCreate;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.club.NotFriendDetailActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.utils.JSONUtil;
import com.utils.NoticeMsgUtil;
import com.utils.StringUtil;
import com.widget.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class AddContactActivity extends BaseActivity implements OnClickListener {
	private EditText query;
	private ImageButton clearSearch;
	private ImageView avatar;
	private InputMethodManager inputMethodManager;
	private String toAddUsername;
	private String reason;
	private ProgressDialog progressDialog;
	private TextView topTitle;
	private TextView rightBtn;
	private ListView lvSearchFriends;
	private CommonAdapter adapter;
	/**
	 * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
	 * keeps seeing the same list object.
	 */
	private List<Friend> mFriends = new ArrayList<Friend>();
	private String querystr;
	/**
	 * Both hold this activity so that anonymous listeners and callbacks can reach it without
	 * qualifying the outer class.
	 */
	private Context mContext;
	private Activity mActivity;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		mContext = this;
		setContentView(R.layout.activity_add_contact);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		initView();
	}

	/**
	 * Binds the views, sets the title and button text, and wires the listeners; the clear handler
	 * and the list's adapter both depend on the fields assigned here.
	 */
	private void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);

		topTitle.setText("添加好友");
		rightBtn.setText("查找");
		rightBtn.setOnClickListener(this);

		lvSearchFriends = (ListView) findViewById(R.id.lvSearchFriends);
		query = (EditText) findViewById(R.id.query);
		clearSearch = (ImageButton) findViewById(R.id.search_clear);

		query.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Shows the clear button only while the query holds at least one character.
				if (s.length() > 0) {
					clearSearch.setVisibility(View.VISIBLE);
				} else {
					clearSearch.setVisibility(View.INVISIBLE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		clearSearch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Hides the keyboard only when the window is not in the hidden soft-input state
				// and some view has focus; the null check guards the getWindowToken call on the
				// focused view.
				if (((Activity) mContext).getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						&& ((Activity) mContext).getCurrentFocus() != null)
					imm.hideSoftInputFromWindow(((Activity) mContext)
							.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				query.getText().clear();
				// Clearing the query also empties the result list and refreshes it, so stale
				// results are never left under an empty search box.
				mFriends.clear();
				adapter.notifyDataSetChanged();
			}
		});

		adapter = new CommonAdapter<Friend>(mContext, mFriends,
				R.layout.activity_add_contact_item) {
			@Override
			public void convert(ViewHolder helper, Friend item) {
				helper.setText(R.id.tvContactName, item.getNickname());
				helper.setText(R.id.tvBrand, item.getBrandname());
				helper.setText(R.id.tvCarNumber,
						StringUtil.getHideCarNumber(item.getLiceplatno()));
				// The distance is a metre count held as a string; nothing is shown when it is null
				// or empty.
				String distanceMeter = item.getDistance();
				if (!StringUtil.isNullOrEmpty(distanceMeter)) {
					double distance = Double.parseDouble(distanceMeter);
					// Values above 1000 switch to kilometres, so "1534" becomes 1.534 before
					// StringUtil.roundTo3Decimals and is shown in Km. "800" stays in metres and
					// shows as "800.0 m", because the double is concatenated as is, and exactly
					// 1000 also stays in metres.
					if (distance > 1000) {
						distance = distance / 1000;
						distance = StringUtil.roundTo3Decimals(distance);
						helper.setText(R.id.tvDistance, distance + " Km");
					} else {
						helper.setText(R.id.tvDistance, distance + " m");
					}
				}

				// The avatar is a bitmap loaded from assets, keyed by the friend's brand value.
				helper.setRoundImageViewByBitmap(
						R.id.img_myhead,
						BitmapCreate.bitmapFromAssets(mContext,
								item.getBrand()));
			}

		};

		lvSearchFriends.setAdapter(adapter);
		lvSearchFriends.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Friend user = (Friend) parent.getItemAtPosition(position);
				// Tapping your own entry or an existing contact only shows a centred alert; any
				// other user opens NotFriendDetailActivity.
				if (ECarApplication.getInstance().getUserName()
						.equals(user.getNo())) {
					NoticeMsgUtil.showAppMsg(mActivity,
							Gravity.CENTER, NoticeMsgUtil.STYLE_ALERT, "不能添加自己");
					return;
				}

				if (ECarApplication.getInstance().getContactList()
						.containsKey(user.getNo())) {
					// 已在好友列表中，无需添加
					NoticeMsgUtil.showAppMsg(mActivity,
							Gravity.CENTER, NoticeMsgUtil.STYLE_ALERT, "此用户已是你的好友");
					return;
				}

				// 进行详细信息查看
				Intent intent = new Intent(mActivity,
						NotFriendDetailActivity.class);
				Bundle bundle = new Bundle();
				// putSerializable only accepts a Serializable, so Friend must stay Serializable
				// for this to compile.
				bundle.putSerializable("user", user);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	public void searchContact() {
		querystr = query.getText().toString().trim();
		String strFind = rightBtn.getText().toString();
		// The search runs only when the button label equals the button_search string resource. An
		// empty trimmed query opens an alert instead of sending a request.
		if (getString(R.string.button_search).equals(strFind)) {

			toAddUsername = querystr;

			if (TextUtils.isEmpty(querystr)) {
				startActivity(new Intent(this, AlertDialog.class).putExtra(
						"msg", "请输入用户名"));
				return;
			}
			loadContact();
		}
	}

	private void loadContact() {
		// Request body holds the current city number from the application singleton together with
		// the trimmed query.
		Map<String, String> postData = new HashMap<String, String>();
		postData.put(TransConstant.CITY, ECarApplication.getInstance()
				.getCityNo());
		postData.put(TransConstant.QUERYSTR, querystr);

		final LoadingDialog pd = LoadingDialog.createDialog(mContext);
		String loading = getResources().getString(R.string.loading);
		pd.setMessage(loading);
		pd.show();

		ECarHttpClient.post(TransConstant.TRANSNAME_VIPSEARCHFRIEND,
				new RequestParams(postData),
				new BaseJsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseString, Object response) {
						pd.dismiss();
						// parseResponse returns null, so the response argument is always null here
						// and the raw responseString is parsed instead.
						JSONObject result = JSONUtil.getJSONObject(responseString);
						String data = JSONUtil.getString(result, "data");
						String code = JSONUtil.getString(result, "code");
						String msg = JSONUtil.getString(result, "msg");
						// Only code "1" counts as success; any other code shows the server's msg
						// as a toast and leaves the current results unchanged.
						if ("1".equals(code)) {
							Type type = new TypeToken<List<Friend>>() {
							}.getType();
							// The data field is read as a JSON array of Friend through a
							// TypeToken. The list is cleared first so old results never mix with
							// new ones, and a null parse result leaves the list empty.
							List<Friend> tmpList = new Gson().fromJson(data,
									type);
							mFriends.clear();
							if (tmpList != null) {
								mFriends.addAll(tmpList);
							}
							adapter.notifyDataSetChanged();
						} else {
							Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT)
									.show();
						}
					}


					@Override
					protected Object parseResponse(String responseString,
							boolean isFailure) throws Throwable {
						return null;
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String responseString,
							Object errorResponse) {
						// On failure the dialog closes and a fixed load-failed message is shown,
						// whatever the status code.
						pd.dismiss();
						Toast.makeText(
								mActivity,
								getResources().getString(
										R.string.load_contacts_failed),
								Toast.LENGTH_LONG).show();

					}

					@Override
					public void onFinish() {
						super.onFinish();
						// onFinish also dismisses the dialog, so it closes after both success and
						// failure.
						pd.dismiss();
					}

				});

	}

	/**
	 * add contact
	 *
	 * @param contact
	 */
	public void addContact(final Friend contact) {
		// Repeats the self and existing-contact checks from the item click, but reports them
		// through an alert activity instead of an in-app message.
		if (ECarApplication.getInstance().getUserName()
				.equals(contact.getNo())) {
			startActivity(new Intent(this, AlertDialog.class).putExtra("msg",
					"不能添加自己"));
			return;
		}

		if (ECarApplication.getInstance().getContactList()
				.containsKey(contact.getNo())) {
			// 已在好友列表中，无需添加
			startActivity(new Intent(this, AlertDialog.class).putExtra("msg",
					"此用户已是你的好友"));
			return;
		}

		// The dialog cannot be closed by touching outside it, so it stays up until the worker
		// thread reports back.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在发送请求...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		new Thread(new Runnable() {
			public void run() {
				try {
					// The contact request blocks, so it runs on a new thread and passes reason as
					// the request message.
					EMContactManager.getInstance().addContact(contact.getNo(),
							reason);
					// Dismissing the dialog and showing a toast must happen on the UI thread, so
					// both outcomes are posted back through runOnUiThread.
					runOnUiThread(new Runnable() {
						public void run() {
							progressDialog.dismiss();
							Toast.makeText(getApplicationContext(), "发送请求成功,等待对方验证",
									Toast.LENGTH_LONG).show();
						}
					});
				} catch (final Exception e) {
					runOnUiThread(new Runnable() {
						public void run() {
							progressDialog.dismiss();
							// The exception's message is appended to the failure text; it shows
							// "null" when the exception carries no message.
							Toast.makeText(getApplicationContext(), "请求添加好友失败:" + e.getMessage(),
									Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).start();
	}

	@Override
	public void back(View v) {
		finish();
	}

	/**
	 * No fragments are hosted here, so this override is empty.
	 */
	@Override
	public void changeFragment(BaseFragment fragment) {

	}

	@Override
	public void onClick(View v) {
		// Only rightBtn is handled; this activity is registered as its click listener in initView.
		switch (v.getId()) {
		case R.id.rightBtn:
			searchContact();
			break;

		default:
			break;
		}
	}
}
