/*
 * Drives the school pick-up screens under Robolectric: from the home screen's discover tab to the
 * group list, the create form, search and joining, then ten-row paging with refresh, then the
 * form's checks. Robolectric only records started activities, so next takes each recorded intent
 * and the test builds that screen itself. The list's controller is paused and stopped while the
 * form is on top and restarted afterwards, so the list's return path is what brings in the new
 * group. Each test logs in as a different user, and the expected lists are those users'
 * communities' groups.
 */
package com.synedex.horse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synedex.horse.AppTest;
import com.synedex.horse.R;
import com.synedex.horse.bean.CarPoolBean;
import com.synedex.horse.ui.discover.PickUpSchoolCreateActivity;
import com.synedex.horse.ui.discover.PickUpSchoolListActivity;
import com.synedex.horse.ui.home.HomeFrameActivity;

/** Discover: community school pick-up groups (list, search, join, start one). */
public class PickUpTest extends AppTest {

	/**
	 * getNextStartedActivity removes the recorded intent, so each call takes the next start in
	 * order; a wrong class fails here, and if nothing was started, next is null and getComponent
	 * throws.
	 */
	private static Intent next(Activity from, Class<?> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return next;
	}

	/**
	 * Each name is followed by ';', so one string checks content, order and count together: two
	 * rows give "麓山国际实验小学;博才小学;" and an empty list gives "".
	 */
	private static String schools(ListView list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			s.append(((CarPoolBean) list.getAdapter().getItem(i)).getSchool()).append(';');
		return s.toString();
	}

	/** Fills the create form and taps 发起. */
	private static void launch(PickUpSchoolCreateActivity create, String school, String cls, String seats,
			String members) {
		((EditText) create.findViewById(R.id.et_schoolname)).setText(school);
		((EditText) create.findViewById(R.id.et_school_class)).setText(cls);
		((EditText) create.findViewById(R.id.et_carseat)).setText(seats);
		((EditText) create.findViewById(R.id.et_member_count)).setText(members);
		// Validation and the request happen in the right title button's click handler, so the
		// fields must be set before the click.
		create.findViewById(R.id.rightBtn).performClick();
	}

	/**
	 * The join result appears as a text view with android.R.id.message in the window's decor view,
	 * not as a toast; null means nothing is shown yet.
	 */
	private static String notice(Activity a) {
		TextView tv = a.getWindow().getDecorView().findViewById(android.R.id.message);
		return tv == null ? null : tv.getText().toString();
	}

	@Test
	public void groupsListedSearchedJoinedAndStarted() throws Exception {
		login("13800000001");
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		home.findViewById(R.id.btnDiscover).performClick();
		shadowOf(Looper.getMainLooper()).idle(); // the tab's fragment transaction
		home.findViewById(R.id.relPickUp).performClick();
		// Building with the intent that home started gives the list screen the same extras as on a
		// device.
		ActivityController<PickUpSchoolListActivity> ctl = Robolectric
				.buildActivity(PickUpSchoolListActivity.class, next(home, PickUpSchoolListActivity.class)).setup();
		PickUpSchoolListActivity listAty = ctl.get();
		ListView list = listAty.findViewById(android.R.id.list);
		// The rows come from an asynchronous request, so the count is polled rather than read
		// once.
		waitFor(() -> list.getAdapter().getCount() > 0);
		assertEquals("麓山国际实验小学;", schools(list)); // the user's community only

		listAty.findViewById(R.id.rightBtn).performClick();
		PickUpSchoolCreateActivity create = Robolectric
				.buildActivity(PickUpSchoolCreateActivity.class, next(listAty, PickUpSchoolCreateActivity.class))
				.setup().get();
		// Pausing and stopping the list mirrors it going into the background under the form, so
		// the restart below goes through its coming-back path.
		ctl.pause().stop();
		launch(create, "博才小学", "二年级一班", "4", "2");
		waitFor(() -> create.isFinishing());
		assertEquals("发起成功", ShadowToast.getTextOfLatestToast());
		// Only the form finishes after a successful start; the list beneath must stay.
		assertFalse(listAty.isFinishing());
		ctl.restart().start().resume();
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("麓山国际实验小学;博才小学;", schools(list));

		EditText query = listAty.findViewById(R.id.query);
		query.setText("麓山");
		waitFor(() -> list.getAdapter().getCount() == 1);
		// With only one match left, position 0 is the 麓山 group; a null view is enough for the
		// click listener.
		list.performItemClick(null, 0, 0);
		waitFor(() -> "恭喜你,加入成功".equals(notice(listAty)));
		// A second join of the same group gives a toast instead of the notice.
		list.performItemClick(null, 0, 0);
		waitFor(() -> "您已加入该拼接送".equals(ShadowToast.getTextOfLatestToast()));

		listAty.findViewById(R.id.search_clear).performClick();
		waitFor(() -> list.getAdapter().getCount() == 2);
		// The sleep gives a late or repeated reply time to arrive before the always-true waitFor
		// and the check, so rows added twice would show in the assertion.
		Thread.sleep(500);
		waitFor(() -> true);
		assertEquals("麓山国际实验小学;博才小学;", schools(list)); // not doubled
		listAty.finish(); // AppMsg's static queue drops notices of finished screens only
	}

	@Test
	public void groupsPagedByTenAndRefreshed() throws Exception {
		login("13900000005"); // 浦东: a community of its own, so other tests' lists stay as they are
		// Eleven groups make page one hold ten, so the eleventh appears only after a pull-up;
		// waiting for each form to finish keeps them created in order 小学1 to 小学11.
		for (int i = 1; i <= 11; i++) {
			PickUpSchoolCreateActivity create = Robolectric.buildActivity(PickUpSchoolCreateActivity.class).setup()
					.get();
			launch(create, "小学" + i, "", "4", "1");
			waitFor(() -> create.isFinishing());
		}
		PickUpSchoolListActivity listAty = Robolectric.buildActivity(PickUpSchoolListActivity.class).setup().get();
		PullToRefreshListView pull = listAty.findViewById(R.id.pullToRefresh);
		ListView list = pull.getRefreshableView();
		waitFor(() -> list.getAdapter().getCount() == 10);
		pullUp(pull);
		waitFor(() -> list.getAdapter().getCount() > 10);
		Thread.sleep(500);
		waitFor(() -> true);
		assertEquals(11, list.getAdapter().getCount());
		// Row index 10 is 小学11, so page two is appended after page one in creation order.
		assertEquals("小学11", ((CarPoolBean) list.getAdapter().getItem(10)).getSchool());

		// a pull-down whose request fails: the emptied list is shown and the refresh ends
		networkDown();
		ShadowToast.reset();
		pull.setRefreshing();
		// The rows are cleared as soon as the refresh starts, before the failing request returns.
		assertEquals(0, list.getCount());
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertFalse(pull.isRefreshing());
	}

	@Test
	public void startChecksTheFormBeforeSending() throws Exception {
		login("13800000004");
		PickUpSchoolCreateActivity create = Robolectric.buildActivity(PickUpSchoolCreateActivity.class).setup()
				.get();
		// Each row leaves one required field blank (school, seats or members); joining it with '|'
		// names the failing row in the message, as "|一班|4|2".
		String[][] bad = { { "", "一班", "4", "2" }, { "育才小学", "一班", "", "2" }, { "育才小学", "一班", "4", "" } };
		for (String[] f : bad) {
			ShadowToast.reset();
			launch(create, f[0], f[1], f[2], f[3]);
			assertEquals(String.join("|", f), "请完善信息...", ShadowToast.getTextOfLatestToast());
		}
		// 5 members with 4 seats is refused before sending, and the toast is read at once.
		launch(create, "育才小学", "", "4", "5"); // the class is optional
		assertEquals("超过汽车的座位数了...", ShadowToast.getTextOfLatestToast());
		launch(create, "育才小学", "一班", "0", "0");
		// This toast is awaited, unlike the ones above, so it comes after the click returns; the
		// form must stay open.
		waitFor(() -> "请填写可乘坐人数".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(create.isFinishing());
	}
}
