/*
 * Reuses MapService's location flow, but sends the city to the home screen's handler instead of
 * the event bus; with no home instance set, the city is dropped.
 */
package com.synedex.horse.service;

import android.os.Handler;

import com.synedex.horse.ui.home.HomeFrameActivity;

/**
 * 未登录时首页定位城市（action "com.baidumap.MapLocalService"）：
 * 定位到的城市名以 MAP_LOCCITY 发给首页的 handler
 */
public class MapLocalService extends MapService {

	@Override
	protected void onCityLocated(String cityName) {
		HomeFrameActivity home = HomeFrameActivity.me;
		if (home != null) {
			Handler handler = home.getHandler();
			handler.sendMessage(handler.obtainMessage(HomeFrameActivity.MAP_LOCCITY, cityName));
		}
	}
}
