// Stand-in for the Baidu location SDK's BDLocation: one position fix as LocationClient reports it.
package com.baidu.location;

public class BDLocation {

	public static final int TypeGpsLocation = 61;
	public static final int TypeCacheLocation = 65;
	public static final int TypeOffLineLocation = 66;
	public static final int TypeOffLineLocationNetworkFail = 68;
	public static final int TypeNetWorkLocation = 161;

	private final double latitude;
	private final double longitude;
	private final float radius;
	private final int locType;
	private final String province;
	private final String city;
	private final String district;

	BDLocation(double latitude, double longitude, float radius, int locType, String province,
			String city, String district) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.locType = locType;
		this.province = province;
		this.city = city;
		this.district = district;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Accuracy radius in metres. */
	public float getRadius() {
		return radius;
	}

	public int getLocType() {
		return locType;
	}

	/** E.g. "长沙市"; null unless the option asked for the address. */
	public String getCity() {
		return city;
	}

	/** Null unless the option asked for the address. */
	public String getDistrict() {
		return district;
	}
}
