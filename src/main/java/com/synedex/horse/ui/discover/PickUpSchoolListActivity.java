/*
 * Lists community pick-up groups in a pull-to-refresh list, pages them in from the server, filters
 * them by a search box and lets the user join one by tapping it. onResume, pull-down and the
 * search clear button all reset the shared state the same way: they clear mListData, notify the
 * adapter, set list_page to 1 and call loadData. Pull-up instead calls loadData with the current
 * page so new rows are appended. loadData's success callback appends rows, advances list_page,
 * ends the pull indicator and chooses the pull mode from the row count; onLastItemVisible then
 * reads that mode to tell the user nothing more can load. The title-bar button opens either the
 * login screen or the create screen, depending on chat login state.
 */
package com.synedex.horse.ui.discover;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.easemob.im.ECarHXSDKHelper;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.PickUpAdapter;
import com.synedex.horse.bean.CarPoolBean;
import com.synedex.horse.bean.UserBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.order.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.utils.JSONUtil;
import com.utils.LogUtil;
import com.utils.NoticeMsgUtil;
import com.widget.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class PickUpSchoolListActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, PullToRefreshBase.OnLastItemVisibleListener {
	
	/**
	 * Both fields hold this activity; context is passed to UserDao, and mActivity is used for the
	 * adapter, toasts and screen changes.
	 */
	private Context context;
	private Activity mActivity;
	
	private TextView topTitle,rightBtn;
	
	private PickUpAdapter mAdapter;
	/**
	 * Shared by reference with mAdapter, so every clear or addAll here must be followed by
	 * notifyDataSetChanged before the list shows the change.
	 */
	private List<CarPoolBean> mListData = new ArrayList<CarPoolBean>();
	
	
	
	
	
	private PullToRefreshListView mPullRefreshListView;

	private EditText query;
	private ImageButton clearSearch;
	/**
	 * Fetched in onCreate and used only by hideSoftKeyboard.
	 */
	private InputMethodManager inputMethodManager;

	/**
	 * Next page handed to loadData. A loaded non-empty page advances it; every reload that
	 * clears the rows resets it to 1.
	 */
	private int list_page = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		context = this;
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		setContentView(R.layout.activity_carpooling_list);
		
		initView();
		
		// initPullRefreshListView creates mAdapter, which onResume uses right afterwards, so this
		// call has to stay in onCreate.
		initPullRefreshListView();
	}
 
	
	@Override
    protected void onStart() {
        super.onStart();
    }
  

	@Override
	protected void onResume() {
		super.onResume();
		
        // Every resume, including the first, reloads from page 1, so the list is fresh after
        // returning from the create or login screen.
        mListData.clear();
        mAdapter.notifyDataSetChanged();
        list_page = 1;
        loadData(list_page);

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
    
    
    private void initView() {
		
    	topTitle = (TextView) findViewById(R.id.topTitle);
    	rightBtn = (TextView) findViewById(R.id.rightBtn);
    	topTitle.setText("社区拼接送");
    	rightBtn.setText("我要发起");
    	rightBtn.setOnClickListener(this);
    	
	}
    
    /**
	 * hide Key Board
	 */
	void hideSoftKeyboard() {
		// Skips the call when the window's soft input mode is already hidden, and needs a focused
		// view to supply the window token.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
    
    /**
	 * init PullToRefreshListView
	 */
	private void initPullRefreshListView() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefresh);
		// The adapter receives mListData itself, and the context menu is registered on the inner
		// ListView rather than on the pull-to-refresh wrapper.
		mAdapter = new PickUpAdapter(mActivity, 1, mListData);
		registerForContextMenu(mPullRefreshListView.getRefreshableView());
		mPullRefreshListView.setAdapter(mAdapter);
		mPullRefreshListView.setOnLastItemVisibleListener(this);

		mPullRefreshListView.setOnItemClickListener(this);

		// touch Event
		mPullRefreshListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				hideSoftKeyboard();
				return false;
			}
		});

		// pull refresh
		mPullRefreshListView.setOnRefreshListener(
				new PullToRefreshBase.OnRefreshListener2<ListView>() {
					// Pull down
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						
						// Pull-down restarts paging; because loadData only appends, the clear must
						// come first or page 1 would be added after the old rows.
						mListData.clear();
						mAdapter.notifyDataSetChanged();
						list_page = 1;
						loadData(list_page);
						// FinishRefresh only waits. The pull indicator is actually ended by
						// onRefreshComplete in loadData's callbacks.
						new FinishRefresh().execute();
					}

					// Pull up
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Passes the page the last non-empty load advanced to, so the new rows
						// append after the existing ones; pull-up is only offered when
						// setRefreshMode chose BOTH.
						loadData(list_page);
						new FinishRefresh().execute();
					}
				});

		// getLoadingLayoutProxy(false, true) targets the bottom pull-up layout and (true, false)
		// the top pull-down layout; both get the same three labels.
		mPullRefreshListView.getLoadingLayoutProxy(false, true)
		.setPullLabel("正在加载...");// 上拉
		// Release to refresh
		mPullRefreshListView.getLoadingLayoutProxy(false, true)
		.setReleaseLabel("放手加载...");

		// when pull up ,show tips
		mPullRefreshListView.getLoadingLayoutProxy(false, true)
		.setRefreshingLabel("正在加载...");

		mPullRefreshListView.getLoadingLayoutProxy(true, false)
		.setPullLabel("正在加载...");// 下拉
		// Release to refresh
		mPullRefreshListView.getLoadingLayoutProxy(true, false)
		.setReleaseLabel("放手加载...");
		// when pull down ,show tips
		mPullRefreshListView.getLoadingLayoutProxy(true, false)
		.setRefreshingLabel("正在加载...");

		query = (EditText) findViewById(R.id.query);
		clearSearch = (ImageButton) findViewById(R.id.search_clear);
		query.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each keystroke filters through the adapter's Filter, narrowing what is shown
				// without a new request; the clear button is visible only while there is text.
				mAdapter.getFilter().filter(s);
				if (s.length() > 0) {
					clearSearch.setVisibility(View.VISIBLE);
				} else {
					clearSearch.setVisibility(View.INVISIBLE);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		// clear search
		clearSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text also fires onTextChanged with an empty string, which resets
				// the filter and hides the button; the list is then reloaded from page 1.
				query.getText().clear();
				// hide SoftKeyboard
				hideSoftKeyboard();
				mListData.clear();
				mAdapter.notifyDataSetChanged();
				list_page = 1;
				loadData(list_page);
			}
		});

	}
    
    /**
	 * waits in the background after a refresh request
	 */
	private class FinishRefresh extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Sleeps two seconds off the main thread; onPostExecute does nothing, so the task
				// has no visible effect.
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
	 * set refresh mode
	 */
	private void setRefreshMode() {
		// Example, if PAGE_SIZE were 10: 0 rows or 15 rows allow pull-down only, while 20 rows is
		// an exact multiple, so pull-up is enabled to request the next page.
		int count = mListData.size();
		if (count == 0) {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else if (count % TransConstant.PAGE_SIZE == 0) {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	/**
	 * when the last item is visible and no more data can be loaded, show a tip
	 */
	@Override
	public void onLastItemVisible() {
		// The mode chosen by setRefreshMode doubles as the no-more-data flag: pull-down only means
		// the last page was short or empty, so reaching the end shows a short toast.
		if (mPullRefreshListView.getMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			Toast.makeText(mActivity, "没有更多数据了",
					Toast.LENGTH_SHORT).show();
			return;
		}
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rightBtn:
			
			// Starting a group requires chat login, checked through ECarHXSDKHelper; without it
			// the login screen opens instead.
			if (!ECarHXSDKHelper.getInstance().isLogined()) {
				// 去登陆
				showActivity(mActivity, LoginActivity.class);
			} else {
				showActivity(mActivity, PickUpSchoolCreateActivity.class);
			}	
			
			break;

		default:
			break;
		}
	}
	
	
	private void loadData(int listPage) {
		
		// The city number comes from the DAO's getCityNo, while region and community come from the
		// current user's row; the page is sent as a decimal string.
		UserDao userdao = new UserDao(context);
		UserBean userBean = userdao.queryUserByUno(ECarApplication.getInstance().getUno());
		
		
		// Post Data
		Map<String, String> map = new HashMap<String , String>();
		
		map.put(TransConstant.CITYNO, userdao.getCityNo());
		map.put(TransConstant.REGIONNO, userBean.getRegionno());
		map.put("cno", userBean.getCommunity());
		map.put(TransConstant.PAGE, listPage + "");
		
		
		LogUtil.d("CarPool post", map.toString());
		
		RequestParams params = new RequestParams(map);
		
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPCHILDGROUPLIST, params, new BaseJsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
					Object response) {
				LogUtil.d("CarPool rev", rawJsonResponse);
				
				JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
					String code = JSONUtil.getString(jsonObject, "code");
					
					// Only code "1" adds rows, and they are appended, so callers that want a fresh
					// list clear it first. A non-empty page advances list_page. For any code, the
					// adapter is still notified and the pull indicator completed.
					if ("1".equals(code)) {
						
						String data = JSONUtil.getString(jsonObject, "data");
						// The data field is decoded by Gson into a list of CarPoolBean, with a
						// TypeToken supplying the generic list type.
						Type type = new TypeToken<List<CarPoolBean>>() {}.getType();
						List<CarPoolBean> list = new Gson().fromJson(data, type);
						
						mListData.addAll(list);
						// Example: page 1 returns 10 rows, so list_page becomes 2 for the next
						// pull-up; an empty page leaves it unchanged, so the same page is
						// requested again.
						if (list.size() > 0) {
							list_page++;
						}
					}
		
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
				// The mode is recomputed after the rows are added, so it reflects the new total.
				setRefreshMode();
				
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, String rawJsonData, Object errorResponse) {
				
				// On failure the rows and list_page stay as they were and the mode is not
				// recomputed, so a later pull retries the same page.
				mPullRefreshListView.onRefreshComplete();
				Toast.makeText(mActivity, getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_SHORT).show();
			
			}

			@Override
			protected Object parseResponse(String arg0, boolean arg1)
					throws Throwable {
				// Returning null leaves the response object empty; onSuccess parses the raw JSON
				// itself.
				return null;
			}
		});
		
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
		
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The inner ListView's text filter is cleared, then the item at the clicked position is
		// read from that ListView and cast to CarPoolBean.
		mPullRefreshListView.getRefreshableView().clearTextFilter();
		CarPoolBean data = (CarPoolBean) mPullRefreshListView.getRefreshableView().getItemAtPosition(position);
		// 加入群
		joinCarPool(data);
	
	}
	
	
	/**
	 * Posts the group's gid with the user's uno and location to the join endpoint, under a loading
	 * dialog that is dismissed in both callbacks. Code "1" shows a centered notice, and any other
	 * code shows the server's msg; the list is not reloaded after joining.
	 */
	private void joinCarPool(CarPoolBean data) {
		
		UserDao userdao = new UserDao(context);
		UserBean userBean = userdao.queryUserByUno(ECarApplication.getInstance().getUno());
		
		
		// Post Data
		Map<String, String> map = new HashMap<String , String>();
		map.put(TransConstant.CITYNO, userdao.getCityNo());
		map.put(TransConstant.REGIONNO, userBean.getRegionno());
		map.put("cno", userBean.getCommunity());
		map.put("gid", data.getGid());
		map.put(TransConstant.UNO, ECarApplication.getInstance().getUno());
		
		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();
		
		RequestParams params = new RequestParams(map);
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPJOINCHILDGROUP, params, new BaseJsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String rawJsonResponse, Object response) {
				pd.dismiss();
				JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
				String code = JSONUtil.getString(jsonObject, "code");
				String msg = JSONUtil.getString(jsonObject, "msg");
				String data = JSONUtil.getString(jsonObject, "data");
				if ("1".equals(code)) {
					
					NoticeMsgUtil.showAppMsg(mActivity, Gravity.CENTER, NoticeMsgUtil.STYLE_ALERT, "恭喜你,加入成功");
					
				} else {
					Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, String rawJsonData, Object errorResponse) {
				pd.dismiss();
				Toast.makeText(mActivity, getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_SHORT).show();

			}

			@Override
			protected Object parseResponse(String arg0, boolean arg1)
					throws Throwable {
				return null;
			}
		});
		
	}
}
