/*
 * Returns the Android API level of the running system.
 */
package com.utils.device;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemTool {

	/**
	 * 系统SDK版本号
	 */
	public static int getSDKVersion() {
		return Build.VERSION.SDK_INT;
	}
}
