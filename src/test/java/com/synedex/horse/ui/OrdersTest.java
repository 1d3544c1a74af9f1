package com.synedex.horse.ui;

import static com.synedex.horse.ui.BookingTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synedex.horse.AppTest;
import com.synedex.horse.R;
import com.synedex.horse.bean.OrderBean;
import com.synedex.horse.ui.home.HomeFrameActivity;
import com.synedex.horse.ui.order.OrderDetailActivity;
import com.synedex.horse.ui.order.OrderListActivity;
import com.synedex.horse.ui.order.OrderListFinishedActivity;
import com.synedex.horse.ui.order.RatingActivity;

/** My orders: the two lists, the order detail and rating a finished order. */
public class OrdersTest extends AppTest {

	@After
	public void spinnersAsUsual() {
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	@Test
	public void listsMyOrdersByTenAndFilters() throws Exception {
		System.setProperty("robolectric.useRealSpinnerSelection", "true"); // one selection event, as on a device
		login("13800000003");
		book("100003", "2");
		for (int i = 0; i < 11; i++)
			book("100003", "1");
		OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class,
				fromMeTab(R.id.rel_order_unfinished, OrderListActivity.class)).setup().get();
		PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(R.id.pullToRefresh);
		ListView list = pull.getRefreshableView();
		settle(() -> list.getCount() >= 10); // the type filter starts at 上门洗车
		assertEquals(10, list.getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("预约下单", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
		assertEquals("上门洗车", ((TextView) row.findViewById(R.id.tvOrdertype)).getText().toString());

		pullUp(pull);
		settle(() -> list.getCount() > 10);
		assertEquals(11, list.getCount());

		((Spinner) screen.findViewById(R.id.spin_ordertype)).setSelection(1); // 到店洗车
		settle(() -> list.getCount() == 1);
		assertEquals(1, list.getCount());
		((Spinner) screen.findViewById(R.id.spin_orderstatus)).setSelection(1); // 未支付
		settle(() -> list.getCount() == 0);
		assertEquals(0, list.getCount());
		((Spinner) screen.findViewById(R.id.spin_orderstatus)).setSelection(2); // 预约下单
		settle(() -> list.getCount() == 1);

		OrderBean shop = (OrderBean) list.getItemAtPosition(0);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		OrderDetailActivity detail = BookingTest.openDetail(screen);
		assertEquals(shop.getOno(), text(detail, R.id.tv_ono));
		assertEquals("到店洗车", text(detail, R.id.tvOrdertype));
	}

	@Test
	public void ratesAFinishedOrder() throws Exception {
		login("13800000004");
		String no = book("100004", "1");
		server.setOrderStatus(no, "5");
		server.setOrderStatus(book("100004", "2"), "5");
		book("100004", "1"); // not finished

		ActivityController<OrderListFinishedActivity> c = Robolectric.buildActivity(OrderListFinishedActivity.class,
				fromMeTab(R.id.rel_order_finished, OrderListFinishedActivity.class)).setup();
		ListView list = ((PullToRefreshListView) c.get().findViewById(R.id.pullToRefresh)).getRefreshableView();
		settle(() -> list.getCount() == 2);
		c.pause().resume(); // back to the list: it reloads page 1
		settle(() -> list.getCount() > 2); // rows doubled, or the reload has had its time
		assertEquals(2, list.getCount());
		int pos = no.equals(((OrderBean) list.getItemAtPosition(0)).getNo()) ? 0 : 1;
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);

		ActivityController<OrderDetailActivity> d = Robolectric.buildActivity(OrderDetailActivity.class,
				started(OrderDetailActivity.class)).setup();
		OrderDetailActivity detail = d.get();
		waitFor(() -> text(detail, R.id.tv_ono).length() > 0);
		assertEquals("已完成", text(detail, R.id.tv_order_status));
		assertEquals("湘A10000 丰田 凯美瑞 黑色", text(detail, R.id.tvCar)); // booked with the codes of a car from history
		assertEquals(View.VISIBLE, detail.findViewById(R.id.btnRating).getVisibility());
		detail.findViewById(R.id.btnRating).performClick();

		RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, started(RatingActivity.class))
				.setup().get();
		assertEquals(5f, ((RatingBar) rating.findViewById(R.id.ratingBar)).getRating(), 0); // untouched
		((EditText) rating.findViewById(R.id.etRatingContent)).setText("洗得很干净");
		rating.findViewById(R.id.rightBtn).performClick();
		waitFor(() -> rating.isFinishing());
		assertEquals("5.0", post("viporderdetail", "no=" + no).getAsJsonObject("data").get("mark").getAsString());

		d.pause().resume();
		waitFor(() -> detail.findViewById(R.id.btnRating).getVisibility() == View.GONE);
		OrderListFinishedActivity again = Robolectric.buildActivity(OrderListFinishedActivity.class,
				fromMeTab(R.id.rel_order_finished, OrderListFinishedActivity.class)).setup().get();
		ListView rated = ((PullToRefreshListView) again.findViewById(R.id.pullToRefresh)).getRefreshableView();
		settle(() -> rated.getCount() == 2);
		again.findViewById(R.id.tvOrderStatus).performClick();
		ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.listView);
		choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0); // 已评价
		settle(() -> rated.getCount() == 1);
		assertEquals(no, ((OrderBean) rated.getItemAtPosition(0)).getNo());
	}

	/**
	 * Both lists of eleven finished orders: each reply lands once and only for the latest request,
	 * a pull-down empties the rows at once, a failed one ends, a filter starts at page 1 again, and
	 * a full server page allows a pull-up even when the rating filter keeps fewer rows.
	 */
	@Test
	public void pagesFiltersAndRefreshesBothLists() throws Exception {
		login("13900000005");
		for (int i = 0; i < 11; i++)
			server.setOrderStatus(book("100005", "1"), "5");
		String rated = post("vipmyorderlist", "uno=100005&status=5&page=1").getAsJsonArray("data").get(0).getAsJsonObject()
				.get("no").getAsString();
		post("vipevaluateorcer", "uno=100005&no=" + rated + "&mark=5"); // 5: the worker keeps the level that other tests see

		OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class,
				fromMeTab(R.id.rel_order_unfinished, OrderListActivity.class)).setup().get();
		PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(R.id.pullToRefresh);
		ListView list = pull.getRefreshableView();
		settle(() -> list.getCount() >= 10);
		// as at a device's first layout, both spinners report their selection, one after the other
		for (int id : new int[] { R.id.spin_ordertype, R.id.spin_orderstatus }) {
			Spinner spinner = (Spinner) screen.findViewById(id);
			spinner.getOnItemSelectedListener().onItemSelected(spinner, null, spinner.getSelectedItemPosition(), 0);
		}
		assertEquals(0, list.getCount()); // the emptied list is told at once
		settle(() -> list.getCount() > 10);
		assertEquals(10, list.getCount());
		pull.setRefreshing();
		assertEquals(0, list.getCount());
		settle(() -> list.getCount() == 10);
		ShadowToast.reset();
		networkDown();
		pull.setRefreshing();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertFalse(pull.isRefreshing());
		networkUp();

		OrderListFinishedActivity done = Robolectric.buildActivity(OrderListFinishedActivity.class,
				fromMeTab(R.id.rel_order_finished, OrderListFinishedActivity.class)).setup().get();
		PullToRefreshListView pull2 = (PullToRefreshListView) done.findViewById(R.id.pullToRefresh);
		ListView list2 = pull2.getRefreshableView();
		settle(() -> list2.getCount() == 10);
		pullUp(pull2);
		settle(() -> list2.getCount() == 11);
		choose(done, R.id.tvOrderType, "上门洗车");
		assertEquals(0, list2.getCount());
		settle(() -> list2.getCount() == 10);
		pullUp(pull2);
		settle(() -> list2.getCount() == 11);
		assertEquals(11, list2.getCount());
		choose(done, R.id.tvOrderStatus, "已评价");
		settle(() -> list2.getCount() == 1);
		assertEquals(rated, ((OrderBean) list2.getItemAtPosition(0)).getNo());
		assertEquals(PullToRefreshBase.Mode.BOTH, pull2.getMode()); // page 1 was full
		pull2.setRefreshing();
		assertEquals(0, list2.getCount());
		settle(() -> list2.getCount() == 1);
		ShadowToast.reset();
		networkDown();
		pull2.setRefreshing();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertFalse(pull2.isRefreshing());
	}

	// ------------------------------------------------------------------ helpers

	/** The me tab of the home screen, then one of its rows; returns what that row started. */
	private static android.content.Intent fromMeTab(int row, Class<?> screen) {
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		home.findViewById(R.id.btnMe).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(row).performClick();
		return started(screen);
	}

	/** Taps the filter box of the finished list and the choice in its popup. */
	private static void choose(OrderListFinishedActivity screen, int box, String name) {
		screen.findViewById(box).performClick();
		MyCarTest.pick((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.listView), name);
	}

	/** Waits for the condition, or a second, then lets any further answers land. */
	private static void settle(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 1500;
		while (!condition.call() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** An order the user placed earlier (cash, so booked at once); returns its no. */
	private static String book(String uno, String type) throws Exception {
		return post("vipcreateorder", "uno=" + uno + "&city=197&ordertype=" + type + "&payment=3&kind=2&plate="
				+ URLEncoder.encode("湘A10000", "UTF-8") + "&brand=2&model=202&color=" + URLEncoder.encode("黑色", "UTF-8")
				+ "&appointmenttime=2026-03-20").get("data").getAsString();
	}

}
