/*
 * Shows a shop's details. onCreate reads the shop id extra and binds the views, then loadShop
 * posts the id to the server, and showShop fills the views from the parsed ShopBean. Errors only
 * show a toast.
 */
package com.synedex.horse.ui.discover;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.synedex.horse.R;
import com.synedex.horse.bean.ShopBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.utils.JSONUtil;
import com.utils.StringUtil;
import com.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 师傅所属商户
 */
public class BelongShopDetailActivity extends BaseActivity {

	private Activity mActivity;
	private String mWno;
	private ImageView imgShopLogo;
	private TextView tvShopName, tvServiceFeature, tvFinishedCount, tvOrderCount;
	private RatingBar ratingBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		setContentView(R.layout.activity_discover_belongshop_detail);
		// A missing extra leaves mWno null, and that null goes into the request map as it is.
		mWno = getIntent().getStringExtra(TransConstant.WNO);
		TextView topTitle = (TextView) findViewById(R.id.topTitle);
		topTitle.setText(R.string.scr_belong_shop_title);
		imgShopLogo = (ImageView) findViewById(R.id.imgShopLogo);
		tvShopName = (TextView) findViewById(R.id.tvShopName);
		tvServiceFeature = (TextView) findViewById(R.id.tvServiceFeature);
		tvFinishedCount = (TextView) findViewById(R.id.tvFinishedCount);
		tvOrderCount = (TextView) findViewById(R.id.tvOrderCount);
		ratingBar = (RatingBar) findViewById(R.id.tvShopRatingBar);
		loadShop();
	}

	private void loadShop() {
		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.WNO, mWno);
		// The dialog is shown before the post and dismissed first in both onSuccess and onFailure.
		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();
		ECarHttpClient.post(TransConstant.TRANSNAME_WBRANCHINFORMATION, new RequestParams(map),
				new BaseJsonHttpResponseHandler<Object>() {

					@Override
					protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
						// Returning null leaves the typed response argument null, so onSuccess
						// parses rawJsonResponse by hand.
						return null;
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
						pd.dismiss();
						JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
						String code = JSONUtil.getString(jsonObject, "code");
						String msg = JSONUtil.getString(jsonObject, "msg");
						// Code "1" means success with the shop in data; any other code shows the
						// server's msg.
						if ("1".equals(code)) {
							ShopBean shop = new Gson().fromJson(JSONUtil.getString(jsonObject, "data"),
									ShopBean.class);
							// Gson returns null for a null or empty data string, so nothing is
							// shown in that case.
							if (shop != null) {
								showShop(shop);
							}
						} else {
							Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable,
							String rawJsonData, Object errorResponse) {
						pd.dismiss();
						// Every failure, HTTP errors included, shows the same fixed message.
						Toast.makeText(mActivity, getResources().getString(R.string.load_contacts_failed),
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	private void showShop(ShopBean shop) {
		tvShopName.setText(shop.getName());
		tvServiceFeature.setText(shop.getServicefeature());
		tvFinishedCount.setText(shop.getAlreadyordercount());
		tvOrderCount.setText(shop.getOrdercount());
		// Level is a numeric string; when it is empty the bar keeps its value from the layout.
		if (!StringUtil.isNullOrEmpty(shop.getLevel())) {
			ratingBar.setRating(Float.parseFloat(shop.getLevel()));
		}
		ImageLoader.getInstance().displayImage(shop.getImagepath(), imgShopLogo);
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {
	}
}
