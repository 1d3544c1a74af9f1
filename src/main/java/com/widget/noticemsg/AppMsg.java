/*
 * Shows in-app notices one at a time from a static queue shared by every instance, whose head is
 * the notice on screen. makeText inflates the layout, applies the Style colour and text, and keeps
 * the Style duration. show enqueues a notice and displays the new head when the head changed.
 * display attaches the view to a given parent or over the Activity content, and schedules
 * mRemover. cancel takes a notice out of the queue, detaches its view (after the out animation if
 * one is set) and displays the next head. dropFinished purges notices whose Activity is finishing.
 */
package com.widget.noticemsg;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.synedex.horse.R;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 显示在界面里的一条提示(类似 Toast，但放在 Activity 的内容上或指定的父布局里)。
 * 提示依次显示，一次一条；时长为 LENGTH_STICKY(-1) 的一直显示到 cancel()。
 * 布局里要有 id 为 android.R.id.message 的 TextView。
 */
public class AppMsg {

	public static final int LENGTH_SHORT = 3000;
	public static final int LENGTH_LONG = 5000;
	/**
	 * Any non-positive duration, including this -1, schedules no removal in display, so the notice
	 * stays until cancel.
	 */
	public static final int LENGTH_STICKY = -1;

	public static final Style STYLE_ALERT = new Style(LENGTH_LONG, R.color.alert);
	public static final Style STYLE_CONFIRM = new Style(LENGTH_SHORT, R.color.confirm);
	public static final Style STYLE_INFO = new Style(LENGTH_SHORT, R.color.info);

	/** 等待显示的提示，队首为正在显示的一条 */
	private static final LinkedList<AppMsg> sQueue = new LinkedList<AppMsg>();
	/**
	 * Bound to the main looper, so mRemover and the delayed removeView both run on the UI thread.
	 */
	private static final Handler sHandler = new Handler(Looper.getMainLooper());

	private final Activity mActivity;
	private final View mView;
	private final int mDuration;
	private ViewGroup mParent;
	private int mGravity = Gravity.TOP;
	private Animation mInAnimation;
	private Animation mOutAnimation;

	/**
	 * One Runnable per instance lets removeCallbacks cancel exactly this notice's timer without
	 * touching the others.
	 */
	private final Runnable mRemover = new Runnable() {
		@Override
		public void run() {
			cancel();
		}
	};

	private AppMsg(Activity activity, View view, int duration) {
		mActivity = activity;
		mView = view;
		mDuration = duration;
	}

	public static AppMsg makeText(Activity context, CharSequence text, Style style) {
		return makeText(context, text, style, R.layout.app_msg);
	}

	public static AppMsg makeText(Activity context, CharSequence text, Style style, int layoutId) {
		// Inflating with a null root drops the layout params of the XML root, and display supplies
		// its own.
		View view = LayoutInflater.from(context).inflate(layoutId, null);
		view.setBackgroundResource(style.background);
		// The cast fails and tv is null if the layout has no view with this id, so setText would
		// then throw.
		TextView tv = (TextView) view.findViewById(android.R.id.message);
		tv.setText(text);
		return new AppMsg(context, view, style.duration);
	}

	public View getView() {
		return mView;
	}

	/**
	 * 放在 Activity 内容上时的位置，如 Gravity.TOP、Gravity.BOTTOM、Gravity.CENTER
	 */
	public void setLayoutGravity(int gravity) {
		mGravity = gravity;
	}

	/**
	 * 放进指定的父布局，而不是 Activity 的内容上
	 */
	public void setParent(ViewGroup parent) {
		mParent = parent;
	}

	public void setAnimation(int inAnimation, int outAnimation) {
		mInAnimation = AnimationUtils.loadAnimation(mActivity, inAnimation);
		mOutAnimation = AnimationUtils.loadAnimation(mActivity, outAnimation);
	}

	public void show() {
		// The head is read before purging, so a head dropped because its Activity is finishing
		// counts as a change. Example: with an empty queue, showing is null, the head becomes
		// this, and it is displayed at once.
		AppMsg showing = sQueue.peek();
		dropFinished();
		sQueue.add(this);
		// 队首变了(原来没有提示，或正在显示的那条已随其 Activity 关闭)就显示新的队首
		if (sQueue.peek() != showing) {
			sQueue.peek().display();
		}
	}

	/**
	 * 关闭这条提示(还没显示的就不再显示)，然后显示下一条
	 */
	public void cancel() {
		// The pending timer is removed first, so a cancel already in progress is not repeated
		// later by mRemover.
		sHandler.removeCallbacks(mRemover);
		// Only cancelling the notice on screen advances the queue, so this is captured before the
		// removal changes the head.
		boolean showing = sQueue.peek() == this;
		sQueue.remove(this);
		// The parent is null when the notice was only queued and never displayed, so only the
		// queue entry is removed.
		final ViewGroup parent = (ViewGroup) mView.getParent();
		if (parent != null) {
			if (mOutAnimation != null) {
				mOutAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// 动画结束回调在绘制过程中，移除放到之后
						sHandler.post(new Runnable() {
							@Override
							public void run() {
								parent.removeView(mView);
							}
						});
					}
				});
				mView.startAnimation(mOutAnimation);
			} else {
				parent.removeView(mView);
			}
		}
		if (showing) {
			// The queue is purged again before picking the next head, so a notice for a finishing
			// Activity is never displayed.
			dropFinished();
			if (!sQueue.isEmpty()) {
				sQueue.peek().display();
			}
		}
	}

	private void display() {
		// With a parent set, mGravity is not used: the view gets full width and wrapped height in
		// that parent.
		if (mParent != null) {
			mParent.addView(mView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			mActivity.addContentView(mView, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, mGravity));
		}
		if (mInAnimation != null) {
			mView.startAnimation(mInAnimation);
		}
		// Example: LENGTH_SHORT posts mRemover 3000 ms after display, and LENGTH_STICKY posts
		// nothing.
		if (mDuration > 0) {
			sHandler.postDelayed(mRemover, mDuration);
		}
	}

	/**
	 * 去掉所属 Activity 已关闭的提示，免得一直显示的提示挡住后面的
	 */
	private static void dropFinished() {
		Iterator<AppMsg> it = sQueue.iterator();
		while (it.hasNext()) {
			AppMsg msg = it.next();
			// Dropped notices lose their timer, but their views are not removed here.
			if (msg.mActivity.isFinishing()) {
				sHandler.removeCallbacks(msg.mRemover);
				it.remove();
			}
		}
	}

	/**
	 * 提示的样式：显示时长(毫秒，-1 为一直显示)和背景颜色资源
	 */
	public static class Style {

		/**
		 * duration is in milliseconds, and background is a colour resource id passed to
		 * setBackgroundResource in makeText.
		 */
		private final int duration;
		private final int background;

		public Style(int duration, int resId) {
			this.duration = duration;
			this.background = resId;
		}
	}
}
