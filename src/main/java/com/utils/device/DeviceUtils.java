/*
 * Classifies the current network connection as one of three int codes for the rest of the app.
 */
package com.utils.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 设备信息
 */
public class DeviceUtils {

	/** 移动网络 */
	public static final int NETTYPE_MOBILE = 0;
	/** WIFI */
	public static final int NETTYPE_WIFI = 1;
	/** 没有网络 */
	public static final int NETTYPE_NONE = 2;

	/**
	 * 当前网络类型：NETTYPE_WIFI、NETTYPE_MOBILE或NETTYPE_NONE（未连接）
	 */
	public static int getNetWorkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager, no active network and a network that is not connected all
		// count as no network.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return NETTYPE_NONE;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NETTYPE_WIFI;
		}
		// Any connected type other than Wi-Fi, such as cellular or Ethernet, is reported as
		// mobile.
		return NETTYPE_MOBILE;
	}
}
