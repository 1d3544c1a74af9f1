// Stand-in for the pull-to-refresh library's PullToRefreshBase: a vertical layout of a refresh
// indicator, the refreshable view and a second indicator. Dragging down at the top (or up at the
// end) further than the release distance and letting go starts a refresh, as does setRefreshing();
// the refresh listener is called and the indicator shows until onRefreshComplete. No animation.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean showHeader() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean showFooter() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	private final T refreshableView;
	private final LoadingLayout headerLayout;
	private final LoadingLayout footerLayout;
	private final int touchSlop;
	private final int releaseDistance;

	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;
	private boolean refreshing;

	private float downY;
	/** While dragging: the indicator being pulled, else null. */
	private LoadingLayout pulling;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		releaseDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
		headerLayout = new LoadingLayout(context, true);
		footerLayout = new LoadingLayout(context, false);
		refreshableView = createRefreshableView(context, attrs);
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the refreshable view shows its very start. */
	protected abstract boolean isReadyForPullStart();

	/** True when the refreshable view shows its very end. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final Mode getMode() {
		return mode;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
		onRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
		onRefreshListener = null;
	}

	public final ILoadingLayout getLoadingLayoutProxy() {
		return getLoadingLayoutProxy(true, true);
	}

	public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		LoadingLayoutProxy proxy = new LoadingLayoutProxy();
		if (includeStart) {
			proxy.add(headerLayout);
		}
		if (includeEnd) {
			proxy.add(footerLayout);
		}
		return proxy;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/** Starts a refresh from the start, as a pull-down would. */
	public final void setRefreshing() {
		if (mode.showHeader()) {
			startRefresh(headerLayout);
		}
	}

	/** Ends the running refresh and hides its indicator. */
	public final void onRefreshComplete() {
		refreshing = false;
		headerLayout.setState(LoadingLayout.RESET);
		footerLayout.setState(LoadingLayout.RESET);
	}

	private void startRefresh(LoadingLayout from) {
		if (refreshing) {
			return;
		}
		refreshing = true;
		from.setState(LoadingLayout.REFRESHING);
		if (onRefreshListener2 != null) {
			if (from == headerLayout) {
				onRefreshListener2.onPullDownToRefresh(this);
			} else {
				onRefreshListener2.onPullUpToRefresh(this);
			}
		} else if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
	}

	/** Picks the indicator a drag of dy pixels pulls, if the view is at that edge. */
	private void checkPull(float dy) {
		if (dy > touchSlop && mode.showHeader() && isReadyForPullStart()) {
			pulling = headerLayout;
		} else if (dy < -touchSlop && mode.showFooter() && isReadyForPullEnd()) {
			pulling = footerLayout;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (refreshing || mode == Mode.DISABLED) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = null;
			break;
		case MotionEvent.ACTION_MOVE:
			if (pulling == null) {
				checkPull(event.getY() - downY);
			}
			break;
		}
		return pulling != null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshing || mode == Mode.DISABLED) {
			return false;
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// No child took the touch (e.g. an empty list): follow it here.
			downY = event.getY();
			pulling = null;
			return true;
		}
		if (pulling == null) {
			if (action == MotionEvent.ACTION_MOVE) {
				checkPull(event.getY() - downY);
			}
			return true;
		}
		float distance = Math.abs(event.getY() - downY);
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			pulling.setState(distance > releaseDistance ? LoadingLayout.RELEASE : LoadingLayout.PULL);
			break;
		case MotionEvent.ACTION_UP:
			LoadingLayout from = pulling;
			pulling = null;
			if (distance > releaseDistance) {
				startRefresh(from);
			} else {
				from.setState(LoadingLayout.RESET);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			pulling.setState(LoadingLayout.RESET);
			pulling = null;
			break;
		}
		return true;
	}
}
