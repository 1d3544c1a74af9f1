/*
 * Small rounded label drawn over a corner of another view, usually a count. The target-view
 * constructor moves the target into a new FrameLayout placed where the target was, with the badge
 * as the second child, and applyLayoutParams positions the badge inside that container by gravity
 * and margins. Setters for position and margin reapply the layout at once, and show reapplies it
 * before making the badge visible.
 */
package com.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 显示在目标 View 角上的数字提示（红点数字）。
 * 用目标 View 构造时，目标在其父布局中被换成一个 FrameLayout，里面是目标和本提示；
 * 提示默认隐藏，设置文字后调用 show() 显示。
 */
public class BadgeView extends TextView {

	/**
	 * Values for setBadgePosition; any other number behaves as top right.
	 */
	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	/**
	 * Sizes in dp, converted to pixels by dipToPixels at construction.
	 */
	private static final int DEFAULT_MARGIN_DIP = 5;
	private static final int DEFAULT_LR_PADDING_DIP = 5;
	private static final int DEFAULT_CORNER_RADIUS_DIP = 8;

	private int badgePosition = POSITION_TOP_RIGHT;
	private int badgeMarginH;
	private int badgeMarginV;
	private int badgeColor = Color.RED;
	/** 用目标构造时包住目标和提示的布局；布局文件里直接声明的提示为 null，位置由布局决定 */
	private FrameLayout container;

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BadgeView(Context context, View target) {
		super(context);
		init();
		applyTo(target);
	}

	private void init() {
		// Margins start at 5 dp each, e.g. 7 px at density 1.5, since dipToPixels truncates 7.5.
		badgeMarginH = dipToPixels(DEFAULT_MARGIN_DIP);
		badgeMarginV = badgeMarginH;
		int padding = dipToPixels(DEFAULT_LR_PADDING_DIP);
		setPadding(padding, 0, padding, 0);
		setTypeface(Typeface.DEFAULT_BOLD);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setBackgroundDrawable(makeBackground());
		// Hidden until show(), so a badge without text is not drawn over the target.
		setVisibility(View.GONE);
	}

	/**
	 * 把目标 View 换成 FrameLayout(目标 + 本提示)，放回目标原来的位置
	 */
	private void applyTo(View target) {
		// The target must already be attached to a ViewGroup parent.
		ViewGroup parent = (ViewGroup) target.getParent();
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		int index = parent.indexOfChild(target);
		// Removed before being added to the container, since a view can have only one parent.
		parent.removeView(target);

		container = new FrameLayout(getContext());
		// The container takes the target's index and layout params, so sibling order and sizing in
		// the parent stay as before.
		parent.addView(container, index, lp);
		container.addView(target, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// Added last so the badge draws above the target.
		container.addView(this);
	}

	public void show() {
		applyLayoutParams();
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	/**
	 * @param position POSITION_TOP_LEFT ... POSITION_CENTER
	 */
	public void setBadgePosition(int position) {
		badgePosition = position;
		applyLayoutParams();
	}

	/**
	 * @param horizontal 水平外边距(px)
	 * @param vertical 垂直外边距(px)
	 */
	public void setBadgeMargin(int horizontal, int vertical) {
		badgeMarginH = horizontal;
		badgeMarginV = vertical;
		applyLayoutParams();
	}

	public void setBadgeBackgroundColor(int color) {
		badgeColor = color;
		// A colour change needs a new drawable because makeBackground fixes the paint colour when
		// it builds one.
		setBackgroundDrawable(makeBackground());
	}

	/**
	 * Builds fresh WRAP_CONTENT params each time from position and margins; the margins apply only
	 * to the two edges the badge is anchored to.
	 */
	private void applyLayoutParams() {
		if (container == null) {
			return;
		}
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		switch (badgePosition) {
		case POSITION_TOP_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			lp.setMargins(badgeMarginH, badgeMarginV, 0, 0);
			break;
		case POSITION_BOTTOM_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
			lp.setMargins(badgeMarginH, 0, 0, badgeMarginV);
			break;
		case POSITION_BOTTOM_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			lp.setMargins(0, 0, badgeMarginH, badgeMarginV);
			break;
		// The centre position ignores the margins.
		case POSITION_CENTER:
			lp.gravity = Gravity.CENTER;
			break;
		default:
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			lp.setMargins(0, badgeMarginV, badgeMarginH, 0);
			break;
		}
		setLayoutParams(lp);
	}

	private ShapeDrawable makeBackground() {
		float r = dipToPixels(DEFAULT_CORNER_RADIUS_DIP);
		// Eight values give the x and y radii for each of the four corners; with no inner
		// rectangle the shape is filled.
		float[] outerR = new float[] { r, r, r, r, r, r, r, r };
		ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
		drawable.getPaint().setColor(badgeColor);
		return drawable;
	}

	private int dipToPixels(int dip) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
				getResources().getDisplayMetrics());
	}
}
