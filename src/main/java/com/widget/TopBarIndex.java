/*
 * Builds a title bar from a left button, a centred single-line title and a right button, all set
 * up from the Topbar styleable attributes in the constructor. The constructor reads the
 * attributes, styles both buttons through setupButton, recycles the TypedArray, adds the three
 * children with RelativeLayout rules and then attaches click handlers. Button clicks go to
 * whichever TopbarClickListener was last passed to setOnTopbarClickListener, and do nothing while
 * none is set.
 */
package com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synedex.horse.R;

/**
 * 顶部标题栏：左按钮、居中标题、右按钮，点击通过 TopbarClickListener 回调。
 * 属性(R.styleable.Topbar)：titleText titleTextColor titleBackground(整个栏的背景)，
 * leftText leftTextSize leftTextColor leftBackground，rightText rightTextSize rightTextColor rightBackground。
 * 既无文字也无背景的按钮不显示。
 */
public class TopBarIndex extends RelativeLayout {

	public interface TopbarClickListener {
		void leftClick();

		void rightClick();
	}

	private static final float TITLE_TEXT_SIZE_SP = 18f;

	private Button leftButton;
	private Button rightButton;
	private TextView tvTitle;
	private TopbarClickListener listener;

	public TopBarIndex(Context context, AttributeSet attrs) {
		super(context, attrs);

		leftButton = new Button(context);
		rightButton = new Button(context);
		tvTitle = new TextView(context);
		tvTitle.setGravity(Gravity.CENTER);
		tvTitle.setSingleLine(true);
		// The title size is fixed at 18sp and has no attribute of its own, unlike the buttons.
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SIZE_SP);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Topbar);
		tvTitle.setText(a.getString(R.styleable.Topbar_titleText));
		if (a.hasValue(R.styleable.Topbar_titleTextColor)) {
			tvTitle.setTextColor(a.getColor(R.styleable.Topbar_titleTextColor, 0));
		}
		// titleBackground is applied to the whole bar, not to the title view.
		if (a.hasValue(R.styleable.Topbar_titleBackground)) {
			setBackgroundDrawable(a.getDrawable(R.styleable.Topbar_titleBackground));
		}
		setupButton(leftButton, a.getString(R.styleable.Topbar_leftText),
				a, R.styleable.Topbar_leftTextSize, R.styleable.Topbar_leftTextColor,
				a.getDrawable(R.styleable.Topbar_leftBackground));
		setupButton(rightButton, a.getString(R.styleable.Topbar_rightText),
				a, R.styleable.Topbar_rightTextSize, R.styleable.Topbar_rightTextColor,
				a.getDrawable(R.styleable.Topbar_rightBackground));
		// Recycling must stay after both setupButton calls, because setupButton still reads text
		// size and colour from this TypedArray.
		a.recycle();

		LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, TRUE);
		leftParams.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
		addView(leftButton, leftParams);

		LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, TRUE);
		rightParams.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
		addView(rightButton, rightParams);

		// The title is added last, so where it overlaps a button it is drawn above it. It wraps
		// its width and fills the bar's height, which lets CENTER gravity centre the text
		// vertically.
		LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
		addView(tvTitle, titleParams);

		leftButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is optional, so a click before one is set is ignored.
				if (listener != null) {
					listener.leftClick();
				}
			}
		});
		rightButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.rightClick();
				}
			}
		});
	}

	/**
	 * setupButton changes size and colour only when the attribute is present, so otherwise the
	 * button keeps its theme defaults. getDimension already returns pixels, for example 16sp with
	 * a scaled density of 2 gives 32, so the size is set in PX units to avoid scaling it a second
	 * time.
	 */
	private static void setupButton(Button button, String text, TypedArray a,
			int textSizeIndex, int textColorIndex, Drawable background) {
		button.setText(text);
		if (a.hasValue(textSizeIndex)) {
			button.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(textSizeIndex, 0f));
		}
		if (a.hasValue(textColorIndex)) {
			button.setTextColor(a.getColor(textColorIndex, 0));
		}
		if (background != null) {
			button.setBackgroundDrawable(background);
		}
		// Only a null text counts as missing, so an empty string keeps the button visible. GONE
		// also removes the button from layout.
		if (text == null && background == null) {
			button.setVisibility(View.GONE);
		}
	}

	public void setOnTopbarClickListener(TopbarClickListener listener) {
		this.listener = listener;
	}
}
