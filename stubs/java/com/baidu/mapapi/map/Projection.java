// Stand-in for the Baidu map SDK's Projection: converts between map points and screen pixels of
// the MapView, with the map centre at the middle of the view and 256 * 2^zoom pixels for 360
// degrees (a plain linear projection).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

	private final BaiduMap map;

	Projection(BaiduMap map) {
		this.map = map;
	}

	private double pixelsPerDegree() {
		return 256.0 * Math.pow(2, map.getMapStatus().zoom) / 360.0;
	}

	public Point toScreenLocation(LatLng latLng) {
		MapStatus status = map.getMapStatus();
		double scale = pixelsPerDegree();
		int x = (int) Math.round(map.getViewWidth() / 2.0 + (latLng.longitude - status.target.longitude) * scale);
		int y = (int) Math.round(map.getViewHeight() / 2.0 - (latLng.latitude - status.target.latitude) * scale);
		return new Point(x, y);
	}

	public LatLng fromScreenLocation(Point point) {
		MapStatus status = map.getMapStatus();
		double scale = pixelsPerDegree();
		double lng = status.target.longitude + (point.x - map.getViewWidth() / 2.0) / scale;
		double lat = status.target.latitude - (point.y - map.getViewHeight() / 2.0) / scale;
		return new LatLng(lat, lng);
	}
}
