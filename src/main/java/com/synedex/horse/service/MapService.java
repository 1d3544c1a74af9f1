/*
 * Runs one Baidu location lookup per start. The client takes a fix every 5000 ms until one carries
 * a city. It then stores that fix's coordinates in the application object, stops the client and
 * hands the city to onCityLocated, which subclasses override to change where the city goes.
 */
package com.synedex.horse.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.synedex.horse.ECarApplication;
import com.utils.StringUtil;

import de.greenrobot.event.EventBus;

/**
 * 百度定位所在城市（action "com.baidumap.MapService"，选择城市界面启动）：
 * 定位到城市后把城市名发到 EventBus
 */
public class MapService extends Service {

	private LocationClient mLocationClient;
	private BDLocationListener mListener;

	@Override
	public void onCreate() {
		super.onCreate();
		mLocationClient = new LocationClient(getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(5000);
		option.setIsNeedAddress(true);
		mLocationClient.setLocOption(option);
		mListener = new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// Fixes without a city are ignored, so the client keeps scanning until one has it.
				if (location == null || StringUtil.isNullOrEmpty(location.getCity())) {
					return;
				}
				ECarApplication.getInstance().mLatitude = location.getLatitude();
				ECarApplication.getInstance().mLongitude = location.getLongitude();
				// 城市已定位，不再继续定位
				mLocationClient.stop();
				onCityLocated(location.getCity());
			}
		};
		mLocationClient.registerLocationListener(mListener);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A repeat start while the client is running does nothing, so the periodic scan is not
		// restarted.
		if (!mLocationClient.isStarted()) {
			mLocationClient.start();
		}
		return START_NOT_STICKY;
	}

	/**
	 * 定位到的城市名
	 */
	protected void onCityLocated(String cityName) {
		EventBus.getDefault().post(cityName);
	}

	@Override
	public void onDestroy() {
		// Unregistering first keeps a late fix from reaching onCityLocated after the service is
		// gone.
		mLocationClient.unRegisterLocationListener(mListener);
		mLocationClient.stop();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
