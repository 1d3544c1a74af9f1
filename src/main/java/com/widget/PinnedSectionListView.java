/*
 * ListView with two behaviours that share touch handling. A zero-height header at position 0 grows
 * as the user drags down from the top; when it is released at or past the refresh height with a
 * listener set, it stays open and OnRefresh is called until stopRefresh. Meanwhile the internal
 * scroll listener finds the section row above the first visible row, builds a detached copy of it,
 * and dispatchDraw paints that copy over the rows at the top, shifted up by mPinnedOffset when the
 * next section row arrives.
 */
package com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.synedex.horse.R;

/**
 * 分组列表：分组标题行(适配器实现 PinnedSectionListAdapter，isItemViewTypePinned 为 true 的行)
 * 滚出顶部后停在列表顶部，下一个标题行上来时把它顶走。
 * 列表顶部有一个下拉刷新头(列表的第一个 header，位置 0)：下拉超过一定高度松手即进入刷新，
 * 回调 OnRefreshListener.OnRefresh()，stopRefresh() 结束刷新。
 */
public class PinnedSectionListView extends ListView {

	/** 适配器实现此接口以指出哪种行要停在顶部 */
	public interface PinnedSectionListAdapter extends ListAdapter {
		boolean isItemViewTypePinned(int viewType);
	}

	public interface OnRefreshListener {
		void OnRefresh();
	}

	/**
	 * Pull threshold in dp; init converts it to pixels in mRefreshHeight.
	 */
	private static final int REFRESH_HEIGHT_DIP = 60;
	/** 手指移动距离与刷新头增高的比例 */
	private static final float PULL_RATIO = 0.5f;

	// 下拉刷新
	private LinearLayout mHeaderView;
	private TextView mHeaderHint;
	private int mRefreshHeight;
	/**
	 * -1 marks no drag in progress; a MOVE without a preceding DOWN takes its own position as the
	 * start.
	 */
	private float mLastY = -1;
	private boolean mRefreshing;
	private OnRefreshListener mOnRefreshListener;

	// 停在顶部的分组标题
	private View mPinnedView;
	private int mPinnedPosition = -1;
	/**
	 * Vertical shift of the pinned row, zero or negative while the next section row pushes it up.
	 */
	private int mPinnedOffset;
	/**
	 * Set on a DOWN inside the pinned row and held until UP or CANCEL.
	 */
	private boolean mTouchOnPinned;

	public PinnedSectionListView(Context context) {
		super(context);
		init();
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mRefreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				REFRESH_HEIGHT_DIP, getResources().getDisplayMetrics());
		mHeaderView = new LinearLayout(getContext());
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderHint = new TextView(getContext());
		mHeaderHint.setText(R.string.pull_listview_header_hint_normal);
		mHeaderView.addView(mHeaderHint);
		// Starts at zero height so the header is invisible; pulling changes this height.
		mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		// Not selectable, and as the first header it is adapter position 0.
		addHeaderView(mHeaderView, null, false);

		// Pinning is recomputed only from this listener, so replacing it through
		// setOnScrollListener would stop the updates.
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				updatePinnedSection(firstVisibleItem, visibleItemCount);
			}
		});
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	/**
	 * 结束刷新，收起刷新头
	 */
	public void stopRefresh() {
		mRefreshing = false;
		mHeaderHint.setText(R.string.pull_listview_header_hint_normal);
		setHeaderHeight(0);
	}

	private void setHeaderHeight(int height) {
		AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
		// Clamped at zero, so pulling back up past the start just hides the header.
		lp.height = Math.max(0, height);
		mHeaderView.setLayoutParams(lp);
	}

	private int getHeaderHeight() {
		return mHeaderView.getLayoutParams().height;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 按在停住的标题上的触摸不传给它下面的行
		int action = ev.getAction() & MotionEvent.ACTION_MASK;
		// The pinned row's band runs from the top padding plus the offset, down by the row's
		// height.
		if (action == MotionEvent.ACTION_DOWN && mPinnedView != null) {
			float top = getPaddingTop() + mPinnedOffset;
			mTouchOnPinned = ev.getY() >= top && ev.getY() < top + mPinnedView.getHeight();
		}
		if (mTouchOnPinned) {
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				mTouchOnPinned = false;
			}
			// The whole gesture is consumed here, so neither the list nor the row under the pinned
			// view sees it.
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY < 0) {
				mLastY = ev.getRawY();
			}
			// Raw screen coordinates keep the delta unaffected by the list moving while the header
			// grows.
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Pulling works only at the top of the list, and once the header is open, upward moves
			// shrink it too.
			if (!mRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// Half the finger travel: a 40 px drag grows the header 20 px, so with
				// mRefreshHeight 120 px (60 dp at density 2) the finger travels 240 px.
				setHeaderHeight(getHeaderHeight() + (int) (deltaY * PULL_RATIO));
				mHeaderHint.setText(getHeaderHeight() >= mRefreshHeight
						? R.string.pull_listview_header_hint_ready
						: R.string.pull_listview_header_hint_normal);
				// Keeps the header at the top while it grows.
				setSelection(0);
				// Returning true without calling super stops the list from scrolling during the
				// pull.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			if (!mRefreshing && getHeaderHeight() > 0) {
				// Without a listener the header collapses even when pulled past the threshold.
				if (getHeaderHeight() >= mRefreshHeight && mOnRefreshListener != null) {
					mRefreshing = true;
					mHeaderHint.setText(R.string.pull_listview_header_hint_loading);
					// Snaps to exactly the refresh height while refreshing, however far it was
					// pulled.
					setHeaderHeight(mRefreshHeight);
					mOnRefreshListener.OnRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private boolean isPinnedPosition(int position) {
		ListAdapter adapter = getAdapter();
		PinnedSectionListAdapter pinnedAdapter = getPinnedAdapter();
		if (adapter == null || pinnedAdapter == null || position < 0 || position >= adapter.getCount()) {
			return false;
		}
		int viewType = adapter.getItemViewType(position);
		// The header wrapper gives header rows a negative view type, which excludes the refresh
		// header; other types pass through from the wrapped adapter.
		return viewType >= 0 && pinnedAdapter.isItemViewTypePinned(viewType);
	}

	private PinnedSectionListAdapter getPinnedAdapter() {
		ListAdapter adapter = getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			// addHeaderView makes getAdapter return this wrapper, so the section adapter sits
			// inside it.
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
	}

	/**
	 * 找出首个可见行所属的分组标题，需要时把它停在顶部
	 */
	private void updatePinnedSection(int firstVisibleItem, int visibleItemCount) {
		if (visibleItemCount == 0 || getPinnedAdapter() == null) {
			clearPinned();
			return;
		}
		int section = firstVisibleItem;
		// Walks back to the nearest section row: with section rows at 2 and 8 and first visible
		// row 5, section is 2.
		while (section >= 0 && !isPinnedPosition(section)) {
			section--;
		}
		// 没有上方的标题，或标题行本身完整显示在顶部，都不用停
		if (section < 0 || (section == firstVisibleItem && getChildAt(0).getTop() >= getPaddingTop())) {
			clearPinned();
			return;
		}
		// Rebuilt only when the section changes, not on every scroll.
		if (section != mPinnedPosition || mPinnedView == null) {
			createPinned(section);
		}

		// 下一个标题行上来时把停住的标题往上顶
		mPinnedOffset = 0;
		for (int i = 1; i < visibleItemCount; i++) {
			if (isPinnedPosition(firstVisibleItem + i)) {
				int nextTop = getChildAt(i).getTop() - getPaddingTop();
				if (nextTop < mPinnedView.getHeight()) {
					// A next section row 30 px below the top with a 50 px pinned row gives an
					// offset of -20, drawing the pinned row 20 px higher.
					mPinnedOffset = nextTop - mPinnedView.getHeight();
				}
				break;
			}
		}
		invalidate();
	}

	private void createPinned(int position) {
		View recycled = mPinnedView;
		// Passes the previous pinned view as convertView so the adapter can reuse it.
		View pinned = getAdapter().getView(position, recycled, this);
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int heightSpec;
		ViewGroup.LayoutParams lp = pinned.getLayoutParams();
		// A fixed layout height is used exactly; otherwise the row takes its natural height.
		if (lp != null && lp.height > 0) {
			heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
		} else {
			heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		pinned.measure(widthSpec, heightSpec);
		// Laid out at the origin; dispatchDraw moves it into place with translate.
		pinned.layout(0, 0, pinned.getMeasuredWidth(), pinned.getMeasuredHeight());
		mPinnedView = pinned;
		mPinnedPosition = position;
	}

	private void clearPinned() {
		if (mPinnedView != null) {
			mPinnedView = null;
			mPinnedPosition = -1;
			invalidate();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the children so the pinned row covers the rows beneath it.
		super.dispatchDraw(canvas);
		if (mPinnedView != null) {
			canvas.save();
			// Clipping to the padding box hides the part pushed above the top padding.
			canvas.clipRect(getPaddingLeft(), getPaddingTop(),
					getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
			canvas.translate(getPaddingLeft(), getPaddingTop() + mPinnedOffset);
			mPinnedView.draw(canvas);
			canvas.restore();
		}
	}
}
