/*
 * Shows one shop's details for the shop number passed in the launching intent, and offers a
 * detailed-wash booking button. onCreate reads the extras, binds the views in initView (where the
 * button setup depends on the order type), then calls loadData. loadData posts the shop number;
 * when the response code is "1", Gson parses the data field into a ShopBean that fillView copies
 * into the views. fillView also saves the shop name, which onClick later hands to the booking
 * screen, so a tap before a successful load passes a null name. Booking goes to the order screen
 * only when the IM helper reports a login; otherwise the login screen opens.
 */
package com.synedex.horse.ui.discover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.easemob.im.ECarHXSDKHelper;
import com.synedex.horse.R;
import com.synedex.horse.bean.ShopBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.synedex.horse.ui.order.LoginActivity;
import com.synedex.horse.ui.order.ShopOrderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.utils.JSONUtil;
import com.utils.LogUtil;
import com.utils.StringUtil;
import com.widget.LoadingDialog;
import com.widget.roundimageview.RoundedImageView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 门店详情
 */
public class ShopDetailActivity extends BaseActivity implements View.OnClickListener {
	// 订单类型，为 BADWEATHERORDER 时不提供精洗预约
	private int orderType;
	// 门店名称
	private String shopName;
	// 商家编号
	private String sno;

	private RoundedImageView rImgNearShopLogo;
	private TextView tvNearShopName;
	private TextView tvNearShopDistance;
	private TextView tvNearShopService;
	private TextView tvNearShopFinished;
	private TextView tvNearShopUnFinished;
	private RatingBar tvNearShopRatingBar;

	private TextView topTitle;
	private TextView rightBtn;

	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;

		setContentView(R.layout.activity_discover_nearshop_detail);

		// 获取传输数据：商家编号、订单类型
		Bundle bundle = getIntent().getExtras();
		// Without extras, sno stays null and orderType stays 0; a Bundle with a missing key also
		// yields null or 0.
		if (null != bundle) {
			sno = bundle.getString(TransConstant.SHOP_NO);
			orderType = bundle.getInt(TransConstant.ORDER_TYPE);
		}

		// initView must run before loadData because the response callbacks use rightBtn and the
		// views bound there.
		initView();

		loadData();
	}

	// 加载数据
	private void loadData() {
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put(TransConstant.SHOP_NO, sno);
		LogUtil.d("NearShopDetail post", paramsMap.toString());

		// 显示加载框
		final LoadingDialog dialog = LoadingDialog.createDialog(this);
		dialog.setMessage(getResources().getString(R.string.loading));
		dialog.show();

		// parseResponse below returns null, so the callbacks work only from the raw JSON text. The
		// loading dialog is dismissed on both the success and failure paths.
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPSTOREINFO, new RequestParams(paramsMap), new BaseJsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
				dialog.dismiss();

				// The button is revealed on any successful HTTP reply, even when the code is not
				// "1" and no shop data gets filled.
				rightBtn.setVisibility(View.VISIBLE);

				LogUtil.d("NearShopDetail rev", rawJsonResponse);

				JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
				String rspCode = JSONUtil.getString(jsonObject, "code");
				String rspMsg = JSONUtil.getString(jsonObject, "msg");
				// 请求成功
				if ("1".equals(rspCode)) {
					String data = JSONUtil.getString(jsonObject, "data");
					Type type = new TypeToken<ShopBean>() {
					}.getType();
					ShopBean shop = new Gson().fromJson(data, type); // 解析数据
					fillView(shop);
				}
				// 其它返回
				else {
					Toast.makeText(ShopDetailActivity.this, rspMsg, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
				// A network or HTTP failure shows a fixed string resource instead of a server
				// message, and leaves rightBtn hidden.
				dialog.dismiss();
				Toast.makeText(ShopDetailActivity.this, getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_SHORT).show();
			}

			@Override
			protected Object parseResponse(String arg0, boolean arg1) throws Throwable {
				return null;
			}
		});
	}

	// 初始化View
	private void initView() {
		rImgNearShopLogo = (RoundedImageView) findViewById(R.id.rImgNearShopLogo);
		tvNearShopName = (TextView) findViewById(R.id.tvNearShopName);
		tvNearShopDistance = (TextView) findViewById(R.id.tvNearShopDistance);
		tvNearShopService = (TextView) findViewById(R.id.tvNearShopService);
		tvNearShopFinished = (TextView) findViewById(R.id.tvNearShopFinished);
		tvNearShopUnFinished = (TextView) findViewById(R.id.tvNearShopUnFinished);
		tvNearShopRatingBar = (RatingBar) findViewById(R.id.tvNearShopRatingBar);

		topTitle = (TextView) findViewById(R.id.topTitle);
		rightBtn = (TextView) findViewById(R.id.rightBtn);

		topTitle.setText("门店详情");

		// 根据订单的类型，决定是否提供【精洗预约】功能
		if (orderType != TransConstant.BADWEATHERORDER) {
			rightBtn.setText("精洗预约");
			rightBtn.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
		// Passes the shop number under SNO rather than SHOP_NO, because that is the key
		// ShopEvaluateListActivity reads.
		case R.id.relPraise: // 进入评价列表
			bundle = new Bundle();
			bundle.putString(TransConstant.SNO, sno);
			showActivity(ShopDetailActivity.this, ShopEvaluateListActivity.class, bundle);
			break;

		case R.id.rightBtn: // 精洗预约
			bundle = new Bundle();
			bundle.putString(TransConstant.SHOP_NO, sno);
			bundle.putString(TransConstant.SHOP_NAME, shopName);
			bundle.putInt(TransConstant.ASSIGNFLAG, TransConstant.ASSIGN_SHOP);
			int type = TransConstant.HOMEORDER;
			// Re-reads the intent instead of using the orderType field. HOMEORDER applies only
			// when there are no extras at all; extras that lack the key give 0.
			Bundle bundleTmp = getIntent().getExtras();
			if (null != bundleTmp) {
				type = bundleTmp.getInt(TransConstant.ORDER_TYPE); // 获取订单类型
			}
			bundle.putInt(TransConstant.ORDER_TYPE, type); // 传递订单类型

			// Logged-in users go to the order screen with the booking bundle. Others get the login
			// screen with no bundle, so the shop and order type are not carried over.
			if (ECarHXSDKHelper.getInstance().isLogined()) {
				skipActivity(ShopDetailActivity.this, ShopOrderActivity.class, bundle);
			} else {
				showActivity(ShopDetailActivity.this, LoginActivity.class);
			}

			break;

		default:
			break;
		}
	}

	// 向Android UI填充内容
	private void fillView(ShopBean shop) {
		// 门店图片
		ImageLoader.getInstance().displayImage(shop.getImagepath(), rImgNearShopLogo);
		shopName = shop.getName();
		tvNearShopName.setText(shopName);

		// 距离
		String distanceStr = shop.getDistance();
		// Distance arrives as a numeric string and above 1000 is shown in km. For example, "2500"
		// becomes 2.5 and displays "  2.5 Km", while "1000" stays in metres as "  1000.0 m",
		// because a double is printed with at least one decimal.
		if (!StringUtil.isNullOrEmpty(distanceStr)) {
			double distance = Double.parseDouble(distanceStr);
			if (distance > 1000) { // 转换单位
				distance = distance / 1000;
				distance = StringUtil.roundTo3Decimals(distance);
				tvNearShopDistance.setText("  " + distance + " Km");
			} else {
				tvNearShopDistance.setText("  " + distance + " m");
			}
		}

		// 服务特色
		tvNearShopService.setText(shop.getServicefeature());

		// 已完成单
		tvNearShopFinished.setText(shop.getAlreadyordercount());

		// 未完成单
		tvNearShopUnFinished.setText(shop.getOrdercount());

		// 评价星级
		tvNearShopRatingBar.setRating(StringUtil.isNullOrEmpty(shop.getLevel()) ? 0 : Float.parseFloat(shop.getLevel()));

	}

	/**
	 * Left empty; this screen has no fragments to switch.
	 */
	@Override
	public void changeFragment(BaseFragment targetFragment) {

	}

	/**
	 * This and the following lifecycle overrides only call super and add no behaviour.
	 */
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
}
