/*
 * Shows a paged list of nearby friends for the user's community, fetched from the server with the
 * location stored in the application object. onCreate builds the views and requests page 1.
 * Pull-down clears the list and reloads page 1, while pull-up requests the current list_page,
 * which the success handler advances only when a non-empty page arrives. After each successful
 * response, setRefreshMode allows pull-up only while the list size is a whole multiple of
 * TransConstant.PAGE_SIZE, and onLastItemVisible reports the end of the data when only pull-down
 * is allowed. Tapping a row opens FriendDetailActivity with that friend's ids.
 */
package com.synedex.horse.ui.club;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.Friend;
import com.synedex.horse.bitmap.utils.BitmapCreate;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.utils.JSONUtil;
import com.utils.LogUtil;
import com.utils.StringUtil;
import com.widget.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class SearchFriendListAty extends BaseActivity implements
		PullToRefreshBase.OnLastItemVisibleListener, View.OnClickListener {
	private Context mContext;
	private Activity mActivity;
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Backing list shared by the adapter and the response handler; it is changed in place so the
	 * adapter sees every change, and only a pull-down clears it.
	 */
	private List<Friend> mListData = new ArrayList<Friend>();
	private CommonAdapter adapter;

	/**
	 * Next page to request, starting at 1; onSuccess increments it after each non-empty page, so a
	 * pull-up always asks for the page after the last one received.
	 */
	private int list_page = 1;

	private boolean pauseOnScroll = false;
	private boolean pauseOnFling = false;

	private TextView topTitle, rightBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mActivity = this;

		setContentView(R.layout.activity_carclub_addfriend_search);

		initView();

		initPullRefreshListView();

		// The first request is sent only after the list view and adapter exist, because the
		// response handler notifies the adapter and sets the list's mode.
		loadFriends(list_page);
	}

	private void initView() { 

		this.topTitle = (TextView) findViewById(R.id.topTitle);
		this.rightBtn = (TextView) findViewById(R.id.rightBtn);

		topTitle.setText("查找朋友");

		rightBtn.setOnClickListener(this);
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

	private void initPullRefreshListView() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefresh);

		registerForContextMenu(mPullRefreshListView.getRefreshableView());

		// Each row shows the friend's nickname, car brand, plate, distance and brand logo.
		adapter = new CommonAdapter<Friend>(this, mListData,
				R.layout.activity_carclub_nearfriend_item) {
			@Override
			public void convert(ViewHolder holder, Friend friend) {

				holder.setText(R.id.tvFriendName, friend.getNickname());
				holder.setText(R.id.tvCarBrandName, friend.getBrandname());
				holder.setText(R.id.tvCarNumber, friend.getLiceplatno());

				// Distance arrives as a string; values above 1000 are divided by 1000 and rounded,
				// so "2345" shows as "2.345 Km" and "800" shows as "800.0 m", while a null or
				// empty value skips setting the distance text.
				String distance = friend.getDistance();
				if (!StringUtil.isNullOrEmpty(distance)) {
					double dis = Double.parseDouble(distance);
					if (dis > 1000) {
						dis = dis / 1000;
						dis = StringUtil.roundTo3Decimals(dis);
						holder.setText(R.id.tvDistance, "  " + dis + " Km");
					}else{
						holder.setText(R.id.tvDistance, "  " + dis + " m");
					}
				}

				// The logo is loaded from the app's assets using the friend's brand value.
				holder.setRoundImageViewByBitmap(
						R.id.imgFriendLogo,
						BitmapCreate
								.bitmapFromAssets(mContext, friend.getBrand()));
			}
		};

		mPullRefreshListView.getRefreshableView().setAdapter(adapter);
		mPullRefreshListView.setOnLastItemVisibleListener(this);

		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// Reading the item through the parent, rather than indexing mListData,
						// lets the list's own adapter map the clicked position.
						Friend bean = (Friend) parent
								.getItemAtPosition(position);
						LogUtil.d("sno2 ", bean.toString());

						Bundle b = new Bundle();
						// The detail screen receives the friend's chat id (no) and uno.
						b.putString(TransConstant.USERID, bean.getNo());
						b.putString(TransConstant.FRIENDUNO, bean.getUno());
						showActivity(mActivity, FriendDetailActivity.class, b);
					}
				});

		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The old rows are cleared and the adapter notified before reloading, so
						// they vanish at once, and the page counter restarts so the reloaded page
						// 1 is appended to an empty list.
						mListData.clear();
						adapter.notifyDataSetChanged();
						list_page = 1;
						loadFriends(list_page);

						// FinishRefresh only sleeps three seconds off the main thread; the refresh
						// indicator is actually closed by onRefreshComplete in the response
						// handlers.
						FinishRefresh task = new FinishRefresh();
						task.execute();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						// list_page already holds the next page here, because onSuccess advanced
						// it after the previous page.
						loadFriends(list_page);

						FinishRefresh task = new FinishRefresh();
						task.execute();
					}
				});

		// The last-updated label is set once during setup, as the current date and time in
		// abbreviated form.
		String label = DateUtils.formatDateTime(getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

	}

	/**
	 * A full final page suggests more data may exist; for example, with a page size of 10, 20 rows
	 * leave both directions enabled while 23 rows or an empty list allow only pull-down.
	 */
	private void setRefreshMode() {
		int size = mListData.size();
		if (size == 0) {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else if (size % TransConstant.PAGE_SIZE == 0) {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	private class FinishRefresh extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
		}
	}

	@Override
	public void onLastItemVisible() {
		// PULL_FROM_START is the mode setRefreshMode picks after a short page or an empty list, so
		// reaching the bottom in that mode means there are no further pages.
		if (mPullRefreshListView.getMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	private void loadFriends(int page) {

		// Request parameters: the community number, the stored longitude and latitude as decimal
		// strings, and the page number.
		Map<String, String> map = new HashMap<String, String>();

		map.put("cno", ECarApplication.getInstance().getCommunityNo());

		map.put(TransConstant.LONGITUDE,
				ECarApplication.getInstance().mLongitude + "");
		map.put(TransConstant.LATITUDE,
				ECarApplication.getInstance().mLatitude + "");
		map.put(TransConstant.PAGE, page + "");

		getListData(map);
	}

	private void getListData(Map<String, String> map) {
		// A loading dialog is shown for each request and dismissed in onFinish, which runs after
		// either success or failure.
		final LoadingDialog pd = LoadingDialog.createDialog(mContext);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();

		LogUtil.d("NearShop post", map.toString());
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPNEARSTORE,
				new RequestParams(map), new BaseJsonHttpResponseHandler() {

					@Override
					protected Object parseResponse(String rawJsonData,
							boolean isFailure) throws Throwable {
						// Returning null leaves the parsed response unused; onSuccess parses
						// rawJsonResponse itself.
						return null;
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {

						LogUtil.d("NearShop rev", rawJsonResponse);
						JSONObject jsonObject = JSONUtil
								.getJSONObject(rawJsonResponse);

						String code = JSONUtil.getString(jsonObject, "code");

						// Only code "1" changes the list; with any other code the adapter is still
						// notified and the refresh mode is recomputed from the unchanged list.
						if ("1".equals(code)) {
							String data = JSONUtil.getString(jsonObject, "data");

							Type listType = new TypeToken<List<Friend>>() {
							}.getType();
							List<Friend> friends = new Gson().fromJson(data, listType);
							// A non-empty page is appended and advances the page; a pull-down
							// has cleared the list before page 1.
							if (friends != null && friends.size() > 0) {
								list_page++;
								mListData.addAll(friends);
							}
							// The right button appears only when the list holds at least one
							// friend.
							if(mListData.size()>0){
								rightBtn
								.setVisibility(View.VISIBLE);
							}
						}

						adapter.notifyDataSetChanged();
						mPullRefreshListView.onRefreshComplete();

						setRefreshMode();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object errorResponse) {
						// On failure the list, page counter and mode stay as they were; only the
						// refresh indicator is closed and a message shown.
						mPullRefreshListView.onRefreshComplete();
						Toast.makeText(mContext, getResources().getString(R.string.load_contacts_failed),
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						pd.dismiss();
					}
				});
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {

	}
}
