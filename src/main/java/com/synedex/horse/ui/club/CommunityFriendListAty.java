/*
 * Shows a paged, pull-to-refresh list of community users fetched from a server search keyed on the
 * current city and the signed-in user's community text. onCreate builds the views and requests
 * page 1. A pull-down clears the rows and restarts at page 1, while a pull-up requests the page
 * held in list_page, which the success handler advances only when a page brings rows. After each
 * successful reply the pull mode is recalculated from the row count, so pull-up stays available
 * only while the last page looked full. Tapping a row opens one of two detail screens, chosen by
 * whether the row's no is a key in the application's contact map.
 */
package com.synedex.horse.ui.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.synedex.horse.bean.UserBean;
import com.synedex.horse.bitmap.utils.BitmapCreate;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.utils.JSONUtil;
import com.utils.LogUtil;
import com.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class CommunityFriendListAty extends BaseActivity implements OnLastItemVisibleListener,
		OnClickListener {

	/**
	 * Next page to request, starting at 1; reset by a pull-down and incremented only by a
	 * successful reply that carries at least one row.
	 */
	private int list_page = 1;

	private Context mContext;
	private Activity mActivity;
	private TextView topTitle;
	private TextView rightBtn;
	private CommonAdapter adapter;
	private boolean pauseOnScroll = false;
	private boolean pauseOnFling = false;
	/**
	 * Backing list handed to the adapter, which reads it directly, so every change here must be
	 * followed by notifyDataSetChanged on the main thread.
	 */
	private List<Friend> mListData = new ArrayList<Friend>();
	private PullToRefreshListView mPullRefreshListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mActivity = this;
		setContentView(R.layout.activity_carclub_communityfriend);
		initView();
		initPullRefreshListView();
		loadCommunityFriends(list_page);
	}

	private void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		topTitle.setText("社区车友");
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

		// add adapter
		adapter = new CommonAdapter<Friend>(this, mListData,
				R.layout.activity_carclub_nearfriend_item) {

			@Override
			public void convert(ViewHolder holder, Friend item) {
				// 设置数据显示
				holder.setText(R.id.tvFriendName, item.getNickname());
				holder.setText(R.id.tvCarBrandName, item.getBrandname());
				holder.setText(R.id.tvCarNumber, item.getLiceplatno());
				// Distance arrives as a string in metres; when it is null or empty the distance
				// view is left untouched, and a non-numeric value makes parseDouble throw.
				String disStr = item.getDistance();

				if (!StringUtil.isNullOrEmpty(disStr)) {
					double dis = Double.parseDouble(disStr);
					// Only values strictly above 1000 switch to kilometres: "2345" becomes 2.345
					// and shows "  2.345 Km", while "1000" stays "  1000.0 m" because a double is
					// concatenated.
					if (dis > 1000) {
						dis = dis / 1000;
						dis = StringUtil.roundTo3Decimals(dis);
						holder.setText(R.id.tvDistance, "  " + dis + " Km");
					} else {
						holder.setText(R.id.tvDistance, "  " + dis + " m");
					}
				}
				holder.setRoundImageViewByBitmap(R.id.imgFriendLogo,
						BitmapCreate.bitmapFromAssets(mContext,
								item.getBrand()));

			}
		};

		mPullRefreshListView.getRefreshableView().setAdapter(adapter);

		// 与LastItemVisibleListener的事件绑定
		mPullRefreshListView.setOnLastItemVisibleListener(this);
		// 设置点击事件
		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// A known contact opens the contact screen with no as the chat id and uno
						// as the server id; anyone else opens the stranger screen with the whole
						// Friend serialized under "user".
						Friend friend = (Friend) parent
								.getItemAtPosition(position);
						if (ECarApplication.getInstance().getContactList()
								.containsKey(friend.getNo())) {
							startActivity(new Intent(CommunityFriendListAty.this, FriendDetailActivity.class)
									.putExtra(TransConstant.USERID, friend.getNo())
									.putExtra(TransConstant.FRIENDUNO, friend.getUno()));

						} else {
							Intent intent =new Intent(mActivity, NotFriendDetailActivity.class);  //页面跳转
							 //设置包bundle，用于封装数据 
							 Bundle bundle =new Bundle(); 
							 //封装数据 
							 bundle.putSerializable("user", friend); 
							//传递bundle数据 
							 intent.putExtras(bundle); 
							 startActivity(intent);
						}

					}
				});
		// 设置刷新事件
		mPullRefreshListView
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Rows are cleared and the adapter notified before the reload, so the list
						// shows empty until page 1 arrives and its rows are appended to an empty
						// list.
						mListData.clear();
						adapter.notifyDataSetChanged();
						list_page = 1;
						loadCommunityFriends(list_page);
						// FinishRefresh only sleeps three seconds off the main thread and does
						// nothing afterwards; the pull indicator is actually stopped by the
						// network callbacks.
						new FinishRefresh().execute();

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// list_page already points at the next unfetched page, because the
						// previous non-empty reply incremented it.
						loadCommunityFriends(list_page);
						new FinishRefresh().execute();
					}

				});
		// 下拉效果
		String label = DateUtils.formatDateTime(getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

	}

	/**
	 * A row count that is an exact multiple of PAGE_SIZE suggests more pages may exist, so pull-up
	 * is enabled. With PAGE_SIZE = N, 2N rows give BOTH, while 2N+3 rows or 0 rows give pull-down
	 * only.
	 */
	private void setRefreshMode() {
		int size = mListData.size();
		if (size == 0) {
			mPullRefreshListView.setMode(Mode.PULL_FROM_START);
		} else if (size % TransConstant.PAGE_SIZE == 0) {
			mPullRefreshListView.setMode(Mode.BOTH);
		} else {
			mPullRefreshListView.setMode(Mode.PULL_FROM_START);
		}
	}

	@Override
	public void onLastItemVisible() {
		// PULL_FROM_START here means the last page was short or empty, so reaching the bottom only
		// shows a toast; fetching more is left to the pull-up gesture.
		if (mPullRefreshListView.getMode() == Mode.PULL_FROM_START) {
			Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
			return;
		}
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * Sends the city number, the current user's community text and the page number. The current
	 * user's row must already exist in the local database, because its community text is read
	 * without a check.
	 */
	private void loadCommunityFriends(int page) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.CITY, ECarApplication.getInstance().getCityNo());
		UserDao uDao = new UserDao(mContext);
		UserBean user = uDao.queryUserByUno(ECarApplication.getInstance().getUno());
		map.put(TransConstant.QUERYSTR, user.getCommunitytext());
		map.put(TransConstant.PAGE, page + "");
		
		LogUtil.d("CommunityFriends post", map.toString());
		ECarHttpClient.post(this,
				TransConstant.TRANSNAME_VIPSEARCHFRIEND, new RequestParams(map),
				new BaseJsonHttpResponseHandler() {

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					protected Object parseResponse(String rawJsonData,
							boolean isFailure) throws Throwable {
						// Returning null leaves the typed response unused; onSuccess parses
						// rawJsonData itself.
						return null;
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonData, Object response) {
						LogUtil.d("CommunityFriends rev", rawJsonData);
						JSONObject jsonObj = JSONUtil
								.getJSONObject(rawJsonData);
						String code = JSONUtil.getString(jsonObj, "code");
						// Only code "1" adds the page's rows after those already shown (a pull-down
						// has cleared them), and a non-empty page advances list_page. Any other
						// code keeps the rows but still ends the refresh.
						if ("1".equals(code)) {
							String data = JSONUtil.getString(jsonObj, "data");

							java.lang.reflect.Type type = new TypeToken<List<Friend>>() {
							}.getType();
							List<Friend> friendlist = new Gson().fromJson(data,
									type);
							if (friendlist != null && friendlist.size() > 0) {
								list_page++;
								mListData.addAll(friendlist);
							}
						}

						// These steps run for every code, so the pull indicator stops and the mode
						// is recomputed even when the server rejects the request.
						adapter.notifyDataSetChanged();

						mPullRefreshListView.onRefreshComplete();
						setRefreshMode();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object errorResponse) {
						// On failure the indicator stops, but list_page and the mode are left as
						// they were, so the next pull requests the same page again.
						mPullRefreshListView.onRefreshComplete();
						Toast.makeText(mContext, getResources().getString(R.string.load_contacts_failed),
								Toast.LENGTH_SHORT).show();
					}

				});
	}

	private class FinishRefresh extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				Thread.sleep(3 * 1000);
			} catch (InterruptedException e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
		}

	}

}
