// Stand-in for the Umeng analytics SDK's MobclickAgent: no analytics are collected or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void setDebugMode(boolean debug) {
	}

	public static void updateOnlineConfig(Context context) {
	}
}
