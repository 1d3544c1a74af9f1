/*
 * Lazily created single instance that keeps the application context and reads the screen height
 * from its display metrics.
 */
package com.utils.device;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenTools {

	private static ScreenTools screenTools;
	private Context context;

	private ScreenTools(Context context) {
		// The application context keeps no Activity alive; contexts passed on later calls to
		// instance are ignored.
		this.context = context.getApplicationContext();
	}

	public static ScreenTools instance(Context context) {
		if (screenTools == null) {
			screenTools = new ScreenTools(context);
		}
		return screenTools;
	}

	/**
	 * 屏幕高度（像素）
	 */
	public int getScreenHeight() {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}
}
