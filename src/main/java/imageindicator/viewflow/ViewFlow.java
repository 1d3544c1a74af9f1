/*
 * Pages horizontally through an adapter, keeping a sliding window of at most three children laid
 * side by side and moving its own scrollX to show the current one. setSelection rebuilds the
 * window around an index. Dragging moves scrollX, release starts a Scroller snap, and
 * computeScroll ends it through finishSnap and postViewSwitched. That shifts the window one item,
 * reuses the dropped view for the new edge, and re-scrolls so the same page stays in view. A
 * main-looper Handler can snap to the next page every mTimeSpan ms, and each switch reports the
 * adapter index to the CircleFlowIndicator.
 */
package imageindicator.viewflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.synedex.horse.R;

import java.util.LinkedList;

/**
 * 横向翻页的 AdapterView：一次显示适配器的一项，手指左右滑动翻页，可定时自动翻到下一页，
 * 翻页时通知 CircleFlowIndicator。只保留当前页和左右各一页的 View。
 * mSideBuffer 为实际的页数(循环适配器的项数很大时，指示器按它取余显示)，XML 属性 sidebuffer。
 */
public class ViewFlow extends AdapterView<Adapter> {

	private static final int SNAP_VELOCITY = 1000;
	private static final int SNAP_DURATION = 400;
	private static final int INVALID_SCREEN = -1;
	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLLING = 1;
	private static final int MSG_AUTO_FLOW = 1;

	/** 已载入的 View，依次为适配器中 mFirstLoadedIndex 起的各项 */
	private final LinkedList<View> mLoadedViews = new LinkedList<View>();
	/**
	 * This is the adapter index of the first loaded view. The code keeps mCurrentBufferIndex equal
	 * to mCurrentAdapterIndex minus this value.
	 */
	private int mFirstLoadedIndex;
	private int mCurrentAdapterIndex;
	/** 当前页在 mLoadedViews 中的序号 */
	private int mCurrentBufferIndex;
	/**
	 * This is the buffer index a running snap is heading for, or INVALID_SCREEN when none is
	 * pending; finishSnap consumes it.
	 */
	private int mNextScreen = INVALID_SCREEN;
	/**
	 * Only handed to the indicator as the dot count, and it has no effect on the window, which is
	 * always the current item plus one on each side.
	 */
	private int mSideBuffer = 2;

	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private int mTouchState = TOUCH_STATE_REST;
	private float mLastMotionX;
	private float mLastMotionY;
	private int mTouchSlop;
	private int mMaximumVelocity;

	private Adapter mAdapter;
	private DataSetObserver mDataSetObserver;
	private CircleFlowIndicator mIndicator;

	private long mTimeSpan = 3000;
	private boolean mAutoFlow;
	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// A tick is skipped during a drag or snap, or when no next view is loaded, as at the
			// adapter's last item, but the next tick is still scheduled.
			if (mAutoFlow) {
				// 手指按着时不翻页
				if (mTouchState == TOUCH_STATE_REST && mScroller.isFinished()
						&& mCurrentBufferIndex + 1 < mLoadedViews.size()) {
					snapToScreen(mCurrentBufferIndex + 1);
				}
				sendEmptyMessageDelayed(MSG_AUTO_FLOW, mTimeSpan);
			}
		}
	};

	public ViewFlow(Context context) {
		super(context);
		init();
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewFlow);
		mSideBuffer = a.getInt(R.styleable.ViewFlow_sidebuffer, 2);
		a.recycle();
		init();
	}

	private void init() {
		mScroller = new Scroller(getContext());
		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		mTouchSlop = configuration.getScaledTouchSlop();
		mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	/**
	 * @param sideBuffer 实际的页数，指示器画这么多个圆点
	 */
	public void setmSideBuffer(int sideBuffer) {
		mSideBuffer = sideBuffer;
		if (mIndicator != null) {
			mIndicator.setViewFlow(this);
		}
	}

	public int getViewsCount() {
		return mSideBuffer;
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		mIndicator = indicator;
		mIndicator.setViewFlow(this);
		// The indicator is told the current index at once, so it is right before the first page
		// switch.
		mIndicator.onSwitched(mCurrentAdapterIndex);
	}

	/**
	 * @param timeSpan 自动翻页的间隔(毫秒)
	 */
	public void setTimeSpan(long timeSpan) {
		mTimeSpan = timeSpan;
	}

	public void startAutoFlowTimer() {
		mAutoFlow = true;
		// Pending ticks are removed first, so calling this twice does not start two chains of
		// messages.
		mHandler.removeMessages(MSG_AUTO_FLOW);
		mHandler.sendEmptyMessageDelayed(MSG_AUTO_FLOW, mTimeSpan);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mAutoFlow) {
			mHandler.removeMessages(MSG_AUTO_FLOW);
			mHandler.sendEmptyMessageDelayed(MSG_AUTO_FLOW, mTimeSpan);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// mAutoFlow stays set, so onAttachedToWindow restarts the timer when the view is attached
		// again.
		mHandler.removeMessages(MSG_AUTO_FLOW);
		super.onDetachedFromWindow();
	}

	@Override
	public Adapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// The observer is unregistered from the old adapter so its data changes no longer reload
		// this view.
		if (mAdapter != null && mDataSetObserver != null) {
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mDataSetObserver = new DataSetObserver() {
				@Override
				public void onChanged() {
					// A data change reloads the window at the same index, and setSelection clamps
					// it if the adapter shrank.
					setSelection(mCurrentAdapterIndex);
				}

				@Override
				public void onInvalidated() {
					setSelection(mCurrentAdapterIndex);
				}
			};
			mAdapter.registerDataSetObserver(mDataSetObserver);
		}
		// The old views are dropped first so setSelection does not pass the previous adapter's
		// views to the new adapter's getView.
		removeAllViewsInLayout();
		mLoadedViews.clear();
		setSelection(0);
	}

	@Override
	public View getSelectedView() {
		return mCurrentBufferIndex < mLoadedViews.size() ? mLoadedViews.get(mCurrentBufferIndex) : null;
	}

	/**
	 * 跳到适配器的第 position 项，重新载入它和左右两项的 View
	 */
	@Override
	public void setSelection(int position) {
		mNextScreen = INVALID_SCREEN;
		mScroller.forceFinished(true);
		if (mAdapter == null) {
			return;
		}
		int count = mAdapter.getCount();
		if (count == 0) {
			removeAllViewsInLayout();
			mLoadedViews.clear();
			mCurrentAdapterIndex = 0;
			mCurrentBufferIndex = 0;
			requestLayout();
			return;
		}
		// Out-of-range positions are clamped: with 5 items, 9 becomes 4 and -2 becomes 0.
		position = Math.max(0, Math.min(position, count - 1));

		// The old views are offered as convertViews in order, and any not reused are removed after
		// the loop.
		LinkedList<View> recycled = new LinkedList<View>(mLoadedViews);
		detachAllViewsFromParent();
		mLoadedViews.clear();

		mCurrentAdapterIndex = position;
		// Example: position 4 of 10 loads items 3 to 5 with buffer index 1, while position 0 loads
		// items 0 and 1 with buffer index 0.
		mFirstLoadedIndex = Math.max(0, position - 1);
		int last = Math.min(count - 1, position + 1);
		for (int i = mFirstLoadedIndex; i <= last; i++) {
			mLoadedViews.addLast(makeAndAddView(i, true, recycled.isEmpty() ? null : recycled.removeFirst()));
		}
		for (View view : recycled) {
			removeDetachedView(view, false);
		}
		mCurrentBufferIndex = mCurrentAdapterIndex - mFirstLoadedIndex;
		requestLayout();
		// getWidth is 0 before the first layout, and onLayout then scrolls again to the current
		// page.
		scrollTo(mCurrentBufferIndex * getWidth(), 0);
		if (mIndicator != null) {
			mIndicator.onSwitched(mCurrentAdapterIndex);
		}
	}

	/**
	 * A convertView reused by the adapter was only detached, so it is reattached. One the adapter
	 * replaced is discarded. An index of -1 appends and 0 prepends, matching the order of
	 * mLoadedViews.
	 */
	private View makeAndAddView(int position, boolean addToEnd, View convertView) {
		View child = mAdapter.getView(position, convertView, this);
		if (convertView != null && child != convertView) {
			removeDetachedView(convertView, false);
		}
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		int index = addToEnd ? -1 : 0;
		if (child == convertView) {
			attachViewToParent(child, index, lp);
		} else {
			addViewInLayout(child, index, lp, true);
		}
		return child;
	}

	/**
	 * 翻过一页后移动载入的 View：丢掉远的一头，载入新的一头
	 */
	private void postViewSwitched(int direction) {
		// A zero direction means the snap returned to the same page, so only the scroll position
		// is restored.
		if (direction == 0) {
			scrollTo(mCurrentBufferIndex * getWidth(), 0);
			return;
		}
		int count = mAdapter.getCount();
		View recycled = null;
		if (direction > 0) {
			mCurrentAdapterIndex++;
			// The first view is dropped only when it is more than one item behind. Example: first
			// 3 and current now 5 drops item 3, but first 0 and current now 1 keeps it, so the
			// window grows to three.
			if (mFirstLoadedIndex < mCurrentAdapterIndex - 1) {
				recycled = mLoadedViews.removeFirst();
				detachViewFromParent(recycled);
				mFirstLoadedIndex++;
			}
			// Past the adapter's last item nothing is loaded, and the dropped view is removed for
			// good.
			if (mCurrentAdapterIndex + 1 < count) {
				mLoadedViews.addLast(makeAndAddView(mCurrentAdapterIndex + 1, true, recycled));
			} else if (recycled != null) {
				removeDetachedView(recycled, false);
			}
		} else {
			mCurrentAdapterIndex--;
			// This is the index of the last loaded view, and the backward case mirrors the forward
			// one.
			int lastLoaded = mFirstLoadedIndex + mLoadedViews.size() - 1;
			if (lastLoaded > mCurrentAdapterIndex + 1) {
				recycled = mLoadedViews.removeLast();
				detachViewFromParent(recycled);
			}
			if (mCurrentAdapterIndex - 1 >= 0) {
				mLoadedViews.addFirst(makeAndAddView(mCurrentAdapterIndex - 1, false, recycled));
				mFirstLoadedIndex--;
			} else if (recycled != null) {
				removeDetachedView(recycled, false);
			}
		}
		// Example: window 3 to 5 with width w; a snap to buffer 2 scrolls to 2w, and after the
		// shift the window is 4 to 6 with buffer index 1, so scrollTo(w) keeps item 5 in view.
		mCurrentBufferIndex = mCurrentAdapterIndex - mFirstLoadedIndex;
		requestLayout();
		scrollTo(mCurrentBufferIndex * getWidth(), 0);
		if (mIndicator != null) {
			mIndicator.onSwitched(mCurrentAdapterIndex);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// Each child is given exactly this view's width, so page i starts at i times the width in
		// onLayout.
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int maxChildHeight = 0;
		for (View child : mLoadedViews) {
			child.measure(childWidthSpec, heightMeasureSpec);
			maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
		}
		int height;
		// An exact height is used as is. AT_MOST takes the tallest child but caps it at the limit,
		// and an unspecified height takes the tallest child.
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else if (heightMode == MeasureSpec.AT_MOST) {
			height = Math.min(maxChildHeight, heightSize);
		} else {
			height = maxChildHeight;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (View child : mLoadedViews) {
			// Children are laid out left to right from x = 0, so the scroll offset alone chooses
			// the visible page.
			child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
			left += child.getMeasuredWidth();
		}
		// 不在拖动或翻页中时，保证停在当前页上(例如宽度变了)
		if (mTouchState == TOUCH_STATE_REST && mScroller.isFinished()) {
			scrollTo(mCurrentBufferIndex * (r - l), 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Events are taken from the children only once a horizontal drag has been recognised.
		if (mLoadedViews.isEmpty()) {
			return false;
		}
		trackVelocity(ev);
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			onDown(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			checkStartScroll(ev);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mTouchState = TOUCH_STATE_REST;
			releaseVelocityTracker();
			break;
		}
		return mTouchState == TOUCH_STATE_SCROLLING;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mLoadedViews.isEmpty()) {
			return false;
		}
		trackVelocity(ev);
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			onDown(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			checkStartScroll(ev);
			if (mTouchState == TOUCH_STATE_SCROLLING) {
				float x = ev.getX();
				// The delta is positive when the finger moves left, which scrolls toward the next
				// page. It is clamped to 0 to (size-1)*width, for example 0 to 200 for three pages
				// 100px wide.
				int delta = (int) (mLastMotionX - x);
				mLastMotionX = x;
				int scrollX = getScrollX();
				if (delta < 0) {
					delta = Math.max(-scrollX, delta);
				} else {
					int maxScrollX = (mLoadedViews.size() - 1) * getWidth();
					delta = Math.min(maxScrollX - scrollX, delta);
				}
				if (delta != 0) {
					scrollBy(delta, 0);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mTouchState == TOUCH_STATE_SCROLLING) {
				// The velocity is in pixels per second. A positive value means the finger moved
				// right, so a fast swipe goes to the previous page.
				mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
				int velocityX = (int) mVelocityTracker.getXVelocity();
				if (velocityX > SNAP_VELOCITY && mCurrentBufferIndex > 0) {
					snapToScreen(mCurrentBufferIndex - 1);
				} else if (velocityX < -SNAP_VELOCITY && mCurrentBufferIndex < mLoadedViews.size() - 1) {
					snapToScreen(mCurrentBufferIndex + 1);
				} else {
					// Slow releases snap to whichever page covers most of the view.
					snapToDestination();
				}
			}
			mTouchState = TOUCH_STATE_REST;
			releaseVelocityTracker();
			break;
		case MotionEvent.ACTION_CANCEL:
			// On cancel, the view settles on the nearest page instead of staying between pages.
			snapToDestination();
			mTouchState = TOUCH_STATE_REST;
			releaseVelocityTracker();
			break;
		}
		return true;
	}

	private void onDown(MotionEvent ev) {
		// 还在翻页动画中就直接翻到目标页，从那里开始拖动
		if (!mScroller.isFinished()) {
			mScroller.abortAnimation();
			finishSnap();
		}
		mLastMotionX = ev.getX();
		mLastMotionY = ev.getY();
		mTouchState = TOUCH_STATE_REST;
	}

	private void checkStartScroll(MotionEvent ev) {
		if (mTouchState != TOUCH_STATE_REST) {
			return;
		}
		float dx = Math.abs(ev.getX() - mLastMotionX);
		float dy = Math.abs(ev.getY() - mLastMotionY);
		// A drag starts only when horizontal movement exceeds the touch slop and is larger than
		// the vertical. The parent is then stopped from intercepting, so an enclosing vertical
		// scroller cannot take the gesture.
		if (dx > mTouchSlop && dx > dy) {
			mTouchState = TOUCH_STATE_SCROLLING;
			// The reference point is reset, so the first scroll step does not jump by the slop
			// distance.
			mLastMotionX = ev.getX();
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
	}

	private void trackVelocity(MotionEvent ev) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
	}

	private void releaseVelocityTracker() {
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}

	private void snapToDestination() {
		int width = getWidth();
		if (width == 0) {
			return;
		}
		// Rounds to the nearest page: width 100 and scrollX 160 give (160+50)/100 = 1 (integer
		// division), and scrollX 151 would give 2.
		snapToScreen((getScrollX() + width / 2) / width);
	}

	private void snapToScreen(int whichScreen) {
		// The target is clamped to the loaded window, and a zero distance gets a zero duration so
		// the snap finishes on the next computeScroll.
		whichScreen = Math.max(0, Math.min(whichScreen, mLoadedViews.size() - 1));
		mNextScreen = whichScreen;
		int delta = whichScreen * getWidth() - getScrollX();
		mScroller.startScroll(getScrollX(), 0, delta, 0, delta == 0 ? 0 : SNAP_DURATION);
		invalidate();
	}

	@Override
	public void computeScroll() {
		// While the Scroller runs, each frame moves scrollX and asks for another frame. Once it
		// stops, any pending target is applied.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		} else if (mNextScreen != INVALID_SCREEN) {
			finishSnap();
		}
	}

	private void finishSnap() {
		if (mNextScreen == INVALID_SCREEN) {
			return;
		}
		int next = mNextScreen;
		// The target is cleared before switching, so later computeScroll calls do not apply the
		// same switch again.
		mNextScreen = INVALID_SCREEN;
		// The direction is the signed distance between the target and the current buffer index.
		// postViewSwitched acts on its sign alone.
		postViewSwitched(next - mCurrentBufferIndex);
	}
}
