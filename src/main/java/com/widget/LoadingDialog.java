/*
 * Modal loading dialog with a spinning icon and a message line. createDialog builds it with the
 * CustomProgressDialog style, startProgressDialog and stopProgressDialog wrap show and dismiss,
 * and the onStart and onStop hooks start and clear the spin so it runs only while the dialog is
 * shown.
 */
package com.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.synedex.horse.R;

/**
 * 小的模态加载框：转动的图标加一行提示文字。
 * 布局 R.layout.progressdialog_loading 中有 R.id.imageViewLoading 和 R.id.id_tv_loadingmsg。
 */
public class LoadingDialog extends Dialog {

	private static final long SPIN_DURATION = 1000;

	private ImageView imgLoading;
	private TextView tvMessage;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.progressdialog_loading);
		// Sets the window's gravity before showing so the dialog appears centred.
		getWindow().getAttributes().gravity = Gravity.CENTER;
		// Looked up after setContentView, because the ids only resolve once the layout is set.
		imgLoading = (ImageView) findViewById(R.id.imageViewLoading);
		tvMessage = (TextView) findViewById(R.id.id_tv_loadingmsg);
	}

	public static LoadingDialog createDialog(Context context) {
		return new LoadingDialog(context, R.style.CustomProgressDialog);
	}

	/**
	 * 设置提示文字
	 */
	public void setMessage(String msg) {
		tvMessage.setText(msg);
	}

	/**
	 * 显示加载框
	 */
	public void startProgressDialog() {
		show();
	}

	/**
	 * 关闭加载框
	 */
	public void stopProgressDialog() {
		dismiss();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Pivots at the image centre and makes one turn per SPIN_DURATION ms, repeating forever;
		// the linear interpolator keeps the speed constant across repeats.
		RotateAnimation spin = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		spin.setDuration(SPIN_DURATION);
		spin.setRepeatCount(Animation.INFINITE);
		spin.setInterpolator(new LinearInterpolator());
		imgLoading.startAnimation(spin);
	}

	@Override
	protected void onStop() {
		// Cleared before super so the repeating animation stops with the dialog.
		imgLoading.clearAnimation();
		super.onStop();
	}
}
