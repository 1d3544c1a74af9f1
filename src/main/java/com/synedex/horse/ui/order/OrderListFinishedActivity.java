/*
 * Shows the user's orders as a paged, pull-to-refresh list fetched from the server, with filters
 * for order status (from the launching intent), order type and comment state (both picked from
 * popup lists). Each page request goes through notifyOrderList, whose reply appends rows to
 * mListData, the list behind the adapter, and moves list_page on. onResume, every filter change
 * and each pull-down clear the list and start again from page 1. Pull-up asks for the current
 * list_page. setRefreshMode then switches pull-up on or off from the size of the last page, and
 * lastParams makes sure only the newest request's reply is applied.
 */
package com.synedex.horse.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.KeyValueBean;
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
import com.utils.LogUtil;
import com.utils.PopupWindowUtil;
import com.utils.PropertiesUtil;
import com.utils.TempData;
import com.utils.TimeTools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

@SuppressLint("InflateParams")
public class OrderListFinishedActivity extends BaseActivity implements OnLastItemVisibleListener,
		OnClickListener {
	private Context mContext;
	private PullToRefreshListView mPullRefreshListView;
	private CommonAdapter<OrderBean> mOrderInfoAdapter;
	private String orderType = "";
	private String status = "";
	private Activity mActivity;
	private TextView tvOrderStatus;
	private TextView tvOrderType;
	/**
	 * Order type code picked in the type popup and sent with every list request; empty until the
	 * user picks one.
	 */
	private String orderTypeCode = "";
	private String statusCode = "";
	/**
	 * Comment-state filter picked in the first popup; "0" and "1" filter rows on their comment
	 * flag after they arrive, and any other value, including the empty default, keeps every row.
	 */
	private String ratingCode = "";
	/**
	 * Backs mOrderInfoAdapter; it is cleared in place and refilled, so the adapter must be
	 * notified after each change.
	 */
	private ArrayList<OrderBean> mListData = new ArrayList<OrderBean>();
	private String[] arrsType, arrsStatus;
	/**
	 * Next page to request: reset to 1 before a fresh load and raised only when a reply brings at
	 * least one row.
	 */
	private int list_page = 1;
	// The latest list request; replies to earlier ones are dropped.
	private RequestParams lastParams;
	private TextView topTitle;
	private TextView rightBtn;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mActivity = this;
		setContentView(R.layout.activity_order_list_finished);
		arrsType = this.getResources().getStringArray(R.array.order_types);
		arrsStatus = this.getResources().getStringArray(
				R.array.order_status_finished);
		Bundle extras = getIntent().getExtras();
		if (null != extras) {
			// With no extras statusCode stays empty; if the extra key is absent getString gives
			// null, and notifyOrderList then sends the text "null".
			statusCode = extras.getString(TransConstant.ORDER_STATUS);
		}
		// initPullRefreshListView must run here, since onResume uses mOrderInfoAdapter straight
		// after onCreate.
		initView();
		initPullRefreshListView();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requests page 1 with the current filters each time the screen comes to the foreground.
		mListData.clear();
		mOrderInfoAdapter.notifyDataSetChanged();
		list_page = 1;
		notifyOrderList(list_page, ratingCode);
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

	private void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		topTitle.setText("订单列表");
		rightBtn.setOnClickListener(this);
		tvOrderStatus = (TextView) findViewById(R.id.tvOrderStatus);
		tvOrderType = (TextView) findViewById(R.id.tvOrderType);
		tvOrderStatus.setOnClickListener(this);
		tvOrderType.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tvOrderStatus:
			popupOrderStatus();
			break;
		case R.id.tvOrderType:
			popupOrderType();
			break;
		default:
			break;
		}
	}

	/**
	 * Despite its name, this popup lists comment states from TempData.getRatingList and sets
	 * ratingCode, not statusCode.
	 */
	private void popupOrderStatus() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_string, null);
		final PopupWindow pw = PopupWindowUtil.popupListWindow(mContext, view);
		pw.showAsDropDown(tvOrderStatus, 0, 0);
		final ListView listView = (ListView) view.findViewById(R.id.listView);
		List<KeyValueBean> statusList = TempData.getRatingList();

		listView.setAdapter(new CommonAdapter<KeyValueBean>(mActivity,
				statusList, R.layout.listview_item_name) {

			@Override
			public void convert(ViewHolder helper, KeyValueBean item) {
				helper.setText(R.id.tvName, item.getName());

			}
		});

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				KeyValueBean kv = (KeyValueBean) listView
						.getItemAtPosition(position);
				tvOrderStatus.setText(kv.getName());
				// Changing the filter restarts from page 1, so rows kept under the old filter are
				// dropped first.
				ratingCode = kv.getCode();
				mListData.clear();
				mOrderInfoAdapter.notifyDataSetChanged();
				list_page = 1;
				notifyOrderList(list_page, ratingCode);

				pw.dismiss();

			}
		});

	}

	/**
	 * Same pattern as popupOrderStatus, but it sets orderTypeCode, which goes to the server, and
	 * keeps the current ratingCode.
	 */
	private void popupOrderType() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_string, null);
		final PopupWindow pw = PopupWindowUtil.popupListWindow(mContext, view);
		pw.showAsDropDown(tvOrderStatus, 0, 0);
		final ListView listView = (ListView) view.findViewById(R.id.listView);
		List<KeyValueBean> types = TempData.getOrderTypes();

		listView.setAdapter(new CommonAdapter<KeyValueBean>(mActivity, types,
				R.layout.listview_item_name) {

			@Override
			public void convert(ViewHolder helper, KeyValueBean item) {
				helper.setText(R.id.tvName, item.getName());

			}
		});

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				KeyValueBean kv = (KeyValueBean) listView
						.getItemAtPosition(position);
				tvOrderType.setText(kv.getName());
				orderTypeCode = kv.getCode();
				mListData.clear();
				mOrderInfoAdapter.notifyDataSetChanged();
				list_page = 1;
				notifyOrderList(list_page, ratingCode);
				pw.dismiss();

			}
		});

	}

	/*
	 * 下拉刷新
	 */
	private void initPullRefreshListView() {
		mPullRefreshListView = (PullToRefreshListView) this
				.findViewById(R.id.pullToRefresh);
		this.registerForContextMenu(mPullRefreshListView.getRefreshableView());

		mOrderInfoAdapter = new CommonAdapter<OrderBean>(this, mListData,
				R.layout.activity_order_list_item) {
			@Override
			public void convert(ViewHolder helper, OrderBean item) {
				// Picks the logo from the order type: "1" and "2" have their own images, and any
				// other value falls back to a third.
				if (item.getOrdertype().equals("1")) {
					helper.setImageResource(R.id.imgLogo,
							R.drawable.logo_order_home);
				} else if (item.getOrdertype().equals("2")) {

					helper.setImageResource(R.id.imgLogo,
							R.drawable.logo_order_shop);
				} else {
					helper.setImageResource(R.id.imgLogo,
							R.drawable.logo_order_in);
				}

				// status分颜色显示
				int statusColor = R.color.black;

				String status = item.getStatus();
				if (status.equals("1")) {
					statusColor = R.color.red;
				} else if (status.equals("2")) {
					statusColor = R.color.orange;
				} else if (status.equals("5")) {
					statusColor = R.color.green;
				}
				helper.setTextColor(R.id.tv_order_status, mContext
						.getResources().getColor(statusColor));
				helper.setText(R.id.tv_ordertime,
						TimeTools.getDateTimeNoSec(item.getCdate()));
				helper.setText(R.id.tv_ono, item.getOno());
				helper.setText(
						R.id.tv_order_status,
						PropertiesUtil.getCHByKeyValue(TransConstant.STATUS,
								item.getStatus()));
				// Status and type codes are shown through PropertiesUtil lookups, not as raw
				// codes.
				helper.setText(
						R.id.tvOrdertype,
						PropertiesUtil.getCHByKeyValue(TransConstant.ORDER_TYPE,
								item.getOrdertype()));

				helper.setText(R.id.tvWorkerName, item.getWname());
				helper.setText(R.id.tvMoney, "¥ " + item.getMoney() + "");

			}
		};

		mPullRefreshListView.getRefreshableView().setAdapter(mOrderInfoAdapter);
		mPullRefreshListView.setOnLastItemVisibleListener(this);

		// Opens the order detail screen with flag 1 and the tapped order's number.
		mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				OrderBean item = (OrderBean) parent
						.getItemAtPosition(position);
				Bundle bb = new Bundle();
				bb.putInt(TransConstant.ORDERDETAIL_ATY_FLAG, 1);
				bb.putString(TransConstant.NO, item.getNo());

				skipActivity(mActivity, OrderDetailActivity.class, bb);

			}
		});

		mPullRefreshListView.setOnRefreshListener(new OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// A pull-down discards what is loaded and asks for page 1 again with the same
				// filters.
				mListData.clear();
				mOrderInfoAdapter.notifyDataSetChanged();
				list_page = 1;
				notifyOrderList(list_page, ratingCode);
				// FinishRefresh only waits in the background; the spinner is ended by
				// onRefreshComplete in the reply handler.
				new FinishRefresh().execute();

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// A pull-up asks for list_page, which the last non-empty reply already advanced;
				// after page 1 brings 10 rows, list_page is 2 and the next pull-up asks for page
				// 2.
				notifyOrderList(list_page, ratingCode);
				new FinishRefresh().execute();

			}

		});

		// The "last updated" label is set once here from the current time; later refreshes do not
		// update it.
		String label = DateUtils
				.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
		mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

	}

	/**
	 * The ratingCode parameter hides the field of the same name, so the reply is filtered with the
	 * value current when the request was sent.
	 */
	private void notifyOrderList(int page, final String ratingCode) {

		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.UNO, ECarApplication.getInstance().getUno());
		map.put(TransConstant.PAGE, page + "");
		// Appending "" turns a null statusCode into the text "null" instead of failing.
		map.put(TransConstant.ORDER_STATUS, statusCode + "");
		map.put(TransConstant.ORDER_TYPE, orderTypeCode);
		LogUtil.d("OrderList post", map.toString());

		// Storing the new params in lastParams marks every earlier request still in flight as
		// outdated.
		final RequestParams params = new RequestParams(map);
		lastParams = params;
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPMYORDERLIST,
				params,
				new BaseJsonHttpResponseHandler<Object>() {

					@Override
					public void onSuccess(int arg0, Header[] arg1,
							String rawJsonResponse, Object arg3) {
						LogUtil.d("OrderList rev", rawJsonResponse);
						// A later request (another filter, a refresh) replaces this one.
						if (params != lastParams) {
							return;
						}

						// Only code "1" adds rows; any other code leaves the list as it is and,
						// with rows still 0, limits the list to pull-down.
						JSONObject jsonObject = JSONUtil
								.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jsonObject, "code");
						int rows = 0; // the rows the server sent, before the rating filter
						if ("1".equals(code)) {
							String data = JSONUtil.getString(jsonObject, "data");

							Type type = new TypeToken<List<OrderBean>>() {
							}.getType();
							Gson gson = new Gson();

							List<OrderBean> beans = gson.fromJson(data, type);
							rows = beans.size();
							if (beans.size() > 0) {
								List<OrderBean> newbeans = new ArrayList<OrderBean>();
								// Filtering happens on this side, so a full page from the server
								// can show fewer rows, or none, after the filter.
								if (ratingCode.equals("0")) { //未评价
									for (int i = 0; i < beans.size(); i++) {
										if (beans.get(i).getCommentflag()
												.equals("0")) { // 取出未评价订单
											newbeans.add(beans.get(i));
										}
									}
								} else if (ratingCode.equals("1")) { //已评价
									for (int i = 0; i < beans.size(); i++) {
										if (beans.get(i).getCommentflag()
												.equals("1")) {// 取出已评价订单
											newbeans.add(beans.get(i));
										}
									}
								} else {
									newbeans = beans;
								}
								// The page moves on even when the filter keeps nothing, so the
								// next pull-up asks for the next page, not the same one.
								list_page++;
								mListData.addAll(newbeans);

							}
						}

						// The adapter is notified on every accepted reply, even one that added
						// nothing, so the earlier clear is shown too.
						mOrderInfoAdapter.notifyDataSetChanged();
						mPullRefreshListView.onRefreshComplete();
						// The mode comes from the unfiltered count; 10 rows with PAGE_SIZE 10 keep
						// pull-up on even if the filter kept none of them.
						setRefreshMode(rows);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, String arg3, Object arg4) {
						// A failure stops the spinner and shows a toast but leaves the list,
						// list_page and the pull mode unchanged.
						mPullRefreshListView.onRefreshComplete();
						Toast.makeText(
								mContext,
								getResources().getString(
										R.string.load_contacts_failed),
								Toast.LENGTH_LONG).show();
					}

					@Override
					protected Object parseResponse(String arg0, boolean arg1)
							throws Throwable {
						// Returning null means the parsed-object arguments are always null;
						// onSuccess reads only the raw JSON string.
						return null;
					}

				});
	}

	private void setRefreshMode(int rows) {
		// rows is what the server sent for the last page, before the rating filter dropped any: a
		// full page means more may exist. If PAGE_SIZE were 10, 10 rows allow pull-up but 3 do not.
		if (rows == 0) {
			// 设置成下拉刷新，强制不能上拉
			mPullRefreshListView.setMode(Mode.PULL_FROM_START);

		} else if (rows % TransConstant.PAGE_SIZE == 0) {
			// 设置成可上拉刷新也可以下拉刷新
			mPullRefreshListView.setMode(Mode.BOTH);
		} else {
			// 设置成下拉刷新，强制不能上拉
			mPullRefreshListView.setMode(Mode.PULL_FROM_START);
		}
	}

	@Override
	public void onLastItemVisible() {
		// PULL_FROM_START is set only after an empty or short page, so reaching the last row then
		// shows a short toast saying there is no more data.
		if (mPullRefreshListView.getMode() == Mode.PULL_FROM_START) {
			Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Runs beside each pull request only to wait about two seconds off the main thread; it has no
	 * result and does nothing when it ends.
	 */
	private class FinishRefresh extends AsyncTask<Void, Void, Void> {
		/**
		 * 后台处理部分
		 */
		@Override
		protected Void doInBackground(Void... params) {
			try {
				// An interrupt ends the wait early and is silently ignored.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		/**
		 * 这里的Result是Void类型的变量
		 */
		@Override
		protected void onPostExecute(Void result) {
		}
	}

}
