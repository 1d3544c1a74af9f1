/*
 * Lists user evaluations for one shop, identified by the SNO extra, in a pull-to-refresh list that
 * loads pages from the server. onCreate reads the shop number, builds the adapter over mListData
 * and requests page 1. Each successful response appends parsed EvaluateBean items, refreshes the
 * adapter and ends the refresh animation. Pulling down clears the list and reloads page 1, and
 * pulling up requests the page after those already held. setRefreshMode allows pull-up only while
 * the item count is a nonzero multiple of the page size. mListData is the shared state: the
 * adapter renders it, and both page numbers and refresh modes are derived from its size.
 */
package com.synedex.horse.ui.discover;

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

import com.synedex.horse.R;
import com.synedex.horse.adapter.comm.CommonAdapter;
import com.synedex.horse.adapter.comm.ViewHolder;
import com.synedex.horse.bean.EvaluateBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.utils.JSONUtil;
import com.utils.TimeTools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 评价列表
 */
public class ShopEvaluateListActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnLastItemVisibleListener {
	// 门店商家编号
	private String sno;
	private CommonAdapter mAdapter;

	private TextView topTitle;
	private TextView rightBtn;

	private PullToRefreshListView mPullRefreshListView;
	private List<EvaluateBean> mListData = new ArrayList<EvaluateBean>();
	private Context mContext;

	/**
	 * Starts at 1; on pull-up it is recomputed from the list size rather than incremented.
	 */
	private int pageIndex = 1;
	private boolean pauseOnScroll = false;
	private boolean pauseOnFling = false;
	private Activity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_discover_evaluate);

		// 获取传递信息
		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			sno = bundle.getString(TransConstant.SNO);
		}

		mContext = this;
		mActivity = this;

		initView();
		initPullRefreshListView();
		loadListData(pageIndex);
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);

		topTitle.setText("用户评价");
		rightBtn.setOnClickListener(this);
	}

	/**
	 * 功能：初始化PullRefreshListView
	 */
	private void initPullRefreshListView() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefresh);
		registerForContextMenu(mPullRefreshListView.getRefreshableView());

		// The adapter holds mListData itself, so appending to or clearing that list followed by
		// notifyDataSetChanged is how the rows change.
		mAdapter = new CommonAdapter<EvaluateBean>(this, mListData, R.layout.activity_discover_evaluate_lv_item) {
			@SuppressWarnings("deprecation")
			@Override
			public void convert(ViewHolder holder, EvaluateBean item) {
				holder.setText(R.id.tvUserName, item.getNickname());
				holder.setText(R.id.tvDate, TimeTools.getShortDate(item.getCdate()));
				holder.setText(R.id.tvEvaContent, item.getContent());
				holder.setRating(R.id.tvUserRatingBar, item.getMark());
				holder.setImageByRoundImage(R.id.imgUserLogo, item.getImagepath());
			}
		};

		mPullRefreshListView.getRefreshableView().setAdapter(mAdapter);

		mPullRefreshListView.setOnLastItemVisibleListener(this);
		// 为ListView设置项点击监听器
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The list is emptied before the request is sent, so if the reload fails the
				// screen stays empty until another pull.
				mListData.clear();
				mAdapter.notifyDataSetChanged();
				pageIndex = 1;
				loadListData(pageIndex);
				// FinishRefresh only sleeps two seconds off the main thread. The spinner is
				// actually stopped by onRefreshComplete in the HTTP callbacks.
				new FinishRefresh().execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 加载下一页
				pageIndex = mListData.size() / TransConstant.PAGE_SIZE + 1;
				loadListData(pageIndex);
				new FinishRefresh().execute();
			}
		});

		String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	}

	/**
	 * 功能：设置PullRefresh上拉下拉模式
	 */
	private void setRefreshMode() {
		int size = mListData.size();
		// With a page size of 10: 0 items allows only pull-down; 20 items allows both, since
		// another full page may exist; 23 items means the last page was short, so pull-up is
		// switched off.
		if (size == 0) {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else if (size % TransConstant.PAGE_SIZE == 0) {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	/**
	 * 功能：延时2秒的空任务
	 */
	private class FinishRefresh extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			try {
				// An interrupt is ignored and the task simply ends early; onPostExecute does
				// nothing either way.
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
	 * 功能：PullRefreshListView列表刷新到底时运行
	 */
	@Override
	public void onLastItemVisible() {
		// setRefreshMode sets PULL_FROM_START when no further page is expected, so reaching the
		// bottom in that mode shows a no-more-data toast.
		if (mPullRefreshListView.getMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			Toast.makeText(mActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
		}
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

	/**
	 * Left empty; this screen hosts no fragments.
	 */
	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rightBtn:
			break;
		}
	}

	/**
	 * 功能：获取评价列表数据
	 */
	private void loadListData(int page) {
		Map<String, String> paramsMap = new HashMap<String, String>();
		// The shop number and the 1-based page number are the only request parameters.
		paramsMap.put(TransConstant.SNO, sno);
		paramsMap.put(TransConstant.PAGE, String.valueOf(page));

		ECarHttpClient.post(TransConstant.TRANSNAME_WUSEREVALUATION, new RequestParams(paramsMap), new BaseJsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
				JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
				String rspCode = JSONUtil.getString(jsonObject, "code");

				// A code other than "1" appends nothing, but the steps after this block still
				// refresh the adapter, end the refresh and recompute the mode.
				if ("1".equals(rspCode)) {
					String data = JSONUtil.getString(jsonObject, "data");
					Type type = new TypeToken<List<EvaluateBean>>() {
					}.getType();
					List<EvaluateBean> mList = new Gson().fromJson(data, type); // 解析数据
					mListData.addAll(mList);
				}

				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
				// 设置PullRefresh的上拉下拉模式
				setRefreshMode();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
				// Failure ends the refresh animation but leaves both the list and the pull mode as
				// they were.
				mPullRefreshListView.onRefreshComplete();
				Toast.makeText(ShopEvaluateListActivity.this, getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_SHORT).show();
			}

			// Returning null leaves the response Object unused; onSuccess parses rawJsonResponse
			// itself.
			@Override
			protected Object parseResponse(String arg0, boolean arg1) throws Throwable {
				return null;
			}

		});
	}
}
