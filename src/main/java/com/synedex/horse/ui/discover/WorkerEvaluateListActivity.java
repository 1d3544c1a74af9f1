/*
 * Lists the evaluations of one worker page by page in a pull-to-refresh list. onCreate reads the
 * worker id, builds the adapter over mListData and requests page 1. loadListData posts the id and
 * page number; on code "1" it appends the returned rows, advances mPageIndex for a non-empty page,
 * and calls setRefreshMode, which enables pull-up only while the row count is a whole number of
 * pages. Pull-down empties the list and restarts at page 1, while pull-up asks for mPageIndex.
 * These listeners and the HTTP callbacks all share mListData and mPageIndex.
 */
package com.synedex.horse.ui.discover;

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
 * 类描述： 用户评价列表
 */
public class WorkerEvaluateListActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnLastItemVisibleListener {
	private TextView topTitle;
	private TextView rightBtn;
	private String wno;

	private Context mContext;
	private CommonAdapter mAdapter;
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * The adapter is built over this same list object, so it must be changed in place with clear
	 * and addAll; assigning a new list would leave the adapter showing the old one.
	 */
	private List<EvaluateBean> mListData = new ArrayList<EvaluateBean>();
	/**
	 * Number of the next page to request: it starts at 1, grows by one only after a non-empty
	 * page, and is reset to 1 by pull-down.
	 */
	private int mPageIndex = 1;
	private boolean pauseOnScroll = false;
	private boolean pauseOnFling = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discover_evaluate);
		Bundle extras = getIntent().getExtras();
		if (null != extras) {
			wno = extras.getString(TransConstant.WNO);
		}
		mContext = this;
		initView();
		initPullRefreshListView();
		loadListData(mPageIndex);
	}

	/**
	 * 初始化相关控件
	 */
	private void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		topTitle.setText("用户评价");
		rightBtn.setOnClickListener(this);
	}

	/**
	 * 初始化分页列表
	 */
	private void initPullRefreshListView() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefresh);
		registerForContextMenu(mPullRefreshListView.getRefreshableView());
		// convert fills one row from an EvaluateBean: nickname, creation date shortened by
		// TimeTools, text and round avatar.
		mAdapter = new CommonAdapter<EvaluateBean>(this, mListData, R.layout.activity_discover_evaluate_lv_item) {
			@Override
			public void convert(ViewHolder holder, EvaluateBean bean) {
				holder.setText(R.id.tvUserName, bean.getNickname());
				holder.setText(R.id.tvDate, TimeTools.getShortDate(bean.getCdate()));
				holder.setText(R.id.tvEvaContent, bean.getContent());
				holder.setImageByRoundImage(R.id.imgUserLogo, bean.getImagepath());
			}
		};
		mPullRefreshListView.getRefreshableView().setAdapter(mAdapter);
		mPullRefreshListView.setOnLastItemVisibleListener(this);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The list is cleared (and the view told) before the reply arrives. Without the
				// reset to 1, the reload would append later pages to an empty list.
				mListData.clear();
				mAdapter.notifyDataSetChanged();
				mPageIndex = 1;
				loadListData(mPageIndex);
				// FinishRefresh only waits two seconds off the main thread. The refresh indicator
				// is ended by onRefreshComplete in loadListData's callbacks.
				new FinishRefresh().execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// mPageIndex already points past the last page that returned rows, so this asks
				// for the next one; after an empty page it asks for the same page again.
				loadListData(mPageIndex);
				new FinishRefresh().execute();
			}
		});

		// The last-updated label is set once, to the time the list was set up.
		String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		mPullRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	}

	@Override
	public void onLastItemVisible() {
		// Mode PULL_FROM_START here means setRefreshMode judged that no further page exists, so
		// reaching the bottom only shows a notice.
		if (mPullRefreshListView.getMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 根据数据列表设置分页刷新模式
	 */
	private void setRefreshMode() {
		// Example with a page size of 10: 0 or 23 rows give start-only pulling, and 20 rows give
		// BOTH. A last page that happens to be exactly full keeps pull-up on. The next request
		// then returns no rows, the count stays a multiple, and the mode stays BOTH.
		int itemSize = mListData.size();
		if (itemSize == 0) {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else if (itemSize % TransConstant.PAGE_SIZE == 0) {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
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

	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}

	@Override
	public void onClick(View view) {
		view.getId();
	}

	/**
	 * 加载评价列表
	 * 
	 * @param page 页码
	 */
	private void loadListData(int page) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.WNO, wno);
		map.put(TransConstant.PAGE, String.valueOf(page));
		ECarHttpClient.post(TransConstant.TRANSNAME_WALLEVALUATION, new RequestParams(map), new BaseJsonHttpResponseHandler<Object>() {

			@Override
			protected Object parseResponse(String arg0, boolean arg1) throws Throwable {
				// With a null parse result the obj argument goes unused; the body string arg2 is
				// parsed by hand below.
				return null;
			}

			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2, Object obj) {
				JSONObject jsonObject = JSONUtil.getJSONObject(arg2);
				String code = JSONUtil.getString(jsonObject, "code");// 请求结果代码;
				if ("1".equals(code)) {
					String data = JSONUtil.getString(jsonObject, "data");
					Type type = new TypeToken<List<EvaluateBean>>() {
					}.getType();
					List<EvaluateBean> entityList = new Gson().fromJson(data, type);
					// An empty page adds nothing and leaves mPageIndex as it was, so the next
					// pull-up repeats the same page number.
					if (entityList.size() > 0) {
						mListData.addAll(entityList);
						mPageIndex += 1;
					}

					// The notify and mode update happen only for code "1". Other codes and failures
					// leave the list and mode as they were, and only end the refresh.
					mAdapter.notifyDataSetChanged();
					mPullRefreshListView.onRefreshComplete();
					setRefreshMode();
				} else {
					mPullRefreshListView.onRefreshComplete();
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, Throwable arg2, String arg3, Object obj) {
				// A failed request leaves the rows and mPageIndex as they were, so pulling again
				// retries the same page.
				mPullRefreshListView.onRefreshComplete();
				Toast.makeText(mContext, getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * doInBackground swallows an interrupt, which just ends the pause early, and onPostExecute has
	 * no work, so nothing on screen depends on this task finishing.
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
}
