/*
 * Shows a Baidu map with the workers near the map centre, plus the device's own position and
 * heading. onCreate builds the views, location client, marker icons and orientation listener, then
 * requests workers. Each successful response replaces the map's markers with one per Worker, and
 * each marker carries its Worker in a bundle. Location fixes update the position dot, and the
 * first usable fix pans the map. Whenever the map settles with its centre more than 0.02 degrees
 * from the last loaded centre, workers are requested again around the new centre. Tapping a marker
 * fills an info bar and shows a name bubble, tapping the bar opens WorkerDetailActivity, and
 * tapping the map hides both.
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
import com.synedex.horse.bean.Worker;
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

public class NearWorkersMapActivity extends BaseActivity implements View.OnClickListener{
	private static final String TAG = "map";
	private Context mContext;
	private Activity mActivity;
	private ProgressDialog progressDialog;

	// UI相关
	private TextView topTitle, rightBtn;
	/**
	 * Static, so it is shared by every instance. onDestroy sets it to null, and MyLocationListener
	 * checks for that to ignore fixes that arrive after the map is gone.
	 */
	static MapView mMapView = null;
	private BaiduMap mBaiduMap;

	// 定位相关
	private LocationClient mLocationClient;
	public MyLocationListener mLocationListener;
	private boolean isFirstIn = true; // 是否第一次定位,也就是进入地图是否需要定位到你的位置
	private double mCurrentLatitude;
	private double mCurrentLongitude;
	private float mCurrentAccracy;
	private float mCurrentRadius;
	private BitmapDescriptor mMarker;
	private BitmapDescriptor mSelectMarker;
	private RelativeLayout mMarkerLy;
	private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

	// 方向传感器X方向的值
	private int mXDirection;
	private ImageView imgReCurrentLocation = null;

	/**
	 * Set when a marker is tapped, and read when the info bar is clicked to choose which worker
	 * detail page to open.
	 */
	private String mUno; // 当前选中商户编号

	private List<Worker> workerList;

	// 监听地图中心的改变
	private MyOnMapStatusChangeListener myOnMapStatusChangeListener;
	/**
	 * Centre used by the last worker request. Both fields start at 0.0 and are only replaced in
	 * onMapStatusChangeFinish.
	 */
	private double newCenterLongitude;
	private double newCenterLatitude;

	// 方向传感类
	private MyOrientationListener myOrientationListener;

	private float scale = 15; // 调整地图缩放级别，越大视野范围越小

	static final double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_discover_nearshop_map);
		mContext = this;
		mActivity = this;

		initView();
		initLocation();
		initMarker();
		initOritationListener();

		// 加载附近列表数据
		loadListData();

		// 设置点击Marker监听事件
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// Switches the tapped marker to the highlighted icon.
				marker.setIcon(mSelectMarker);

				Bundle extraInfo = marker.getExtraInfo();
				// The cast relies on addOverlays, which stores the Worker under "info" on every
				// marker this class adds.
				Worker info = (Worker)extraInfo.getSerializable("info");
				mUno = info.getUno();
				// 更新商户信息
				popupInfo(mMarkerLy, info);

				// 生成一个TextView用户在地图中显示InfoWindow
				TextView location = new TextView(mContext);
				location.setBackgroundResource(R.drawable.location_tips);
				location.setPadding(30, 20, 30, 20);
				location.setText(info.getName());
				location.setTextColor(Color.parseColor("#ffffff"));

				// 获取坐标点
				LatLng latLng = marker.getPosition();
				// 将地理坐标转换成屏幕坐标，以便计算偏移后的地理坐标
				Point p = mBaiduMap.getProjection().toScreenLocation(latLng);
				// Screen y grows downward, so subtracting 47 pixels lifts the bubble's anchor
				// above the marker. For example, a marker at screen point (300, 500) gets its
				// bubble at (300, 453), which is then converted back to map coordinates.
				p.y -= 47;
				LatLng ll = mBaiduMap.getProjection().fromScreenLocation(p);

				// 将View 添加到 InfoWindow
				BitmapDescriptor bd = BitmapDescriptorFactory.fromView(location);
				InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
					@Override
					public void onInfoWindowClick() {
						mBaiduMap.hideInfoWindow();
					}
				};
				// 显示infowindow
				InfoWindow mInfoWindow = new InfoWindow(bd, ll, 0, listener);
				mBaiduMap.showInfoWindow(mInfoWindow);

				// 显示信息栏
				mMarkerLy.setVisibility(View.VISIBLE);

				// Returning true consumes the tap so the map does not handle it as well.
				return true;
			}
		});

		// 设置地图点击监听事件
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public boolean onMapPoiClick(MapPoi mapPoi) {
				return false;
			}

			@Override
			public void onMapClick(LatLng latLng) {
				// 隐藏信息栏
				mMarkerLy.setVisibility(View.GONE);
				// 隐藏infowindow
				mBaiduMap.hideInfoWindow();
			}
		});
	}

	/**
	 * 添加覆盖物
	 * @param infos
     */
	private void addOverlays(List<Worker> infos) {

		// Clearing first means each load replaces the previous markers rather than adding to them.
		mBaiduMap.clear();
		LatLng latLng = null;
		Marker marker = null;
		OverlayOptions options = null;
		for (Worker info : infos) {
			// 位置
			latLng = new LatLng(info.getLatitude(), info.getLongitude());

			// 图标
			options = new MarkerOptions().position(latLng).icon(mMarker).zIndex(5);
			// Every worker gets the normal icon. The cast to Marker holds because the options
			// passed in are MarkerOptions.
			marker = (Marker) (mBaiduMap.addOverlay(options));

			Bundle extraInfo = new Bundle();
			extraInfo.putSerializable("info", info);
			marker.setExtraInfo(extraInfo);
		}
	}

	/**
	 * Fills the info bar's rating, name and distance from one Worker. It is called on each marker
	 * tap, before the bar is made visible.
	 */
	private void popupInfo(RelativeLayout markerLy, Worker info) {

		RatingBar ratingBar = (RatingBar)markerLy.findViewById(R.id.ratingMap);
		TextView tvName = (TextView)markerLy.findViewById(R.id.tvMapShopName);
		TextView tvDistance = (TextView)markerLy.findViewById(R.id.tvMapDistance);

		// The rating is only touched when a level is present, and that level must parse as a
		// float. When the level is empty, the rating bar keeps whatever value it showed before.
		if (!StringUtil.isNullOrEmpty(info.getLevel())) {
			ratingBar.setRating(Float.parseFloat(info.getLevel()));
		}
		tvName.setText(info.getName());
		double distance = info.getDistance();
		// Distances over 1000 are shown in kilometres. For example, 2500.0 becomes 2.5 before
		// StringUtil.roundTo3Decimals and is shown with " Km". Exactly 1000.0 stays in metres and
		// prints as "1000.0 m", because the double is concatenated as is.
		if (distance > 1000) {
			distance = distance/1000;
			distance = StringUtil.roundTo3Decimals(distance);
			tvDistance.setText(distance + " Km");
		} else {
			tvDistance.setText(distance + " m");
		}
	}

	/**
	 * 初始化maker
	 */
	private void initMarker() {
		// 地图覆盖物
		mMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_maker);
		mSelectMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_maker_select);
		mMarkerLy = (RelativeLayout) findViewById(R.id.id_maker_ly);
		// A click on the info bar is routed to onClick, which opens the selected worker's details.
		mMarkerLy.setOnClickListener(this);
	}

	/**
	 * 初始化View布局
	 */
	private void initView() {
		// 初始化View布局
		topTitle = (TextView)findViewById(R.id.topTitle);
		rightBtn = (TextView)findViewById(R.id.rightBtn);
		topTitle.setText("附近师傅");
		rightBtn.setText("切换");
		rightBtn.setOnClickListener(this);
		mMapView = (MapView) findViewById(R.id.bmapView);
		imgReCurrentLocation = (ImageView) findViewById(R.id.imgReCurrentLocation);
		imgReCurrentLocation.setOnClickListener(this);

		mMapView.showScaleControl(true);
		mMapView.showZoomControls(true);

		// 获取地图控制器
		mBaiduMap = mMapView.getMap();
		// Starts the map at zoom 15. Larger values show a smaller area.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(scale);
		mBaiduMap.setMapStatus(msu);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The right button is labelled "切换" but simply closes this screen.
			case R.id.rightBtn:
				finish();
				break;
			case R.id.imgReCurrentLocation:
				centerToMyLocation();
				break;
			// Passes the worker number stored by the last marker tap to WorkerDetailActivity under
			// TransConstant.WNO.
			case R.id.id_maker_ly:
				Bundle b = new Bundle();
				b.putString(TransConstant.WNO, mUno);
				showActivity(mActivity, WorkerDetailActivity.class, b);
				break;
			default:
				break;
		}
	}

	/**
	 * 设置中心到我的位置
	 *
	 */
	private void centerToMyLocation() {
		// Uses the last usable fix stored by MyLocationListener. Before any fix arrives, both
		// values are 0.0.
		LatLng latLng = new LatLng(mCurrentLatitude, mCurrentLongitude);
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
		mBaiduMap.animateMapStatus(msu);
	}

	/**
	 * 初始化定位的option
	 */
	private void initLocation() {
		// 显示等待框
		progressDialog = new ProgressDialog(this);
		// Touching outside the dialog cannot dismiss it. Cancelling it, for example with the back
		// key, closes the whole screen, and the first usable fix dismisses it instead.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("正在确定你的位置...");
		progressDialog.setOnCancelListener(
				new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface arg0) {
						if (progressDialog.isShowing())
							progressDialog.dismiss();
						finish();
					}
				});
		progressDialog.show();

		mLocationClient = new LocationClient(this);
		mLocationListener = new MyLocationListener();
		// The listener is registered here, but the client only starts delivering fixes once
		// onStart or onResume calls start().
		mLocationClient.registerLocationListener(mLocationListener);

		// 监听地图中心变化
		myOnMapStatusChangeListener = new MyOnMapStatusChangeListener();
		// Registered before the first fix pans the map, so the pan's finish event triggers a
		// worker load around the user's position.
		mBaiduMap.setOnMapStatusChangeListener(myOnMapStatusChangeListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll"); // 设置坐标类型
		// 设置扫描间隔，单位是毫秒 当<1000(1s)时，定时定位无效
		int span = 5000;
		// Requests a fix every 5 seconds while the client runs.
		option.setScanSpan(span);
		option.setNeedDeviceDirect(true);
		option.setIsNeedAddress(true);
		mLocationClient.setLocOption(option);

		Drawable dwLocation = getResources().getDrawable(R.drawable.icon_marka);
		dwLocation.setBounds(0, 0, dwLocation.getIntrinsicWidth(), dwLocation.getIntrinsicHeight());
		mMapView.invalidate();
	}

	/**
	 * 方向切换监听
	 */
	private void initOritationListener() {
		// Each heading change rebuilds the location data with the latest stored coordinates and
		// the new heading. It also sets its own icon, so the position dot shows whichever icon,
		// this one or MyLocationListener's, was set last.
		myOrientationListener = new MyOrientationListener(getApplicationContext());
		myOrientationListener.setOnOrientationListener(
				new MyOrientationListener.OnOrientationListener() {
					@Override
					public void onOrientationChanged(float x) {
						// The cast truncates the heading, so 123.8 degrees becomes 123.
						mXDirection = (int) x;
						// 构造定位数据
						MyLocationData locData = new MyLocationData.Builder()
								.accuracy(mCurrentAccracy)
								// 此处设置开发者获取到的方向信息，顺时针0-360
								.direction(mXDirection)
								.latitude(mCurrentLatitude)
								.longitude(mCurrentLongitude).build();
						// 设置定位数据
						mBaiduMap.setMyLocationData(locData);

						BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked);
						MyLocationConfiguration config = new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker);
						mBaiduMap.setMyLocationConfigeration(config);
					}
				});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 开启定位
		mBaiduMap.setMyLocationEnabled(true);
		// Only starts the client if it is not already running, since onResume also calls start().
		if (!mLocationClient.isStarted()) {
			mLocationClient.start();
		}
	}

	/**
	 * 加载附近列表
	 */
	protected void loadListData() {

		// 参数
		Map<String, String> params = new HashMap<>();
		// The request covers the current city, the last settled map centre with doubles turned
		// into text (116.4 becomes "116.4"), and a fixed radius of "1000".
		params.put(TransConstant.CITY, ECarApplication.getInstance().getCityNo());
		params.put(TransConstant.LONGITUDE, newCenterLongitude + "");
		params.put(TransConstant.LATITUDE, newCenterLatitude + "");
		params.put(TransConstant.RADIUS, "1000");

		final LoadingDialog pd = LoadingDialog.createDialog(this);
		pd.setMessage(getResources().getString(R.string.loading));
		pd.show();

		// The loading dialog is dismissed in both the success and failure callbacks.
		ECarHttpClient.post(TransConstant.TRANSNAME_VIPGRAPHWORKER,
				new RequestParams(params), new BaseJsonHttpResponseHandler() {
					@Override
					public void onSuccess(int i, Header[] headers, String s, Object o) {
						pd.dismiss();
						JSONObject json = JSONUtil.getJSONObject(s);
						String code = JSONUtil.getString(json, "code");
						String msg = JSONUtil.getString(json, "msg");
						// A code of "1" means success and "data" holds a JSON array of workers.
						// Any other code shows the server's msg. An empty list skips addOverlays,
						// so the markers from the previous load stay on the map.
						if ("1".equals(code)) {
							String data = JSONUtil.getString(json, "data");
							// 解析data
							Type type = new TypeToken<List<Worker>>() {}.getType();
							List<Worker> workers = new Gson().fromJson(data, type);
							if (workers.size() > 0) { // 加载附近列表
								addOverlays(workers);
							}
						} else {
							Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(int i, Header[] headers, Throwable throwable, String s, Object o) {
						pd.dismiss();
						// 数据加载失败
						Toast.makeText(mActivity, getResources().getString(R.string.load_contacts_failed),Toast.LENGTH_SHORT).show();
					}

					@Override
					protected Object parseResponse(String s, boolean b) throws Throwable {
						return null;
					}
				});
	}

	/**
	 * Handles each fix delivered by the location client: it stores the position, updates the
	 * position dot and, on the first usable fix, recentres the map.
	 */
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// mapView 销毁后不在处理新接收的位置
			if (location == null || mMapView == null) {
				// Asks for another fix instead of waiting for the next 5-second scan.
				mLocationClient.requestLocation();
				return;
			}
			// A failed fix (no network or satellite position) has no valid coordinates: it is not
			// plotted, and the waiting dialog stays until a usable fix arrives.
			int locType = location.getLocType();
			if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
					&& locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation
					&& locType != BDLocation.TypeOffLineLocationNetworkFail) {
				return;
			}
			// Stored so centerToMyLocation and the orientation callback can reuse the latest
			// position.
			mCurrentLatitude = location.getLatitude();
			mCurrentLongitude = location.getLongitude();
			mCurrentRadius = location.getRadius();
			// 构造定位数据
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(mCurrentRadius)
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(mXDirection)
					.latitude(mCurrentLatitude)
					.longitude(mCurrentLongitude).build();

			// 设置定位数据
			mBaiduMap.setMyLocationData(locData);

			// 设置自定义图标
			BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_maker_select);
			MyLocationConfiguration config = new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker);
			mBaiduMap.setMyLocationConfigeration(config);

			// Only the first usable fix moves the camera, and later fixes just move the dot. When
			// this pan finishes, MyOnMapStatusChangeListener loads workers around the user.
			if (isFirstIn) {
				LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
				MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
				mBaiduMap.animateMapStatus(msu);
				isFirstIn = false;
			}
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}

	public class NotifyLister extends BDNotifyListener {
		@Override
		public void onNotify(BDLocation mlocation, float distance) {

		}
	}

	// 地图发生变化监听事件
	class MyOnMapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
		@Override
		public void onMapStatusChangeStart(MapStatus mapStatus) { }

		@Override
		public void onMapStatusChange(MapStatus mapStatus) { }

		@Override
		public void onMapStatusChangeFinish(MapStatus mapStatus) {
			LatLng center = mapStatus.target;
			// A move of more than 0.02 degrees in longitude or latitude triggers a reload. The
			// fields start at 0.0, so the first real centre always passes.
			if (center != null && (Math.abs(newCenterLongitude - center.longitude) > 0.02
					|| Math.abs(newCenterLatitude - center.latitude) > 0.02)) {
				// The centre is saved before loadListData runs, because that method reads these
				// fields to build the request.
				newCenterLatitude = center.latitude;
				newCenterLongitude = center.longitude;

				loadListData();
			}
		}
	}

	@Override
	protected void onPause() {
		// Pauses the map view and position layer and stops the location client. onResume restarts
		// the client and asks for a fix at once.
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
		mLocationClient.stop();
		// 方向监听关闭
		myOrientationListener.stop();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		if (mLocationClient != null) {
			mLocationClient.start();
			// Requests an immediate fix so the dot updates on return without waiting for the next
			// 5-second scan.
			mLocationClient.requestLocation();
		}
		super.onResume();
	}

	/**
	 * Besides dismissing the dialog and stopping the client, this nulls the static map view, which
	 * makes later location callbacks return early.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 释放等待框
		progressDialog.dismiss();
		if (mLocationClient != null) {
			mLocationClient.unRegisterLocationListener(mLocationListener);
		}
		// 退出时销毁定位
		mLocationClient.stop();
		// 释放地图
		mMapView.onDestroy();
		mMapView = null;
	}

	@Override
	public void back(View v) {
		finish();
	}

	@Override
	public void changeFragment(BaseFragment targetFragment) {

	}
}
