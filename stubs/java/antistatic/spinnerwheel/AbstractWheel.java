// Stand-in for the spinnerwheel library's AbstractWheel: a wheel that shows its adapter's items
// around the current one (the current one in the middle of the visible items). A tap on a shown
// item, a vertical swipe, or setCurrentItem changes the current item and tells the changed
// listeners. No scroll animation.
package antistatic.spinnerwheel;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import antistatic.spinnerwheel.adapters.WheelViewAdapter;

public abstract class AbstractWheel extends LinearLayout {

	private WheelViewAdapter viewAdapter;
	private int currentItem;
	private int visibleItems = 3;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final int touchSlop;
	private float downY;
	private boolean swiping;

	public AbstractWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		viewAdapter = adapter;
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (currentItem >= count) {
			currentItem = Math.max(0, count - 1);
		}
		rebuild();
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Selects the item (clamped to the adapter's range) and tells the listeners if it changed. */
	public void setCurrentItem(int index) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		if (count == 0) {
			return;
		}
		index = Math.max(0, Math.min(count - 1, index));
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		rebuild();
		for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(changingListeners)) {
			l.onChanged(this, old, index);
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	/** Shows the items from currentItem - visibleItems/2 on; slots before the first or after the last stay empty. */
	private void rebuild() {
		removeAllViews();
		if (viewAdapter == null) {
			return;
		}
		int count = viewAdapter.getItemsCount();
		int first = currentItem - visibleItems / 2;
		for (int i = first; i < first + visibleItems; i++) {
			View item = i >= 0 && i < count ? viewAdapter.getItem(i, null, this) : null;
			if (item == null) {
				item = new View(getContext());
				item.setVisibility(INVISIBLE);
			} else {
				item.setSelected(i == currentItem);
				final int index = i;
				item.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						setCurrentItem(index);
					}
				});
			}
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			swiping = false;
			break;
		case MotionEvent.ACTION_MOVE:
			swiping = Math.abs(event.getY() - downY) > touchSlop;
			break;
		}
		return swiping;
	}

	/** A swipe moves by one item per item height dragged: up shows later items. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
			int itemHeight = Math.max(1, getHeight() / Math.max(1, visibleItems));
			int steps = Math.round((downY - event.getY()) / itemHeight);
			swiping = false;
			if (steps != 0) {
				setCurrentItem(currentItem + steps);
			}
			return true;
		}
		return true;
	}
}
