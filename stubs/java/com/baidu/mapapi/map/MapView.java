// Stand-in for the Baidu map SDK's MapView: a plain FrameLayout that holds a BaiduMap and the
// scale/zoom control switches; no tiles are drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	private final BaiduMap map = new BaiduMap(this);
	private boolean scaleControlShown = true;
	private boolean zoomControlsShown = true;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void showScaleControl(boolean show) {
		scaleControlShown = show;
	}

	public void showZoomControls(boolean show) {
		zoomControlsShown = show;
	}

	/** Nothing to pause: no tiles are drawn. */
	public void onPause() {
	}

	public void onResume() {
	}

	/** Drops the map's overlays; the view is not to be used after this. */
	public void onDestroy() {
		map.clear();
	}
}
