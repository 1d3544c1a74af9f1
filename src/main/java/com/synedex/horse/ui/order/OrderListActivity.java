/*
 * Shows the user's orders as a paged pull-to-refresh list, filtered by two spinners for order type
 * and order status whose options come from TempData. A filter change or a pull-down clears
 * mListData, resets list_page to 1 and calls notifyOrderList, which posts the user number, page
 * and both filter codes. The success handler appends the returned page, advances list_page and
 * calls setRefreshMode, which allows pull-up loading only while the list length is a multiple of
 * the page size. Only the reply to the request stored in lastParams is applied. Tapping a row
 * opens OrderDetailActivity with that order's number.
 */
package com.synedex.horse.ui.order;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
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
import com.synedex.horse.bean.OrderStatusBean;
import com.synedex.horse.bean.OrderTypeBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.FriendActionDao;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.utils.JSONUtil;
import com.utils.LogUtil;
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

public class OrderListActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	private String orderType = "";
	private String status = "";
	private TextView topTitle, rightBtn;

	private Context mContext;
	private Activity mActivity;
	private Spinner spin_ordertype, spin_orderstatus;

	private List<OrderTypeBean> mOrderTypeBeans;
	private List<OrderStatusBean> mOrderStatusBeans;

	// 专用于查询
	private String orderTypeCode = "";
	/**
	 * Sent as the status filter. It is seeded from the intent extra in onCreate, parsed as an int
	 * to preselect the status spinner, then overwritten by the code of whichever status item gets
	 * selected.
	 */
	private String statusCode = "";

	/**
	 * Backing list shared with mAdapter; every clear or append is followed by notifyDataSetChanged
	 * so the ListView stays in step.
	 */
	private ArrayList<OrderBean> mListData = new ArrayList<OrderBean>();
	private PullToRefreshListView mPullRefreshListView;
	private CommonAdapter<OrderBean> mAdapter;
	/**
	 * Next page to request. It starts at 1 and is incremented only when a non-empty page arrives,
	 * so a pull-up after an empty reply asks for the same page again.
	 */
	private int list_page = 1;
	// The latest list request; replies to earlier ones are dropped.
	private RequestParams lastParams;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mActivity = this;

		this.setContentView(R.layout.activity_order_list);
		// Both option lists must be loaded before initView, because the spinner adapters are built
		// directly on them.
		mOrderStatusBeans = TempData.getOrderStatus();
		mOrderTypeBeans = TempData.getOrderTypeList();

		// With extras present, the status filter comes from ORDER_STATUS and updateReadStatus is
		// called on the DAO; without extras neither happens.
		Bundle extras = getIntent().getExtras();
		if (null != extras) {
			//传入状态码
			statusCode = getIntent().getExtras().getString(
					TransConstant.ORDER_STATUS);

			FriendActionDao friendActionDao = new FriendActionDao(mContext);
			friendActionDao.updateReadStatus();
		}

		// The spinner listeners set in initView use mAdapter, which is only created by
		// initPullRefreshListView, so they rely on selection callbacks arriving after onCreate has
		// finished.
		this.initView();
		this.initPullRefreshListView();
	}

	// 初始化界面
	private void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		topTitle.setText("订单列表");
		rightBtn.setOnClickListener(this);

		spin_ordertype = (Spinner) findViewById(R.id.spin_ordertype);
		spin_orderstatus = (Spinner) findViewById(R.id.spin_orderstatus);

		// 设置订单项目
		ArrayAdapter<OrderTypeBean> adapterOrderType = new ArrayAdapter<OrderTypeBean>(
				mContext, R.layout.spinner_checked_text, mOrderTypeBeans) {
			// Renders drop-down rows by reusing convertView or inflating my_spinner_dropdown_item,
			// then showing the bean's name at that position. The closed spinner still uses
			// ArrayAdapter's default rendering of spinner_checked_text.
			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(
							R.layout.my_spinner_dropdown_item, null);
				}

				TextView label = (TextView) convertView
						.findViewById(R.id.spinner_item_label);

				OrderTypeBean orderTypeBean = mOrderTypeBeans.get(position);

				label.setText(orderTypeBean.getName());

				return convertView;
			}
		};
		adapterOrderType
				.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
		spin_ordertype.setAdapter(adapterOrderType);

		// 设置订单状态
		ArrayAdapter<OrderStatusBean> adapterOrderStatus = new ArrayAdapter<OrderStatusBean>(
				mContext, R.layout.spinner_checked_text, mOrderStatusBeans) {
			// Same drop-down rendering as the type spinner, reading names from mOrderStatusBeans.
			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(
							R.layout.my_spinner_dropdown_item, null);
				}

				TextView label = (TextView) convertView
						.findViewById(R.id.spinner_item_label);

				OrderStatusBean orderStatusBean = mOrderStatusBeans
						.get(position);

				label.setText(orderStatusBean.getName());

				return convertView;
			}
		};
		adapterOrderStatus
				.setDropDownViewResource(R.layout.my_spinner_dropdown_item);
		spin_orderstatus.setAdapter(adapterOrderStatus);

		//选择默认初始化选中状态
		spin_orderstatus.setSelection(Integer.parseInt(statusCode),true);
		LogUtil.d("spinner status set",statusCode);
		// Choosing a type stores its code, empties the list and requests page 1. For example,
		// after three pages are loaded, switching type drops all rows and list_page goes back to
		// 1.
		spin_ordertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				OrderTypeBean orderTypeBean = (OrderTypeBean) parent
						.getItemAtPosition(position);
				orderTypeCode = orderTypeBean.getCode();

				mListData.clear();
				mAdapter.notifyDataSetChanged();
				list_page = 1;

				notifyOrderList(list_page);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

		// Works like the type listener but replaces statusCode, so the status passed in through
		// the intent only lasts until a status item is selected.
		spin_orderstatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				OrderStatusBean orderStatusBean = (OrderStatusBean) parent
						.getItemAtPosition(position);
				statusCode = orderStatusBean.getCode();
				mListData.clear();
				mAdapter.notifyDataSetChanged();
				list_page = 1;

				notifyOrderList(list_page);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}

	private void initPullRefreshListView() {

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefresh);
		registerForContextMenu(mPullRefreshListView.getRefreshableView());

		// Binds one order row. The logo depends on ordertype: "1" gives the home logo, "2" the
		// shop logo and anything else the default. The status text colour depends on status: "1"
		// red, "2" orange, "5" green, and any other value, for example "3", black.
		mAdapter = new CommonAdapter<OrderBean>(this, mListData,
				R.layout.activity_order_list_item) {

			@Override
			public void convert(ViewHolder helper, OrderBean item) {
				// 订单图片
				String orderType = item.getOrdertype();
				int orderTypeResId = R.drawable.logo_order_in;
				if (orderType.equals("1")) {
					orderTypeResId = R.drawable.logo_order_home;
				} else if (orderType.equals("2")) {
					orderTypeResId = R.drawable.logo_order_shop;
				}
				helper.setImageResource(R.id.imgLogo, orderTypeResId);

				// 状态颜色
				int statusColor = R.color.black;
				String status = item.getStatus();
				if (status.equals("1")) {
					statusColor = R.color.red;
				} else if (status.equals("2")) {
					statusColor = R.color.orange;
				} else if (status.equals("5")) {
					statusColor = R.color.green;
				}

				// getColor turns the resource id into an actual colour value, which is what
				// setTextColor expects.
				helper.setTextColor(R.id.tv_order_status, mContext.getResources()
						.getColor(statusColor));
				helper.setText(R.id.tv_ordertime,
						TimeTools.getDateTimeNoSec(item.getCdate()));
				helper.setText(R.id.tv_ono, item.getOno());
				// Status and type labels are looked up through PropertiesUtil using the raw codes,
				// so rows show the mapped text rather than the code.
				helper.setText(R.id.tv_order_status, PropertiesUtil
						.getCHByKeyValue(TransConstant.STATUS,
								item.getStatus()));
				helper.setText(R.id.tvOrdertype, PropertiesUtil
						.getCHByKeyValue(TransConstant.ORDER_TYPE,
								item.getOrdertype()));
				helper.setText(R.id.tvWorkerName, item.getWname());
				helper.setText(R.id.tvMoney, "\u00a5 " + item.getMoney() + "");

			}

		};

		mPullRefreshListView.getRefreshableView().setAdapter(mAdapter);

		// 滑到底部后提示已无更多
		mPullRefreshListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						// setRefreshMode picks PULL_FROM_START when the list is empty or shorter
						// than a full page multiple, so this toast only appears when no further
						// page is expected.
						if (mPullRefreshListView.getMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
							Toast.makeText(mContext, "亲,已经是最后一条了",
									Toast.LENGTH_SHORT).show();
						}

					}
				});

		//这里的ListView,item id对齐服务器返回，为item.getNo();
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The order's getNo value is passed as TransConstant.NO, along with detail flag 1,
				// to OrderDetailActivity.
				OrderBean item = (OrderBean) parent.getItemAtPosition(position);

				Bundle bb = new Bundle();
				bb.putInt(TransConstant.ORDERDETAIL_ATY_FLAG, 1);
				bb.putString(TransConstant.NO, item.getNo());

				skipActivity(mActivity, OrderDetailActivity.class, bb);
			}
		});

		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// Do work to refresh the list here.
				mListData.clear();
				mAdapter.notifyDataSetChanged();
				list_page = 1;
				notifyOrderList(list_page);

				new FinishRefresh().execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// list_page already points at the next page because each non-empty reply
				// increments it. For example, once pages 1 and 2 are loaded it is 3.
				notifyOrderList(list_page);

				new FinishRefresh().execute();
			}
		});

		// The last-updated label is computed once during setup from the current time, with the
		// date and time abbreviated.
		String label = DateUtils.formatDateTime(getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

	}

	// 获取订单列表
	private void notifyOrderList(int page) {

		// Every request carries the user number, the page as a string and both filter codes. An
		// empty orderTypeCode is sent as is.
		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.UNO, ECarApplication.getInstance().getUno());
		map.put(TransConstant.PAGE, page + "");
		map.put(TransConstant.ORDER_STATUS, statusCode + "");
		map.put(TransConstant.ORDER_TYPE, orderTypeCode);
		LogUtil.d("OrderList post",map.toString());
		final RequestParams params = new RequestParams(map);
		// Stored before posting so the success handler can compare identity and ignore replies to
		// superseded requests.
		lastParams = params;
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPMYORDERLIST, params,
				new BaseJsonHttpResponseHandler<Object>() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						LogUtil.d("OrderList rev",rawJsonResponse);
						// A later request (another filter, a refresh) replaces this one.
						if (params != lastParams) {
							return;
						}
						// The raw body is parsed here, since parseResponse returns null and leaves
						// the typed response argument empty.
						JSONObject jsonObject = JSONUtil
								.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jsonObject, "code");
						// Only code "1" appends rows; "data" is read as a JSON string and decoded
						// by Gson into a List<OrderBean>. Any other code leaves the list
						// unchanged, but the refresh indicator is still closed and the mode
						// recalculated.
						if ("1".equals(code)) {

							String data = JSONUtil.getString(jsonObject, "data");

							Type listType = new TypeToken<List<OrderBean>>() {
							}.getType();
							List<OrderBean> list = new Gson().fromJson(data, listType);

							// An empty page neither advances list_page nor adds rows.
							if (list.size() > 0) {
								list_page++;
								mListData.addAll(list);
							}

						}

						mAdapter.notifyDataSetChanged();
						mPullRefreshListView.onRefreshComplete();// 更新view
						// Must run after the rows are appended, because the mode is decided from
						// the new list size.
						setRefreshMode();// 设置刷新模式
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object errorResponse) {
						// On failure the indicator stops and load_contacts_failed is shown; the
						// rows, list_page and refresh mode stay as they were.
						mPullRefreshListView.onRefreshComplete();
						Toast.makeText(
								mContext,
								OrderListActivity.this.getResources()
										.getString(R.string.load_contacts_failed),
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
	 * Sleeps 2000 ms on a background thread and swallows interruption. The visible indicator is
	 * closed by onRefreshComplete in the request handlers.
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

	// 设置刷新模式
	private void setRefreshMode() {
		// With a page size of 10, for example, 20 rows give BOTH so a pull-up can fetch page 3,
		// while 23 rows or 0 rows allow only pull-down.
		int size = mListData.size();
		if (size == 0) {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			if (size % TransConstant.PAGE_SIZE == 0) {
				mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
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

}
