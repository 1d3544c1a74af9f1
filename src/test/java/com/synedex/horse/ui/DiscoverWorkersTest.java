/*
 * Drives the worker screens under discover through Robolectric: the nearby-workers map, the
 * filtered worker list adapter, a worker's detail page and the screens it launches, and the error
 * and refresh paths of the review list. Data arrives asynchronously, so each test waits on view
 * state before asserting. A tap only queues an intent, which the test reads from the shadow's
 * started-activity queue and builds into the next screen. Whether a user is logged in decides
 * which booking screen the detail page starts.
 */
package com.synedex.horse.ui;

import static com.synedex.horse.ui.DiscoverShopsTest.fromDiscover;
import static com.synedex.horse.ui.DiscoverShopsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synedex.horse.AppTest;
import com.synedex.horse.R;
import com.synedex.horse.adapter.WorkerListAdapter;
import com.synedex.horse.bean.Worker;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.discover.BelongShopDetailActivity;
import com.synedex.horse.ui.discover.ImagePagerActivity;
import com.synedex.horse.ui.discover.NearWorkersMapActivity;
import com.synedex.horse.ui.discover.WorkerDetailActivity;
import com.synedex.horse.ui.discover.WorkerEvaluateListActivity;
import com.synedex.horse.ui.discover.WorkerShowAchieveActivity;
import com.synedex.horse.ui.order.HomeOrderLoginedActivity;
import com.synedex.horse.ui.order.HomeOrderNoLoginActivity;

/** Discover: the workers on the map, a worker's detail, reviews, showcase and shop. */
public class DiscoverWorkersTest extends AppTest {

	@Test
	public void workersOnMap() throws Exception {
		login("13800000001");
		NearWorkersMapActivity map = open(NearWorkersMapActivity.class, fromDiscover(R.id.relNearWorkers));
		BaiduMap bmap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
		// The first load counts as done only once three markers are on the map. The located
		// position's longitude is then compared within 1e-9.
		waitFor(() -> bmap.getOverlays().size() == 3);
		assertEquals(112.9388, bmap.getLocationData().longitude, 1e-9);
		// panning south to 张师傅 (the same longitude, give or take) reloads the workers near him
		bmap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(28.204, 112.947)));
		// Each pan triggers a new nearby query. The count falling from three to two and then to
		// one shows that each reload replaces the old markers instead of adding to them.
		waitFor(() -> bmap.getOverlays().size() == 2);
		bmap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(28.197, 113.0)));
		waitFor(() -> bmap.getOverlays().size() == 1);
		// With one marker left, index 0 is the only worker. Its info panel must become visible
		// with name, distance and rating.
		bmap.clickMarker((Marker) bmap.getOverlays().get(0));
		assertEquals(View.VISIBLE, map.findViewById(R.id.id_maker_ly).getVisibility());
		assertEquals("王师傅", text(map, R.id.tvMapShopName));
		// Under a kilometre the distance is shown in metres, with one decimal and a space before
		// the unit.
		assertEquals("882.0 m", text(map, R.id.tvMapDistance));
		assertEquals(5f, ((RatingBar) map.findViewById(R.id.ratingMap)).getRating(), 0);
		// Tapping the panel starts the detail screen, with the worker number under the WNO key,
		// the same key the detail tests use to open a worker.
		map.findViewById(R.id.id_maker_ly).performClick();
		Intent detail = shadowOf(map).getNextStartedActivity();
		assertEquals(WorkerDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("W003", detail.getStringExtra(TransConstant.WNO));
	}

	@Test
	public void workerMarkerDistanceUnderCommaLocale() throws Exception {
		login("13800000001");
		NearWorkersMapActivity map = open(NearWorkersMapActivity.class, fromDiscover(R.id.relNearWorkers));
		BaiduMap bmap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
		// All three markers load before the locale changes, so only the click and its formatting
		// run under the comma locale.
		waitFor(() -> bmap.getOverlays().size() == 3);
		// after the loads: the stand-in in this JVM would format by the locale too
		inGermanLocale(() -> {
			bmap.clickMarker((Marker) bmap.getOverlays().get(0));
			// At a kilometre or more the value is shown in Km with three decimals. The expected
			// dot shows the formatting ignores the default locale, which would put a comma there.
			assertEquals("2.808 Km", text(map, R.id.tvMapDistance));
		});
	}

	/** The worker list rows: distances in Km under a comma locale; a shorter filter widens again. */
	@Test
	public void workerListRowsAndFilter() throws Exception {
		// All three workers share 2733.4 m, so any row shows the same text: 2733.4 / 1000 =
		// 2.7334, to three decimals 2.733, preceded by two spaces.
		inGermanLocale(() -> {
			List<Worker> workers = new ArrayList<Worker>();
			for (String name : new String[] { "张师傅", "张明", "李师傅" }) {
				Worker w = new Worker();
				w.setName(name);
				w.setDistance(2733.4);
				workers.add(w);
			}
			ListView lv = new ListView(RuntimeEnvironment.getApplication());
			WorkerListAdapter adapter = new WorkerListAdapter(RuntimeEnvironment.getApplication(), 0, workers);
			lv.setAdapter(adapter);
			// A null convert view makes getView inflate a fresh row, so no activity is needed to
			// check the row text.
			View row = adapter.getView(0, null, lv);
			assertEquals("  2.733 Km", ((TextView) row.findViewById(R.id.tv_distance)).getText().toString());
			// The Latin query is matched against the Chinese names. The longer query leaves one
			// worker and the shorter one leaves two, so each filter has to start again from the
			// full list, not narrow the last result.
			adapter.getFilter().filter("zhangs");
			waitFor(() -> adapter.getCount() == 1);
			adapter.getFilter().filter("zhang");
			waitFor(() -> adapter.getCount() == 2);
		});
	}

	@Test
	public void workerDetailRowsAndBooking() throws Exception {
		// Only a worker number is passed. The name field stays empty until the detail request
		// answers, hence the wait on its length.
		WorkerDetailActivity worker = open(WorkerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				WorkerDetailActivity.class).putExtra(TransConstant.WNO, "W001"));
		waitFor(() -> text(worker, R.id.tvWorkDetailName).length() > 0);
		assertEquals("张师傅", text(worker, R.id.tvWorkDetailName));
		assertEquals("麓山精洗店", text(worker, R.id.txtShop));
		// The order counts depend on the data, so only their digits-only form is checked.
		assertTrue(text(worker, R.id.tvAllCount).matches("\\d+") && text(worker, R.id.tvUnfinishorder).matches("\\d+"));
		assertEquals("上门洗车 打蜡", text(worker, R.id.tvWDContent));
		// reviews, newest first
		worker.findViewById(R.id.relEvaluation).performClick();
		// The click only queues the intent; building the review screen from it runs that screen's
		// lifecycle.
		WorkerEvaluateListActivity reviews = open(WorkerEvaluateListActivity.class,
				shadowOf(worker).getNextStartedActivity());
		ListView lv = ((PullToRefreshListView) reviews.findViewById(R.id.pullToRefresh)).getRefreshableView();
		waitFor(() -> lv.getAdapter().getCount() >= 2);
		// The expected review is read at the second-to-last adapter position, counted from the end
		// so the check holds however many rows load.
		View row = lv.getAdapter().getView(lv.getAdapter().getCount() - 2, null, lv);
		assertEquals("服务不错", ((TextView) row.findViewById(R.id.tvEvaContent)).getText().toString());
		// showcase: the finished orders with their photos
		worker.findViewById(R.id.relShowAchievement).performClick();
		WorkerShowAchieveActivity show = open(WorkerShowAchieveActivity.class, shadowOf(worker).getNextStartedActivity());
		ListView shows = (ListView) show.findViewById(R.id.lvShow);
		waitFor(() -> shows.getAdapter().getCount() >= 1);
		row = shows.getAdapter().getView(0, null, shows);
		assertEquals("上门洗车 湘A12345", ((TextView) row.findViewById(R.id.tv_remark)).getText().toString());
		GridView photos = (GridView) row.findViewById(R.id.gridview);
		// Tapping the first photo of the first showcase row must start the image pager from the
		// showcase screen.
		photos.performItemClick(null, 0, 0);
		Intent pager = shadowOf(show).getNextStartedActivity();
		assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
		// the worker's shop
		worker.findViewById(R.id.relBelongShop).performClick();
		BelongShopDetailActivity shop = open(BelongShopDetailActivity.class, shadowOf(worker).getNextStartedActivity());
		waitFor(() -> text(shop, R.id.tvShopName).length() > 0);
		assertEquals("麓山精洗店", text(shop, R.id.tvShopName));
		assertEquals("精洗 打蜡 内饰清洁", text(shop, R.id.tvServiceFeature));
		// booking this worker: the home-wash booking, logged out or in
		worker.findViewById(R.id.rightBtn).performClick();
		Intent book = shadowOf(worker).getNextStartedActivity();
		assertEquals(HomeOrderNoLoginActivity.class.getName(), book.getComponent().getClassName());
		assertEquals(TransConstant.ASSIGN_WORKER, book.getIntExtra(TransConstant.ASSIGNFLAG, 0));
		assertEquals("W001", book.getStringExtra(TransConstant.WNO));
		assertEquals("张师傅", book.getStringExtra(TransConstant.WORKER_NAME));
		// After login the same button switches to the logged-in booking screen. Its title joins
		// the service name and the passed worker name with a hyphen.
		login("13800000001");
		worker.findViewById(R.id.rightBtn).performClick();
		book = shadowOf(worker).getNextStartedActivity();
		assertEquals(HomeOrderLoginedActivity.class.getName(), book.getComponent().getClassName());
		assertEquals("W001", book.getStringExtra(TransConstant.WNO));
		HomeOrderLoginedActivity order = open(HomeOrderLoginedActivity.class, book);
		assertEquals("上门洗车-" + book.getStringExtra(TransConstant.WORKER_NAME), text(order, R.id.topTitle));
	}

	@Test
	public void workerErrorsAndReviewRefresh() throws Exception {
		// An unknown worker number yields an error toast instead of a filled page.
		WorkerDetailActivity none = open(WorkerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				WorkerDetailActivity.class).putExtra(TransConstant.WNO, "W999"));
		waitFor(() -> "师傅不存在".equals(ShadowToast.getTextOfLatestToast()));
		// a pull-down reloads the first page in place; the end of a short list says so
		WorkerEvaluateListActivity reviews = open(WorkerEvaluateListActivity.class, new Intent(
				RuntimeEnvironment.getApplication(), WorkerEvaluateListActivity.class).putExtra(TransConstant.WNO, "W001"));
		PullToRefreshListView ptr = (PullToRefreshListView) reviews.findViewById(R.id.pullToRefresh);
		waitFor(() -> ptr.getRefreshableView().getAdapter().getCount() >= 2);
		int count = ptr.getRefreshableView().getAdapter().getCount();
		// The row count after the refresh must equal the count before it, so page one is replaced,
		// not appended.
		ptr.setRefreshing();
		waitFor(() -> !ptr.isRefreshing());
		assertEquals(count, ptr.getRefreshableView().getAdapter().getCount());
		// The end-of-list callback is called directly; on a list shorter than a page it answers
		// with the no-more-data toast.
		reviews.onLastItemVisible();
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
		// a pull-down answered with an error ends too
		WorkerEvaluateListActivity unknown = open(WorkerEvaluateListActivity.class, new Intent(
				RuntimeEnvironment.getApplication(), WorkerEvaluateListActivity.class).putExtra(TransConstant.WNO, "W999"));
		PullToRefreshListView unknownPtr = (PullToRefreshListView) unknown.findViewById(R.id.pullToRefresh);
		// The refresh has to end even when the answer is an error; otherwise this wait would never
		// be satisfied.
		unknownPtr.setRefreshing();
		waitFor(() -> !unknownPtr.isRefreshing());
		// a pull-down whose request fails: the emptied list is shown and the refresh ends
		networkDown();
		// The toast is cleared first, so the wait below is satisfied only by a toast raised after
		// the failed request.
		ShadowToast.reset();
		ptr.setRefreshing();
		// The list is already empty right after the refresh starts, before the failing request
		// answers.
		assertEquals(0, ptr.getRefreshableView().getCount());
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertFalse(ptr.isRefreshing());
	}
}
