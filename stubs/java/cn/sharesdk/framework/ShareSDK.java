// Stand-in for ShareSDK's ShareSDK entry class: no share service runs here, so stopping it has
// nothing to release.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void stopSDK(Context context) {
	}
}
