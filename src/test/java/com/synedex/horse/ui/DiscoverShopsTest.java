/*
 * Exercises the Discover shop screens. These are the bad-weather shop map with its markers, pop-up
 * and re-centre button, and the shop list with its distance formatting and pinyin filter. They
 * also include a shop's detail with its reviews and booking, and the bad-weather and unknown-shop
 * cases of that detail. fromDiscover opens home's Discover tab and returns the intent an entry
 * started; open checks that intent's target and builds the screen from it. As a result, the extras
 * passed between screens, such as SHOP_NO and ORDER_TYPE, are what gets checked. Map and list
 * contents load asynchronously, so each count is awaited with waitFor before it is read.
 */
package com.synedex.horse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synedex.horse.AppTest;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.adapter.ShopListAdapter;
import com.synedex.horse.bean.ShopBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.discover.FreeCleanShopListActivity;
import com.synedex.horse.ui.discover.FreeCleanShopsMapActivity;
import com.synedex.horse.ui.discover.ShopDetailActivity;
import com.synedex.horse.ui.discover.ShopEvaluateListActivity;
import com.synedex.horse.ui.home.HomeFrameActivity;
import com.synedex.horse.ui.order.LoginActivity;
import com.synedex.horse.ui.order.ShopOrderActivity;

/** Discover: the shops on the map and in the list, a shop's detail and reviews. */
public class DiscoverShopsTest extends AppTest {

	/** Opens the Discover tab of the home screen and taps the entry; returns the screen it starts. */
	static Intent fromDiscover(int entry) {
		// Each call builds a new home screen and idles the looper so the Discover fragment's views
		// exist before the entry is clicked.
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		home.findViewById(R.id.btnDiscover).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(entry).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	/**
	 * Takes the intent itself rather than a source activity, so the detail tests can pass intents
	 * they built by hand.
	 */
	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	@Test
	public void shopsOnMap() throws Exception {
		login("13800000001");
		FreeCleanShopsMapActivity map = open(FreeCleanShopsMapActivity.class, fromDiscover(R.id.relBadWeather));
		BaiduMap bmap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
		// the city's shops; the fix (the stand-in's default point) moves the my-location mark and the map
		waitFor(() -> bmap.getOverlays().size() == 3);
		// The my-location mark and the map centre both sit at the located point 28.2282, 112.9388.
		assertEquals(28.2282, bmap.getLocationData().latitude, 1e-9);
		assertEquals(112.9388, bmap.getMapStatus().target.longitude, 1e-9);
		// panning reloads the shops within 1000 m of the new centre, also going south alone
		bmap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(28.205, 112.948)));
		// Only one shop lies within 1000 m of the new centre, so a single marker remains.
		waitFor(() -> bmap.getOverlays().size() == 1);
		bmap.clickMarker((Marker) bmap.getOverlays().get(0));
		assertEquals("麓山精洗店", text(map, R.id.tvMapShopName));
		bmap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(28.186, 112.975)));
		// The wait checks for S003 as well as the count, so it does not pass on the previous
		// single marker before the reload replaces it.
		waitFor(() -> bmap.getOverlays().size() == 1 && "S003".equals(
				((ShopBean) ((Marker) bmap.getOverlays().get(0)).getExtraInfo().getSerializable("info")).getSno()));
		bmap.clickMarker((Marker) bmap.getOverlays().get(0));
		assertEquals(View.VISIBLE, map.findViewById(R.id.id_maker_ly).getVisibility());
		assertEquals("天心洗车坊", text(map, R.id.tvMapShopName));
		// Under 1 km the distance is shown in metres with one decimal, after two leading spaces.
		assertEquals("  148.0 m", text(map, R.id.tvMapDistance));
		assertEquals(3.5f, ((RatingBar) map.findViewById(R.id.ratingMap)).getRating(), 0);
		assertNotNull(bmap.getInfoWindow());
		bmap.getInfoWindow().performClick();
		// Clicking the info window closes it.
		assertNull(bmap.getInfoWindow());
		map.findViewById(R.id.tvDetail).performClick();
		Intent detail = shadowOf(map).getNextStartedActivity();
		assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("S003", detail.getStringExtra(TransConstant.SHOP_NO));
		// The detail keeps the bad-weather order type of the map it was opened from.
		assertEquals(TransConstant.BADWEATHERORDER, detail.getIntExtra(TransConstant.ORDER_TYPE, 0));
		// the re-centre button goes back to the fix
		map.findViewById(R.id.imgReCurrentLocation).performClick();
		assertEquals(28.2282, bmap.getMapStatus().target.latitude, 1e-9);
		// its switch opens the list of the same shops, whose rows keep the bad-weather type
		map.findViewById(R.id.rightBtn).performClick();
		FreeCleanShopListActivity list = open(FreeCleanShopListActivity.class, shadowOf(map).getNextStartedActivity());
		ListView lv = (ListView) list.findViewById(R.id.lvShops);
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
		// Row 1 of the list is S003, and it opens with the same bad-weather type as the map marker
		// did.
		lv.performItemClick(null, 1, 1);
		detail = shadowOf(list).getNextStartedActivity();
		assertEquals("S003", detail.getStringExtra(TransConstant.SHOP_NO));
		assertEquals(TransConstant.BADWEATHERORDER, detail.getIntExtra(TransConstant.ORDER_TYPE, 0));
		list.findViewById(R.id.rightBtn).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void shopMarkerDistanceUnderCommaLocale() throws Exception {
		login("13800000001");
		FreeCleanShopsMapActivity map = open(FreeCleanShopsMapActivity.class, fromDiscover(R.id.relBadWeather));
		BaiduMap bmap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
		waitFor(() -> bmap.getOverlays().size() == 3);
		// after the loads: the stand-in in this JVM would format by the locale too
		inGermanLocale(() -> {
			bmap.clickMarker((Marker) bmap.getOverlays().get(0));
			// Above 1 km the distance is shown in Km with three decimals, and a dot remains the
			// separator under the German locale: 2.733, not 2,733.
			assertEquals("  2.733 Km", text(map, R.id.tvMapDistance));
		});
	}

	@Test
	public void shopsAsList() throws Exception {
		// The intent is taken first, but the list is opened only after the located city is known.
		Intent shops = fromDiscover(R.id.relShopList);
		runStartedService(); // home locates the city: the stand-in's default fix, 2.7 km from the nearest shop
		// The list depends on the city number that the started service stores in the application.
		waitFor(() -> "197".equals(ECarApplication.getInstance().getCityNo()));
		FreeCleanShopListActivity list = open(FreeCleanShopListActivity.class, shops);
		ListView lv = (ListView) list.findViewById(R.id.lvShops);
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("麓山精洗店", ((TextView) row.findViewById(R.id.tvShopName)).getText().toString());
		// Only the form of the finished count is checked, because its value changes with other
		// tests' orders.
		assertTrue(((TextView) row.findViewById(R.id.tvFinishedCount)).getText().toString().matches("\\d+"));
		assertEquals("  2.733 Km", ((TextView) row.findViewById(R.id.tvShopDistance)).getText().toString());
		// the stand-in in this JVM would format by the locale too, so only here
		inGermanLocale(() -> assertEquals("  2.733 Km", ((TextView) lv.getAdapter().getView(0, null, lv)
				.findViewById(R.id.tvShopDistance)).getText().toString()));
		assertEquals(4.5f, ((RatingBar) row.findViewById(R.id.tvShopRatingBar)).getRating(), 0);
		// typing filters by the names' pinyin; deleting widens again
		EditText query = (EditText) list.findViewById(R.id.etQuery);
		// The pinyin tianxin matches only S003; clearing the text brings all three shops back.
		query.setText("tianxin");
		waitFor(() -> lv.getAdapter().getCount() == 1);
		assertEquals("S003", ((ShopBean) lv.getAdapter().getItem(0)).getSno());
		query.setText("");
		waitFor(() -> lv.getAdapter().getCount() == 3);
		// the list's filter: a shorter text searches all the shops again, not the last result
		ShopListAdapter shown = (ShopListAdapter) lv.getAdapter();
		shown.getFilter().filter("xic");
		waitFor(() -> shown.getCount() == 1);
		shown.getFilter().filter("xi");
		// If the filter searched the previous result, xi after xic could match at most 1 shop;
		// getting 2 shows it searched all three.
		waitFor(() -> shown.getCount() == 2);
		// Chinese characters also match the name directly, leaving only S002.
		query.setText("芙蓉");
		waitFor(() -> lv.getAdapter().getCount() == 1);
		lv.performItemClick(null, 0, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals("S002", detail.getStringExtra(TransConstant.SHOP_NO));
		// Opened from the plain list, the detail gets the shop order type rather than bad weather.
		assertEquals(TransConstant.SHOPORDER, detail.getIntExtra(TransConstant.ORDER_TYPE, 0));
	}

	@Test
	public void shopDetailReviewsAndBooking() throws Exception {
		Intent in = new Intent().putExtra(TransConstant.SHOP_NO, "S002").putExtra(TransConstant.ORDER_TYPE,
				TransConstant.SHOPORDER);
		// setClass gives the hand-made intent the component that open checks.
		ShopDetailActivity shop = open(ShopDetailActivity.class, in.setClass(RuntimeEnvironment.getApplication(),
				ShopDetailActivity.class));
		// The name being filled shows the detail reply has been applied.
		waitFor(() -> text(shop, R.id.tvNearShopName).length() > 0);
		assertEquals("芙蓉汽车美容", text(shop, R.id.tvNearShopName));
		assertEquals("精洗 镀膜", text(shop, R.id.tvNearShopService));
		// the counts grow with the orders that other tests make on the shared stand-in
		assertTrue(text(shop, R.id.tvNearShopFinished).matches("\\d+") && text(shop, R.id.tvNearShopUnFinished).matches("\\d+"));
		assertEquals(4f, ((RatingBar) shop.findViewById(R.id.tvNearShopRatingBar)).getRating(), 0);
		// the reviews row
		shop.findViewById(R.id.relPraise).performClick();
		ShopEvaluateListActivity reviews = open(ShopEvaluateListActivity.class, shadowOf(shop).getNextStartedActivity());
		ListView lv = ((PullToRefreshListView) reviews.findViewById(R.id.pullToRefresh)).getRefreshableView();
		waitFor(() -> lv.getAdapter().getCount() >= 1);
		// The last row is read because other rows may be added before it; the known review is
		// expected at the end.
		View row = lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv);
		assertEquals("洗车达人", ((TextView) row.findViewById(R.id.tvUserName)).getText().toString());
		assertEquals("镀膜效果好", ((TextView) row.findViewById(R.id.tvEvaContent)).getText().toString());
		// a pull-down empties the list at once, and the view knows it
		PullToRefreshListView ptr = (PullToRefreshListView) reviews.findViewById(R.id.pullToRefresh);
		ptr.setRefreshing();
		// The pull empties the list at once; once the refresh ends, at least one review is back.
		assertEquals(0, lv.getCount());
		waitFor(() -> !ptr.isRefreshing());
		assertTrue(lv.getCount() >= 1);
		// booking: logged out it asks for the login, logged in it opens the shop booking
		assertEquals("精洗预约", text(shop, R.id.rightBtn));
		shop.findViewById(R.id.rightBtn).performClick();
		// This test has not logged in yet, so the booking tap opens the login screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
		login("13800000001");
		// Logging in without rebuilding the screen is enough: the same button now opens the
		// booking.
		shop.findViewById(R.id.rightBtn).performClick();
		Intent book = shadowOf(shop).getNextStartedActivity();
		assertEquals(ShopOrderActivity.class.getName(), book.getComponent().getClassName());
		assertEquals("S002", book.getStringExtra(TransConstant.SHOP_NO));
		assertEquals("芙蓉汽车美容", book.getStringExtra(TransConstant.SHOP_NAME));
		// The booking is pinned to this shop through the ASSIGN_SHOP flag.
		assertEquals(TransConstant.ASSIGN_SHOP, book.getIntExtra(TransConstant.ASSIGNFLAG, 0));
		assertEquals(TransConstant.SHOPORDER, book.getIntExtra(TransConstant.ORDER_TYPE, 0));
	}

	@Test
	public void badWeatherShopOffersNoBookingAndUnknownShopIsReported() throws Exception {
		ShopDetailActivity shop = open(ShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ShopDetailActivity.class).putExtra(TransConstant.SHOP_NO, "S001")
				.putExtra(TransConstant.ORDER_TYPE, TransConstant.BADWEATHERORDER));
		waitFor(() -> text(shop, R.id.tvNearShopName).length() > 0);
		// For a bad-weather shop the booking button is blank, and tapping it starts no screen.
		assertEquals("", text(shop, R.id.rightBtn));
		shop.findViewById(R.id.rightBtn).performClick();
		assertNull(shadowOf(shop).getNextStartedActivity());
		// An unknown shop number, given without an order type, ends in the shop-not-found toast.
		open(ShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
				.putExtra(TransConstant.SHOP_NO, "S999"));
		waitFor(() -> "门店不存在".equals(ShadowToast.getTextOfLatestToast()));
	}
}
