/*
 * Animates a TextView's text from a start number to a target over 1500 ms with a ValueAnimator.
 * withNumber stores the range and whether it is integral, and start builds a ValueAnimator of the
 * matching type. Each frame writes Integer values as plain digits and Float values with two
 * decimals.
 */
package com.widget.risenumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 数字从起始值递增到目标值的 TextView：withNumber(起, 止).start()。
 * 整数按整数显示，小数保留两位。
 */
public class RiseNumberTextView extends TextView {

	private static final long DURATION = 1500;

	/**
	 * Always two decimals and at least one integer digit: 3.14159 shows as "3.14", and 0.5 as
	 * "0.50".
	 */
	private final DecimalFormat floatFormat = new DecimalFormat("##0.00");

	/**
	 * Int ranges are kept as float too and cast back in start, so ints beyond 16,777,216 in
	 * magnitude can round to a nearby value.
	 */
	private float fromNumber;
	private float number;
	private boolean isInt;
	private ValueAnimator animator;

	public RiseNumberTextView(Context context) {
		super(context);
	}

	public RiseNumberTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RiseNumberTextView withNumber(int from, int to) {
		fromNumber = from;
		number = to;
		isInt = true;
		return this;
	}

	public RiseNumberTextView withNumber(float from, float to) {
		fromNumber = from;
		number = to;
		isInt = false;
		return this;
	}

	/**
	 * 开始计数；上一次未完成的计数被取消
	 */
	public void start() {
		// Cancelling the old animator keeps two animators from writing the text at the same time.
		if (animator != null) {
			animator.cancel();
		}
		if (isInt) {
			animator = ValueAnimator.ofInt((int) fromNumber, (int) number);
		} else {
			animator = ValueAnimator.ofFloat(fromNumber, number);
		}
		animator.setDuration(DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Object value = animation.getAnimatedValue();
				// ofInt yields Integer values and ofFloat yields Float values, so the value's
				// type, not isInt, picks the format.
				if (value instanceof Integer) {
					setText(String.valueOf(value));
				} else {
					setText(floatFormat.format(value));
				}
			}
		});
		animator.start();
	}
}
