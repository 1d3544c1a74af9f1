// Stand-in for the pull-to-refresh library's LoadingLayoutProxy: passes label changes on to the
// chosen refresh indicators.
package com.handmark.pulltorefresh.library;

import java.util.ArrayList;
import java.util.List;

/**
 * This proxy keeps a list rather than the library's HashSet, so a layout added twice gets each
 * change twice.
 */
class LoadingLayoutProxy implements ILoadingLayout {

	private final List<LoadingLayout> layouts = new ArrayList<LoadingLayout>();

	void add(LoadingLayout layout) {
		layouts.add(layout);
	}

	public void setLastUpdatedLabel(CharSequence label) {
		for (LoadingLayout l : layouts) {
			l.setLastUpdatedLabel(label);
		}
	}

	public void setPullLabel(CharSequence label) {
		for (LoadingLayout l : layouts) {
			l.setPullLabel(label);
		}
	}

	public void setReleaseLabel(CharSequence label) {
		for (LoadingLayout l : layouts) {
			l.setReleaseLabel(label);
		}
	}

	public void setRefreshingLabel(CharSequence label) {
		for (LoadingLayout l : layouts) {
			l.setRefreshingLabel(label);
		}
	}
}
