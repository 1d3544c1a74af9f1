/*
 * Shows nearby free-wash shops as markers on a Baidu map around the user's position. onCreate
 * wires the views, a location client, marker icons and an orientation listener, then requests
 * shops; the shop list, the user's position and the map centre are kept in shared fields. Each
 * location fix updates the my-location layer, centres the map on the first valid fix and closes
 * the progress dialog. When a pan ends far enough from the last queried centre, shops are reloaded
 * and addOverlays replaces every marker, each carrying its ShopBean. Tapping a marker fills the
 * bottom layout and shows a name bubble; tapping the layout opens the shop detail screen for mSno.
 */
package com.synedex.horse.ui.discover;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import asynchttp.ECarHttpClient;
import com.loopj.android.http.RequestParams;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.BDNotifyListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.ShopBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.Base.BaseActivity;
import com.synedex.horse.ui.Base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.utils.JSONUtil;
import com.utils.MyOrientationListener;
import com.utils.StringUtil;
import com.widget.LoadingDialog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 附近门店--地图添加Marker
 */
public class FreeCleanShopsMapActivity extends BaseActivity implements View.OnClickListener {

	// UI相关
	private TextView topTitle, rightBtn;
	private Context mContext;
	private Activity mActivity;

	private static final String TAG = "map";
	private List<ShopBean> shopList;

	/**
	 * Shop number of the last tapped marker; onClick reads it when the bottom layout opens shop
	 * details.
	 */
	private String mSno;

	/**
	 * Static, so it is shared by all instances; onDestroy sets it to null, which
	 * MyLocationListener treats as "map gone".
	 */
	static MapView mMapView = null;
	private BaiduMap mBaiduMap;
	/**
	 * Ensures the map is moved to the user's position only on the first valid fix, so later fixes
	 * don't pull the map back while the user is panning.
	 */
	private boolean isFirstIn = true;

	// 门店 Marker 图标及信息布局
	private BitmapDescriptor mMarker;
	private BitmapDescriptor mSelectMarker;
	private RelativeLayout mMarkerLy;

	private ProgressDialog progressDialog;
	private LocationClient mLocationClient;
	public MyLocationListener mLocationListener;

	private MyOrientationListener myOrientationListener;
	// 定位图层显示方式
	private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

	// 方向传感器X方向的值
	private int mXDirection = 0;
	/**
	 * Decides when a finished pan should trigger a new shop query.
	 */
	private MyOnMapStatusChangeListener myOnMapStatusChangeListener;

	/**
	 * 定位layer显示
	 */
	private ImageView imgReCurrentLocation = null;

	/**
	 * Initial zoom level applied in initView.
	 */
	private float scale = 15f;
	/**
	 * Last valid fix, shared by the location listener, the orientation listener and
	 * centerToMyLocation; both stay 0.0 until the first fix arrives.
	 */
	private double mCurrentLatitude;
	private double mCurrentLongitude;
	private float mCurrentRadius;

	/**
	 * Centre last sent to the server; both start at 0.0, so the query in onCreate uses (0, 0)
	 * until a pan updates them.
	 */
	private double newCenterLatitude;

	private double newCenterLongitude;

	static final double x_pi = 3.14159265358979324 * 3000.0 / 180.0;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		SDKInitializer.initialize(getApplicationContext());

		setContentView(R.layout.activity_discover_nearshop_map);
		mContext = this;
		mActivity = this;

		// initView must run before initLocation, because initLocation registers a listener on
		// mBaiduMap, which initView creates.
		initView();
		initLocation();
		initMarker();
		initOritationListener();

		// At this point newCenterLatitude and newCenterLongitude still hold 0.0, so this first
		// request is sent with those coordinates.
		loadListData();

		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			public boolean onMarkerClick(final Marker marker) {
				// The tapped marker keeps the selected icon until addOverlays clears all markers
				// and rebuilds them.
				marker.setIcon(mSelectMarker);
				Bundle extraInfo = marker.getExtraInfo();
				// The "info" key must match the one addOverlays writes into each marker's bundle.
				final ShopBean info = (ShopBean) extraInfo.getSerializable("info");
				mSno = info.getSno();
				
				popupInfo(mMarkerLy, info);

				// 创建InfoWindow展示的view
				TextView button = new TextView(mContext);
				button.setBackgroundResource(R.drawable.location_tips);
				button.setPadding(30, 20, 30, 20);
				button.setText(info.getName());
				button.setTextColor(Color.parseColor("#ffffff"));

				// 定义用于显示该InfoWindow的坐标点
				LatLng pt = marker.getPosition();
				// Moves the bubble up 47 screen pixels so it sits above the marker icon. For
				// example, a marker drawn at (500, 800) gets its bubble anchored at (500, 753),
				// which is then converted back to a map coordinate.
				Point p = mBaiduMap.getProjection().toScreenLocation(pt);
				
				p.y -= 47;
				LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);
				
				// 将Android View转化为BitmapDescriptor对象
				BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(button);
				InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
					public void onInfoWindowClick() {
						mBaiduMap.hideInfoWindow();
					}
				};
				// The y offset is 0 because the shift was already applied to llInfo above.
				InfoWindow mInfoWindow = new InfoWindow(bitmap, llInfo, 0, listener);
				mBaiduMap.showInfoWindow(mInfoWindow);
				mMarkerLy.setVisibility(View.VISIBLE);
				// Returning true consumes the tap, so the map does not handle it as well.
				return true;
			}

		});

		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

			@Override
			public boolean onMapPoiClick(MapPoi arg0) {
				return false;
			}

			@Override
			public void onMapClick(LatLng arg0) {
				// A tap on empty map space closes both the bottom shop layout and the bubble.
				mMarkerLy.setVisibility(View.GONE);
				mBaiduMap.hideInfoWindow();
			}
		});
	}
	
	/**
	 * 添加地图覆盖物
	 * @param dataList
	 */
	private void addOverlays(List<ShopBean> dataList) {
		// Removes every overlay added earlier, so each response replaces the markers instead of
		// adding to them.
		mBaiduMap.clear();

		for (final ShopBean info : dataList) {
			// An empty coordinate becomes 0. A non-numeric value makes Double.parseDouble throw
			// NumberFormatException.
			double latitude = (StringUtil.isNullOrEmpty(info.getLatitude()) ? 0 : Double.parseDouble(info.getLatitude()));
			double longitude = (StringUtil.isNullOrEmpty(info.getLongitude()) ? 0 : Double.parseDouble(info.getLongitude()));
			
			// 定义Maker坐标点
			LatLng point = new LatLng(latitude, longitude);
			// 构建MarkerOption，用于在地图上添加Marker
			OverlayOptions option = new MarkerOptions().position(point).icon(mMarker).zIndex(5);
			// 在地图上添加Marker，并显示
			Marker mark = (Marker) mBaiduMap.addOverlay(option);

		    // The ShopBean is attached to the marker so the marker click listener can read it back
		    // without searching a list.
		    Bundle bundle = new Bundle();     
		    bundle.putSerializable("info", info); 
		    mark.setExtraInfo(bundle); 
		}
	}

	/**
	 * 填充店铺覆盖物布局
	 * @param holder
	 * @param info
	 */
	private void popupInfo(RelativeLayout holder, final ShopBean info) {
		RatingBar ratingBar = (RatingBar) holder.findViewById(R.id.ratingMap);
		TextView txtName = (TextView) holder.findViewById(R.id.tvMapShopName);
		TextView txtDistance = (TextView) holder.findViewById(R.id.tvMapDistance);
		TextView txtDetail = (TextView) holder.findViewById(R.id.tvDetail);
		
		/** 门店详情 */
		txtDetail.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FreeCleanShopsMapActivity.this.onClick(mMarkerLy);
			}
		});

		// An empty level shows zero stars.
		ratingBar.setRating(StringUtil.isNullOrEmpty(info.getLevel()) ? 0 : Float.parseFloat(info.getLevel()));
		txtName.setText(info.getName());
		
		String distance = info.getDistance();
		if (!StringUtil.isNullOrEmpty(distance)) {
			double dis = Double.parseDouble(distance);
			// Values over 1000 are shown in kilometres. For example, "2345" becomes 2.345 and is
			// shown as "  2.345 Km", while "850" and "1000" stay in metres as "  850.0 m" and "
			// 1000.0 m". When distance is empty, txtDistance keeps whatever it showed before.
			if (dis > 1000) {
				dis /= 1000;
				dis = StringUtil.roundTo3Decimals(dis);
				txtDistance.setText("  " + dis + " Km");
			} else {
				txtDistance.setText("  " + dis + " m");
			}
		}
	}

	/**
	 * 地图区初始化方法
	 */
	private void initMarker() {
		// Both icons are created once and shared by every marker that addOverlays adds.
		mMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_maker);
		mSelectMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_maker_select);
		mMarkerLy = (RelativeLayout) findViewById(R.id.id_maker_ly);
		mMarkerLy.setOnClickListener(this);
	}

	/**
	 * title区初始化方法
	 */
	private void initView(){
		topTitle = (TextView)findViewById(R.id.topTitle);
		rightBtn = (TextView)findViewById(R.id.rightBtn);
		topTitle.setText("附近门店");
		rightBtn.setText("切换");
		rightBtn.setOnClickListener(this);
		
		mMapView = (MapView) findViewById(R.id.bmapView);
		imgReCurrentLocation = (ImageView) findViewById(R.id.imgReCurrentLocation);
		imgReCurrentLocation.setOnClickListener(this);

		mMapView.showScaleControl(true);
		mMapView.showZoomControls(true);
		mBaiduMap = mMapView.getMap();

		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(scale);
		mBaiduMap.setMapStatus(msu);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.id_maker_ly:
			// Opens the detail screen for the last tapped shop, using the same free-wash order
			// type as the list screen.
			Bundle bundleShop = new Bundle();
			bundleShop.putString(TransConstant.SHOP_NO, mSno);
			bundleShop.putInt(TransConstant.ORDER_TYPE, TransConstant.BADWEATHERORDER);
			showActivity(mActivity, ShopDetailActivity.class, bundleShop);
			break;
		case R.id.imgReCurrentLocation:
			centerToMyLocation();
			break;
		// Switches to the list view of the same free-wash shops.
		case R.id.rightBtn: // 切换
			Bundle bundleShopCut = new Bundle();
			bundleShopCut.putInt(TransConstant.ORDER_TYPE, TransConstant.BADWEATHERORDER); // 免费洗车
			showActivity(mActivity, FreeCleanShopListActivity.class, bundleShopCut);
			
			break;
		default:
			break;
		}

	}

	/**
	 * 定位到我的位置
	 */
	private void centerToMyLocation() {
		// Before the first valid fix this animates to (0, 0), because the fields still hold their
		// defaults.
		LatLng latLng = new LatLng(mCurrentLatitude, mCurrentLongitude);
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
		mBaiduMap.animateMapStatus(msu);
	}

	/**
	 * 初始化定位
	 */
	private void initLocation() {
		// The dialog stays up until onReceiveLocation dismisses it on the first valid fix.
		// Cancelling it with back closes the activity.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("正在确定你的位置...");
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				finish();
			}
		});
		progressDialog.show();
		// The client is only created and configured here. onStart and onResume start it.
		mLocationClient = new LocationClient(this);
		mLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mLocationListener);
		myOnMapStatusChangeListener = new MyOnMapStatusChangeListener();
		// Registers the pan-end handler that reloads shops when the centre moves.
		mBaiduMap.setOnMapStatusChangeListener(myOnMapStatusChangeListener);

		// 设置定位参数
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// bd09ll is the coordinate type the Baidu map uses, so the fixes can be drawn without
		// conversion. A new fix is requested every 15000 ms.
		option.setCoorType("bd09ll");// 设置定位结果类型
		option.setScanSpan(15000);// 每15秒刷新一次
		
		option.setNeedDeviceDirect(true);// 返回的定位结果包含手机机头的方向

		option.setIsNeedAddress(false);// 不需要地址信息

		mLocationClient.setLocOption(option);

		Drawable d = getResources().getDrawable(R.drawable.icon_marka);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

		mMapView.invalidate();
	}

	public class NotifyLister extends BDNotifyListener {
		public void onNotify(BDLocation mlocation, float distance) {
		}
	}

	/**
	 * 初始化方向监听
	 */
	private void initOritationListener() {
		myOrientationListener = new MyOrientationListener(getApplicationContext());
		myOrientationListener
				.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
					@Override
					public void onOrientationChanged(float x) {
						// Truncates the heading to whole degrees. The same value is reused by the
						// next location fix.
						mXDirection = (int) x;

						// 构造定位数据
						MyLocationData locData = new MyLocationData.Builder()
								.direction(mXDirection).latitude(mCurrentLatitude)
								.longitude(mCurrentLongitude).build();
						// 设置定位数据
						mBaiduMap.setMyLocationData(locData);
						// 设置自定义图标
						BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
								.fromResource(R.drawable.navi_map_gps_locked);
						MyLocationConfiguration config = new MyLocationConfiguration(
								mCurrentMode, true, mCurrentMarker);
						mBaiduMap.setMyLocationConfigeration(config);
					}
				});
	}

	/**
	 * Receives fixes from mLocationClient and pushes each valid one into the map's my-location
	 * layer.
	 */
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// 没有位置或 map view 已销毁时重新请求定位
			if (location == null || mMapView == null) {
				// Asks for another fix when there is no location, including after onDestroy has
				// set mMapView to null.
				mLocationClient.requestLocation();
				return;
			}
			// 定位失败（无网络、无卫星等）时坐标无效：不画也不移动地图，等下一次定位
			int locType = location.getLocType();
			// Only GPS, network, offline, cache and offline-network-fail fixes are accepted. Any
			// other type returns early, so the stored coordinates keep their previous values.
			if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
					&& locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation
					&& locType != BDLocation.TypeOffLineLocationNetworkFail) {
				return;
			}
			mCurrentLatitude = location.getLatitude();
			mCurrentLongitude = location.getLongitude();
			mCurrentRadius = location.getRadius();

			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(mCurrentRadius)
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(mXDirection)
					.latitude(mCurrentLatitude).longitude(mCurrentLongitude).build();

			mBaiduMap.setMyLocationData(locData);

			BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
					.fromResource(R.drawable.ic_maker_select);
			MyLocationConfiguration conf = new MyLocationConfiguration(
					mCurrentMode, true, mCurrentMarker);

			mBaiduMap.setMyLocationConfigeration(conf);

			// 第一次定位时，将地图位置移动到当前位置
			if (isFirstIn) {
				LatLng latLng = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
				mBaiduMap.animateMapStatus(msu);
				isFirstIn = false;
			}

			// Dismissed on every valid fix. Calling dismiss on a dialog that is already closed is
			// harmless.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}

		}

	}

	/**
	 * Only the end of a pan or zoom is used; the start and in-progress callbacks do nothing.
	 */
	class MyOnMapStatusChangeListener implements
			BaiduMap.OnMapStatusChangeListener {
		@Override
		public void onMapStatusChangeStart(MapStatus status) {

		}

		@Override
		public void onMapStatusChange(MapStatus status) {
		}

		@Override
		public void onMapStatusChangeFinish(MapStatus status) {
			LatLng centerLatlng = status.target;
			if (centerLatlng != null) {
				// 中心点经度或纬度变化超过0.02时重新加载门店
				if (Math.abs(newCenterLongitude - centerLatlng.longitude) > 0.02
						|| Math.abs(newCenterLatitude - centerLatlng.latitude) > 0.02) {
					newCenterLatitude = centerLatlng.latitude;
					newCenterLongitude = centerLatlng.longitude;
					loadListData();
				}
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Guarded with isStarted so start is not repeated when onResume has already started the
		// client.
		mBaiduMap.setMyLocationEnabled(true);
		if (!mLocationClient.isStarted())
			mLocationClient.start();
	}

	@Override
	protected void onPause() {
		// 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
		mMapView.onPause();
		mBaiduMap.setMyLocationEnabled(false);
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// 关闭定位图层
		mBaiduMap.setMyLocationEnabled(false);
		// Also stops the orientation listener, which the shown code does not start again on
		// return.
		mLocationClient.stop();
		// 关闭方向感应监听
		myOrientationListener.stop();

	}

	@Override
	protected void onResume() {
		// 在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
		mMapView.onResume();
		if (mLocationClient != null) {
			// requestLocation asks for an immediate fix instead of waiting for the 15-second
			// cycle.
			mLocationClient.start();
			mLocationClient.requestLocation();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Assumes initLocation has created progressDialog and mLocationClient, which onCreate
		// always does.
		progressDialog.dismiss();
		// 退出时销毁定位
		if (mLocationClient != null) {
			mLocationClient.unRegisterLocationListener(mLocationListener);
		}
		mLocationClient.stop();
		// MapView 销毁后不在处理新接收的位置
		mMapView.onDestroy();
		// Clearing the static reference makes any later location callback take the early-return
		// branch in MyLocationListener.
		mMapView = null;

	}

	/**
	 * 加载门店列表数据
	 */
	private void loadListData(){
		// The query sends the city, the last stored centre and a radius of "1000"; each call is
		// triggered by onCreate or a large pan.
		Map<String, String> map = new HashMap<String, String>();
		map.put(TransConstant.CITY, ECarApplication.getInstance().getCityNo());
		map.put(TransConstant.LONGITUDE, newCenterLongitude + "");
		map.put(TransConstant.LATITUDE, newCenterLatitude + "");
		map.put(TransConstant.RADIUS, "1000");
		
		// The loading dialog is closed in both onSuccess and onFailure.
		final LoadingDialog loadingDialog = LoadingDialog.createDialog(this);
		loadingDialog.setMessage(getResources().getString(R.string.loading));
		loadingDialog.show();
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPGRAPHSTORE,
				new RequestParams(map), new BaseJsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {
						loadingDialog.dismiss();
						JSONObject jsonObject = JSONUtil.getJSONObject(rawJsonResponse);
						String data = JSONUtil.getString(jsonObject, "data");
						String code = JSONUtil.getString(jsonObject, "code");
						String msg = JSONUtil.getString(jsonObject, "msg");
						// Code "1" means success, and data is then parsed as a ShopBean list. An
						// empty list leaves the existing markers in place, and other codes show
						// the server message.
						if ("1".equals(code)) {
							Type type = new TypeToken<List<ShopBean>>() {
							}.getType();
							Gson gson = new Gson();
							List<ShopBean> shops = gson.fromJson(data, type);
							if (shops.size() > 0) {
								addOverlays(shops);
							}
						} else {
							Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Object response) {
						loadingDialog.dismiss();
						Toast.makeText(mContext, getResources().getString(R.string.load_contacts_failed), Toast.LENGTH_SHORT).show();
					}

					// Returns null so the library does no parsing of its own; onSuccess parses
					// rawJsonResponse itself.
					@Override
					protected Object parseResponse(String rawJsonData,
							boolean isFailure) throws Throwable {
						return null;
					}
				});
	}

	/**
	 * Required by BaseActivity; this screen does not switch fragments.
	 */
	@Override
	public void changeFragment(BaseFragment targetFragment) {
		
	}
	
	@Override
	public void back(View view) {
		// Back button handler from the layout; it simply closes the map screen.
		finish();
	}

}
