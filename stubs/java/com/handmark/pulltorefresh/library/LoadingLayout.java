// Stand-in for the pull-to-refresh library's LoadingLayout: a text line above (or below) the list
// that tells "pull", "release" or "refreshing", with the last-updated label under it; hidden when
// idle.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One TextView shows the state label over the last-updated label and is gone at RESET; the
 * library's LoadingLayout is a FrameLayout with an icon, a progress bar and separate texts.
 */
class LoadingLayout extends TextView implements ILoadingLayout {

	static final int RESET = 0;
	static final int PULL = 1;
	static final int RELEASE = 2;
	static final int REFRESHING = 3;

	private CharSequence pullLabel;
	private CharSequence releaseLabel;
	private CharSequence refreshingLabel;
	private CharSequence lastUpdatedLabel;
	private int state = RESET;

	LoadingLayout(Context context, boolean start) {
		super(context);
		pullLabel = start ? "下拉刷新" : "上拉加载更多";
		releaseLabel = start ? "松开刷新" : "松开加载";
		refreshingLabel = "正在加载...";
		setGravity(Gravity.CENTER);
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		setVisibility(GONE);
	}

	void setState(int state) {
		this.state = state;
		show();
	}

	int getState() {
		return state;
	}

	private void show() {
		CharSequence label = state == PULL ? pullLabel : state == RELEASE ? releaseLabel
				: state == REFRESHING ? refreshingLabel : null;
		if (label == null) {
			setVisibility(GONE);
			return;
		}
		setText(lastUpdatedLabel == null ? label : label + "\n" + lastUpdatedLabel);
		setVisibility(VISIBLE);
	}

	public void setLastUpdatedLabel(CharSequence label) {
		lastUpdatedLabel = label;
		show();
	}

	public void setPullLabel(CharSequence label) {
		pullLabel = label;
		show();
	}

	public void setReleaseLabel(CharSequence label) {
		releaseLabel = label;
		show();
	}

	public void setRefreshingLabel(CharSequence label) {
		refreshingLabel = label;
		show();
	}
}
