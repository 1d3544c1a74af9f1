/*
 * Draws a pill-shaped toggle with a white knob, green when on and grey when off. A click flips the
 * state, redraws and then passes the new state to the listener, whereas setState only redraws.
 */
package com.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点一下在开/关之间切换，并通知OnChangeListener
 */
public class SwitchButton extends View implements View.OnClickListener {

	public interface OnChangeListener {
		void onChange(SwitchButton sb, boolean state);
	}

	private static final int COLOR_ON = Color.rgb(0x4c, 0xd9, 0x64);
	private static final int COLOR_OFF = Color.rgb(0xcc, 0xcc, 0xcc);

	private boolean state;
	private OnChangeListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The view is its own click listener, so an outside setOnClickListener would replace the
		// toggling.
		setClickable(true);
		setOnClickListener(this);
	}

	/**
	 * 设置开关状态（不通知监听器）
	 */
	public void setState(boolean state) {
		this.state = state;
		invalidate();
	}

	public void setOnChangeListener(OnChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		state = !state;
		invalidate();
		if (listener != null) {
			listener.onChange(this, state);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Default size is 52 by 30 dp; resolveSize keeps an exact spec and caps at an AT_MOST one,
		// so at density 2 an unconstrained view is 104 by 60 px.
		int width = resolveSize((int) (52 * density), widthMeasureSpec);
		int height = resolveSize((int) (30 * density), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth() - getPaddingLeft() - getPaddingRight();
		float h = getHeight() - getPaddingTop() - getPaddingBottom();
		if (w <= 0 || h <= 0) {
			return;
		}
		float left = getPaddingLeft();
		float top = getPaddingTop();
		// A corner radius of half the height turns the track into a pill and also sizes the knob.
		float radius = h / 2;
		// 底
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(state ? COLOR_ON : COLOR_OFF);
		rect.set(left, top, left + w, top + h);
		canvas.drawRoundRect(rect, radius, radius, paint);
		// 圆钮：开在右，关在左
		float inset = h / 15;
		// The knob centre sits one radius in from the right or left end of the track.
		float cx = state ? left + w - radius : left + radius;
		paint.setColor(Color.WHITE);
		canvas.drawCircle(cx, top + radius, radius - inset, paint);
	}
}
