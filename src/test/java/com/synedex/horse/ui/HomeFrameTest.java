package com.synedex.horse.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.synedex.horse.AppTest;
import com.synedex.horse.ui.home.HomeFrameActivity;

public class HomeFrameTest extends AppTest {

	@Test
	public void launchesToIndexTab() throws Exception {
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		assertTrue(home.findViewById(com.synedex.horse.R.id.img_preWashOrder).isShown());
	}
}
