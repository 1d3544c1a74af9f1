// Stand-in for the Baidu location SDK's LocationClient (the GPS device): start() and
// requestLocation() post one fix to the registered listeners on the main looper. The fix comes from
// the Java system properties horse.location.lat, horse.location.lng and horse.location.city
// (default: a point in 长沙市, city "长沙市"); province and district are known for the default city
// only. Address fields are filled only when the option asks for the address.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {

	static final String DEFAULT_LAT = "28.2282";
	static final String DEFAULT_LNG = "112.9388";
	static final String DEFAULT_CITY = "长沙市";
	static final float RADIUS = 30f;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/** Starts locating and reports a first fix; does nothing when already started. */
	public void start() {
		if (started) {
			return;
		}
		started = true;
		postFix();
	}

	/** Stops locating; fixes not yet delivered are dropped. */
	public void stop() {
		started = false;
		handler.removeCallbacksAndMessages(null);
	}

	public boolean isStarted() {
		return started;
	}

	/** Asks for a fix now: 0 when one is on its way, 1 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		postFix();
		return 0;
	}

	private void postFix() {
		final BDLocation location = readFix(option.isNeedAddress());
		handler.post(new Runnable() {
			public void run() {
				for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
					l.onReceiveLocation(location);
				}
			}
		});
	}

	static BDLocation readFix(boolean withAddress) {
		double lat = Double.parseDouble(System.getProperty("horse.location.lat", DEFAULT_LAT));
		double lng = Double.parseDouble(System.getProperty("horse.location.lng", DEFAULT_LNG));
		String city = System.getProperty("horse.location.city", DEFAULT_CITY);
		boolean defaultCity = DEFAULT_CITY.equals(city);
		String province = defaultCity ? "湖南省" : null;
		String district = defaultCity ? "芙蓉区" : null;
		if (!withAddress) {
			province = city = district = null;
		}
		return new BDLocation(lat, lng, RADIUS, BDLocation.TypeGpsLocation, province, city, district);
	}
}
