/*
 * Drives the coupon screen of the app under Robolectric: a logged-in member's coupon list,
 * exchange codes, and carrying a chosen coupon into a home-wash order. The static exchange helper
 * fills the code field and taps exchange. The list load and each exchange finish later, so the
 * tests wait on the list count or the latest toast. They also idle the main looper for two seconds
 * so the rising totals settle before their text is read. The first test moves from screen to
 * screen through started intents, so its steps must run in the order written.
 */
package com.synedex.horse.ui;

import static com.synedex.horse.ui.MyCarTest.open;
import static com.synedex.horse.ui.MyCarTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.synedex.horse.AppTest;
import com.synedex.horse.R;
import com.synedex.horse.ui.home.HomeFrameActivity;
import com.synedex.horse.ui.me.CouponsActivity;
import com.synedex.horse.ui.order.HomeOrderLoginedActivity;

public class CouponsTest extends AppTest {

	/**
	 * Only types and taps; the result arrives asynchronously, so every caller waits for it on its
	 * own.
	 */
	static void exchange(CouponsActivity c, String code) {
		((EditText) c.findViewById(R.id.etCode)).setText(code);
		c.findViewById(R.id.tvExchange).performClick();
	}

	@Test
	public void listsExchangesAndAppliesCoupons() throws Exception {
		login("13800000001"); // owns CP0001 (10) and CP0002 (20)
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		home.findViewById(R.id.btnMe).performClick();
		waitFor(() -> home.findViewById(R.id.coupons) != null);
		CouponsActivity coupons = open(home, R.id.coupons, CouponsActivity.class);
		AdapterView<?> list = (AdapterView<?>) coupons.findViewById(R.id.lvCoupon);
		waitFor(() -> list.getCount() == 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the totals rise
		assertEquals("2", text(coupons, R.id.riseTvCount));
		// The two owned coupons add up to 10 + 20 = 30, shown with two decimals as 30.00.
		assertEquals("30.00", text(coupons, R.id.riseTvMoney));

		exchange(coupons, "NOSUCH");
		waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
		// A rejected code still empties the field, so the next exchange starts from a blank input.
		assertEquals("", text(coupons, R.id.etCode));
		exchange(coupons, "XC2026B"); // 30
		waitFor(() -> list.getCount() == 3);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// The exchanged coupon adds 30 to the earlier 30.00, giving 60.00.
		assertEquals("60.00", text(coupons, R.id.riseTvMoney));

		// from the me tab a coupon starts a home-wash order with it
		pick(list, "¥30");
		// The coupon is carried only by the intent the tap started, so the order screen must be
		// built from that intent.
		HomeOrderLoginedActivity order = Robolectric.buildActivity(HomeOrderLoginedActivity.class,
				shadowOf(coupons).getNextStartedActivity()).setup().get();
		assertEquals("您享受优惠-30.0", text(order, R.id.tvCouponMsg));
		HomeOrderLoginedActivity later = Robolectric.buildActivity(HomeOrderLoginedActivity.class).setup().get();
		assertEquals("", text(later, R.id.tvCouponMsg)); // the coupon went to that order only

		// from an order screen the tapped coupon is applied there
		CouponsActivity choose = open(order, R.id.relCoupon, CouponsActivity.class);
		AdapterView<?> list2 = (AdapterView<?>) choose.findViewById(R.id.lvCoupon);
		waitFor(() -> list2.getCount() == 3);
		pick(list2, "¥10");
		// Picking from an order screen finishes the list and changes the discount on the order
		// already open from 30 to 10, so the new choice replaces the earlier coupon.
		assertTrue(choose.isFinishing());
		assertEquals("您享受优惠-10.0", text(order, R.id.tvCouponMsg));
	}

	/** A member without coupons, answered with no data: none are listed. */
	@Test
	public void aReplyWithoutDataListsNoCoupons() throws Exception {
		login("13800000001");
		// From here every reply has a success code and no data field, and this must produce an
		// empty list rather than an error.
		answerAll("{\"code\":\"1\",\"msg\":\"\"}");
		CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class).setup().get();
		android.app.Dialog loading = ShadowDialog.getLatestDialog();
		// The closing of the loading dialog shows the reply was handled; the list count cannot
		// show this, because it starts at 0 anyway.
		waitFor(() -> !loading.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(0, ((AdapterView<?>) coupons.findViewById(R.id.lvCoupon)).getCount());
		assertEquals("0", text(coupons, R.id.riseTvCount));
	}
}
