/*
 * Lists shops near the user. loadListData sends the city number and the coordinates stored in the
 * application object, keeps the returned shops in allShops, and filter rebuilds the list from
 * them. Each text change and each load result runs filter with the query box's current text, so
 * typing before the data arrives just filters an empty list. A tapped row opens ShopDetailActivity
 * with its shop number and this screen's order type.
 */
package com.synedex.horse.ui.discover;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.ShopListAdapter;
import com.synedex.horse.bean.ShopBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.utils.JSONUtil;
import com.widget.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 附近门店列表：输入文字过滤，点击进入门店详情（带上本页收到的订单类型）
 */
public class FreeCleanShopListActivity extends BaseActivity implements View.OnClickListener {

	private Activity mActivity;
	private TextView topTitle, rightBtn;
	private EditText etQuery;
	private ListView lvShops;
	private ShopListAdapter adapter;
	/** 服务器返回的全部门店；过滤时每次从它重新开始 */
	private List<ShopBean> allShops = new ArrayList<ShopBean>();
	private int orderType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		setContentView(R.layout.activity_discover_nearshop);
		// Without an ORDER_TYPE extra, the screen acts as the bad-weather list and takes that
		// branch's title and switch button.
		orderType = getIntent().getIntExtra(TransConstant.ORDER_TYPE, TransConstant.BADWEATHERORDER);
		initView();
		loadListData();
	}

	private void initView() {
		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);
		// Only bad-weather mode shows the right button; other modes hide it but keep its space,
		// because it is INVISIBLE.
		if (orderType == TransConstant.BADWEATHERORDER) {
			topTitle.setText(R.string.scr_disc_badweather);
			// 从地图打开：切换回地图
			rightBtn.setText(R.string.scr_switch);
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setOnClickListener(this);
		} else {
			topTitle.setText(R.string.scr_disc_shop_list);
			rightBtn.setVisibility(View.INVISIBLE);
		}
		etQuery = (EditText) findViewById(R.id.etQuery);
		lvShops = (ListView) findViewById(R.id.lvShops);
		lvShops.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItemAtPosition reads from the current adapter, so after filtering a position
				// maps to the filtered row.
				ShopBean shop = (ShopBean) parent.getItemAtPosition(position);
				Bundle bundle = new Bundle();
				bundle.putString(TransConstant.SHOP_NO, shop.getSno());
				bundle.putInt(TransConstant.ORDER_TYPE, orderType);
				showActivity(mActivity, ShopDetailActivity.class, bundle);
			}
		});
		etQuery.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				filter(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * 用全部门店新建适配器再过滤
	 */
	private void filter(CharSequence s) {
		// Copying allShops gives each adapter its own list, so the filter's changes leave allShops
		// whole for the next query. Example: typing a and then ab builds two adapters, and each
		// filters the full list.
		adapter = new ShopListAdapter(mActivity, R.layout.activity_discover_nearshop_item,
				new ArrayList<ShopBean>(allShops));
		lvShops.setAdapter(adapter);
		// A null or empty query shows every shop unfiltered.
		if (s != null && s.length() > 0) {
			adapter.getFilter().filter(s);
		}
	}

	private void loadListData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.CITY, ECarApplication.getInstance().getCityNo());
		// Appending to an empty string turns each double coordinate into text, such as 116.4.
		map.put(TransConstant.LONGITUDE, ECarApplication.getInstance().mLongitude + "");
		map.put(TransConstant.LATITUDE, ECarApplication.getInstance().mLatitude + "");
		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPGRAPHSTORE, new RequestParams(map),
				new BaseJsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
						pd.dismiss();
						JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jsonObject, "code");
						String msg = JSONUtil.getString(jsonObject, "msg");
						if ("1".equals(code)) {
							String data = JSONUtil.getString(jsonObject, "data");
							Type type = new TypeToken<List<ShopBean>>() {
							}.getType();
							List<ShopBean> shops = new Gson().fromJson(data, type);
							// Clearing before addAll replaces the old list; a null data list
							// leaves it empty.
							allShops.clear();
							if (shops != null) {
								allShops.addAll(shops);
							}
							// Filtering again with the current text keeps a query typed during
							// loading in effect.
							filter(etQuery.getText());
						} else {
							Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable,
							String rawJsonData, Object errorResponse) {
						pd.dismiss();
						Toast.makeText(mActivity, getResources().getString(R.string.load_contacts_failed),
								Toast.LENGTH_SHORT).show();
					}

					@Override
					protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
						// The typed response is not used; onSuccess reads rawJsonResponse
						// directly.
						return null;
					}
				});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rightBtn) {
			// Finishing returns to the screen underneath, which in this mode is the map the list
			// was opened from.
			finish();
		}
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}
}
