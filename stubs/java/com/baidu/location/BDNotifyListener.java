// Stand-in for the Baidu location SDK's BDNotifyListener: a callback for coming near a set point.
// This stand-in never registers one, so onNotify is only called by code that calls it.
package com.baidu.location;

public abstract class BDNotifyListener {

	public void onNotify(BDLocation location, float distance) {
	}
}
