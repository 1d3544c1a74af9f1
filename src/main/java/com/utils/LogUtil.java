/*
 * Sends debug-level Android log lines only while Config.isDebug is on; a null message is logged as
 * the text null.
 */
package com.utils;

import android.util.Log;

import com.synedex.horse.config.Config;

/**
 * 调试日志：只在Config.isDebug为true时输出
 */
public class LogUtil {

	public static void d(String tag, String msg) {
		if (Config.isDebug) {
			Log.d(tag, String.valueOf(msg));
		}
	}
}
