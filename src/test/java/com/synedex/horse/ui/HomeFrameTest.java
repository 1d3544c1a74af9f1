/*
 * Checks tab switching in the home frame. Launch shows the index tab, and the me and discover
 * buttons each bring their fragment to the front while hiding the previous one. Fragments are
 * found by their class-name tags.
 */
package com.synedex.horse.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.synedex.horse.AppTest;
import com.synedex.horse.R;
import com.synedex.horse.ui.home.DiscoverFragment;
import com.synedex.horse.ui.home.HomeFrameActivity;
import com.synedex.horse.ui.home.IndexFragment;
import com.synedex.horse.ui.home.MyFragment;

public class HomeFrameTest extends AppTest {

	@Test
	public void launchesToIndexTab() throws Exception {
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		assertTrue(home.findViewById(R.id.img_preWashOrder).isShown());
	}

	@Test
	public void meAndDiscoverTabsShowTheirFragments() throws Exception {
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		home.findViewById(R.id.btnMe).performClick();
		// The switch may complete after the click returns, so the test waits for the me fragment
		// before checking that the index fragment is hidden.
		waitFor(() -> tab(home, MyFragment.class).isVisible());
		assertFalse(tab(home, IndexFragment.class).isVisible());
		assertTrue(home.findViewById(R.id.rel_order_unfinished).isShown());

		home.findViewById(R.id.btnDiscover).performClick();
		waitFor(() -> tab(home, DiscoverFragment.class).isVisible());
		assertFalse(tab(home, MyFragment.class).isVisible());
		assertTrue(home.findViewById(R.id.relNearWorkers).isShown());
		// A view from the me tab must no longer be shown once discover is in front.
		assertFalse(home.findViewById(R.id.rel_order_unfinished).isShown());
	}

	/**
	 * Tabs are looked up with the fragment class's full name as tag. A tab added under any other
	 * tag gives null here.
	 */
	private static Fragment tab(HomeFrameActivity home, Class<?> fragment) {
		return home.getSupportFragmentManager().findFragmentByTag(fragment.getName());
	}
}
