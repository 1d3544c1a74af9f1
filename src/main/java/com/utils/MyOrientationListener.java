/*
 * Watches the device's orientation sensor and reports the rotation angle to one
 * OnOrientationListener. start looks up the default orientation sensor and registers this object
 * at UI rate, onSensorChanged filters readings by a one-degree step, and stop unregisters the
 * object from the manager that start obtained.
 */
package com.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器监听：手机朝向（绕Z轴的角度，0-360）变化超过1度时回调
 */
public class MyOrientationListener implements SensorEventListener {

	public interface OnOrientationListener {
		void onOrientationChanged(float x);
	}

	private Context context;
	private SensorManager sensorManager;
	private Sensor sensor;
	/**
	 * Previous reading, starting at 0; it is updated on every event, not only on reported ones.
	 */
	private float lastX;
	private OnOrientationListener onOrientationListener;

	public MyOrientationListener(Context context) {
		this.context = context;
	}

	public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
		this.onOrientationListener = onOrientationListener;
	}

	/**
	 * 开始监听
	 */
	@SuppressWarnings("deprecation")
	public void start() {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		}
		// Devices without this sensor leave sensor null, so nothing is registered and no callbacks
		// arrive.
		if (sensor != null) {
			sensorManager.registerListener(this, sensor,
					SensorManager.SENSOR_DELAY_UI);
		}
	}

	/**
	 * 停止监听（未开始时什么也不做）
	 */
	public void stop() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			float x = event.values[SensorManager.DATA_X];
			// The comparison is against the previous reading, so slow drift can go unreported:
			// readings 10.0, 10.6, 11.2 each move 0.6 and never trigger a callback.
			if (Math.abs(x - lastX) > 1.0) {
				if (onOrientationListener != null) {
					onOrientationListener.onOrientationChanged(x);
				}
			}
			lastX = x;
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
