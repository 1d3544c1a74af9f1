/*
 * Shows the signed-in user's orders as a paged list under the title 违章查询, fetched from the server
 * one page at a time. onCreate builds the views and the adapter, then requests page 1. Each
 * response is appended to mOrderListData, which the adapter renders, and list_page advances.
 * setRefreshMode then decides whether pull-up loading stays available. Pull-down clears the list
 * and starts again at page 1, while pull-up requests list_page. The request callbacks are what
 * stop the refresh indicator.
 */
package com.synedex.horse.ui.discover;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.synedex.horse.bean.OrderBean;
import com.synedex.horse.config.TransConstant;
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
import com.utils.PropertiesUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 违章查询列表
 * 
 */
public class IllegalQueryListActivity extends BaseActivity implements
		OnLastItemVisibleListener, OnClickListener {

	/**
	 * Set to the activity itself in onCreate and used by the request callbacks and the row binder
	 * for toasts and color lookups.
	 */
	private Context mContext;

	// 下拉刷新控件
	private PullToRefreshListView mPullRefreshListView;
	private TextView topTitle, rightBtn;
	private CommonAdapter<OrderBean> mOrderInfoAdapter;
	/**
	 * Rows behind the list; they are appended in onSuccess and cleared on pull-down, each time
	 * followed by notifyDataSetChanged on the adapter built over this list.
	 */
	private ArrayList<OrderBean> mOrderListData = new ArrayList<OrderBean>();
	// 下次请求的页数，从1开始
	private int list_page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// The layout must be set before initView and initPullRefreshListView look up their views.
		setContentView(R.layout.activity_illegeal_query_results);
		initView();
		initPullRefreshListView();
		// 获取违章查询结果
		loadPageData(list_page);
	}

	private void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		topTitle.setText("违章查询");
		rightBtn.setBackgroundResource(R.drawable.ic_refresh);
		rightBtn.setOnClickListener(this);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void initPullRefreshListView() {
		// 初始化控件
		mPullRefreshListView = (PullToRefreshListView) this
				.findViewById(R.id.pullToRefresh);
		registerForContextMenu(mPullRefreshListView.getRefreshableView());

		mOrderInfoAdapter = new CommonAdapter<OrderBean>(this, mOrderListData,
				R.layout.activity_illegeal_query_results_item) {
			@Override
			public void convert(ViewHolder viewHolder, OrderBean order) {

				// 更改不同颜色
				int textColor = R.color.black;
				// Status "1" is red, "2" orange, "5" green, and any other value stays black.
				String status = order.getStatus();
				if (status.equals("1")) {
					textColor = R.color.red;
				} else if (status.equals("2")) {
					textColor = R.color.orange;
				} else if (status.equals("5")) {
					textColor = R.color.green;
				}

				// getColor turns the color resource ID picked above into the actual color value
				// the text view needs.
				viewHolder.setTextColor(R.id.tv_order_status, mContext
						.getResources().getColor(textColor));

				viewHolder.setText(R.id.tv_ordertime, order.getCdate());
				viewHolder.setText(R.id.tv_ono, order.getOno());
				// The stored status and order type codes are shown as the display text that
				// PropertiesUtil maps them to.
				viewHolder.setText(R.id.tv_order_status,
						PropertiesUtil.getCHByKeyValue(TransConstant.STATUS,
								order.getStatus()));
				viewHolder.setText(R.id.tvOrdertype,
						PropertiesUtil.getCHByKeyValue(
								TransConstant.ORDER_TYPE, order.getOrdertype()));
				viewHolder.setText(R.id.tvWorkerName, order.getWname());
				viewHolder.setText(R.id.tvMoney, order.getMoney() + "");

			}
		};
		mPullRefreshListView.getRefreshableView().setAdapter(mOrderInfoAdapter);

		// The activity itself receives the last-item event, in onLastItemVisible.
		mPullRefreshListView.setOnLastItemVisibleListener(this);
		mPullRefreshListView
				.setOnItemClickListener(new OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					}
				});
		// set listview pull to refreshlistview
		mPullRefreshListView
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The list is cleared and the page reset to 1 so that the refreshed first
						// page replaces the old rows.
						mOrderListData.clear();
						// The view is told at once, so the old rows disappear before the new first
						// page arrives.
						mOrderInfoAdapter.notifyDataSetChanged();
						list_page = 1;
						loadPageData(list_page);
						// Do work to refresh the list here.
						new FinishRefresh().execute();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Requests the next unread page; list_page was already advanced by the
						// previous successful response.
						loadPageData(list_page);
						new FinishRefresh().execute();
					}
				});

		// handle the setLastUpdatedLabel
		String label = DateUtils.formatDateTime(getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	}

	/**
	 * 按页加载订单
	 * 
	 * @param page
	 */
	private void loadPageData(int page) {

		Map<String, String> map = new HashMap<String, String>();
		// The server takes the user number from the application singleton plus the 1-based page as
		// a string.
		map.put(TransConstant.UNO, ECarApplication.getInstance().getUno());
		map.put(TransConstant.PAGE, page + "");

		ECarHttpClient.post(TransConstant.TRANSNAME_VIPMYORDERLIST,
				new RequestParams(map), new BaseJsonHttpResponseHandler<Object>() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						JSONObject data_JsonObject = JSONUtil
								.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(data_JsonObject,
								"code");
						String msg = JSONUtil.getString(data_JsonObject, "msg");
						// Only code "1" counts as success; any other code shows the server's msg
						// and leaves the list and page unchanged.
						if ("1".equals(code)) {
							String list_order = JSONUtil.getString(
									data_JsonObject, "data");
							// The TypeToken keeps the generic List<OrderBean> type, so Gson builds
							// OrderBean elements from the "data" array string.
							Type listType = new TypeToken<List<OrderBean>>() {
							}.getType();
							List<OrderBean> orderList = new Gson().fromJson(
									list_order, listType);
							// An empty page adds no rows and does not advance list_page.
							if (orderList.size() > 0) {
								list_page++;
								mOrderListData.addAll(orderList);
							}
						} else {
							Toast.makeText(mContext, msg, Toast.LENGTH_LONG)
									.show();
						}

						// These run on success and on a server error alike, so the indicator
						// always stops and the mode follows the current row count.
						mOrderInfoAdapter.notifyDataSetChanged();
						mPullRefreshListView.onRefreshComplete();

						setRefreshMode();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object errorResponse) {
						// A network failure only stops the indicator and shows the failure text;
						// list_page and the refresh mode stay as they were.
						mPullRefreshListView.onRefreshComplete();
						Toast.makeText(
								mContext,
								getResources().getString(
										R.string.load_contacts_failed),
								Toast.LENGTH_SHORT).show();						
					}

					@Override
					protected Object parseResponse(String rawJsonData,
							boolean isFailure) throws Throwable {
						// The parsed response is unused, because onSuccess reads rawJsonResponse
						// itself, so null is returned here.
						return null;
					}

				});

	}

	/**
	 * Pull-up stays enabled only while the row count is a whole multiple of the page size. For
	 * example, with a page size of 10, 20 rows gives remainder 0 and BOTH, while 23 rows gives 3
	 * and allows pull-down only. An empty list also allows pull-down only.
	 */
	private void setRefreshMode() {
		int listSize = mOrderListData.size();
		if (listSize == 0) {
			// 设置为只支持下拉刷新
			mPullRefreshListView.setMode(Mode.PULL_FROM_START);
		} else {
			int resSize = listSize % TransConstant.PAGE_SIZE;
			if (resSize == 0) {
				// 设置为支持下拉刷新和上拉加载模式
				mPullRefreshListView.setMode(Mode.BOTH);
			} else {
				// 设置为只支持下拉刷新
				mPullRefreshListView.setMode(Mode.PULL_FROM_START);
			}
		}
	}

	/**
	 * Sleeps two seconds off the main thread, and onPostExecute does nothing. The indicator is
	 * stopped by onRefreshComplete in onSuccess and onFailure.
	 */
	private class FinishRefresh extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

		}
	}

	/**
	 * Listview 滚动到底部时的监听事件 滚动到底部后，如果达到分页数的话，会触发分页加载，否则只提示没有更多数据了
	 */
	@Override
	public void onLastItemVisible() {
		// PULL_FROM_START is set by setRefreshMode when the last page was short or nothing was
		// loaded, so reaching the bottom then only shows the no-more-data message.
		if (mPullRefreshListView.getMode() == Mode.PULL_FROM_START) {
			Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
		}
		return;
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

	@Override
	public void onClick(View v) {
		// Clicks arrive here from the refresh button that initView registered with this activity.
		int vId = v.getId();
		switch (vId) {
		case R.id.rightBtn: {

		}
			break;
		}
	}
}
