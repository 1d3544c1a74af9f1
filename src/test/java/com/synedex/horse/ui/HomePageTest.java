/*
 * Exercises the home tab for the located city: weather, wash advice, fuel prices, ad pages and the
 * forecast toggle. It also covers choosing a city through the list or the frame's handler,
 * overriding the located city with a system property, the fixed city of a logged-in user, and
 * sharing. The located helper builds the frame, runs the service it started and waits for a
 * temperature, so later assertions see loaded data. City choices are checked both on screen and in
 * the application's stored city number and name.
 */
package com.synedex.horse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.synedex.horse.AppTest;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.Advertisement;
import com.synedex.horse.ui.home.HomeFrameActivity;
import com.synedex.horse.ui.home.LocalCityActivity;
import com.synedex.horse.ui.order.LoginActivity;

import imageindicator.viewflow.ViewFlow;

/** The home page, its city and sharing, against the backend stand-in. */
public class HomePageTest extends AppTest {

	@Before
	public void nothingShared() {
		// The share widget keeps the last shown share in a static field. Clearing it before each
		// test stops one test's share from leaking into the next.
		OnekeyShare.lastShown = null;
	}

	private static HomeFrameActivity located() throws Exception {
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		runStartedService();
		TextView weather = (TextView) home.findViewById(R.id.tvTodayWeather);
		// The wait ends only once the weather text contains a degree sign, which shows the data
		// for the city has arrived.
		waitFor(() -> weather.getText().toString().contains("℃"));
		return home;
	}

	private static String ad(HomeFrameActivity home, int position) {
		ViewFlow flow = (ViewFlow) home.findViewById(R.id.viewflow);
		return ((Advertisement) flow.getAdapter().getItem(position)).getContentpath();
	}

	@Test
	public void homePageFillsAndShowsTheForecast() throws Exception {
		HomeFrameActivity home = located();
		String today = new SimpleDateFormat("MM/dd").format(new Date());
		// The date is taken from the current clock in MM/dd form. The dot in the pattern matches
		// the one weekday character.
		assertTrue(text(home, R.id.tvTodayWeather), text(home, R.id.tvTodayWeather).matches(today + " 星期. , 26℃"));
		assertEquals("适宜洗车", text(home, R.id.tv_wash_notice));
		assertEquals("93#汽油 7.32 元/升", text(home, R.id.tvOril93));
		assertEquals("97#汽油 7.79 元/升", text(home, R.id.tvOril97));
		assertTrue(ad(home, 0).endsWith("ad/welcome.html") && ad(home, 1).endsWith("ad/changsha.html"));

		// The first tap opens the forecast panel, loaded once tomorrow's temperature ends in a
		// degree sign. The second tap folds it again and hides the fuel price rows too.
		home.findViewById(R.id.llWeatherOril).performClick();
		waitFor(() -> text(home, R.id.tv_tomorrow_weather).endsWith("℃"));
		assertTrue(home.findViewById(R.id.tvOril93).isShown());
		assertEquals("28℃", text(home, R.id.tv_tomorrow_weather));
		assertEquals("24℃", text(home, R.id.tv_aftertomorrow_weather));
		home.findViewById(R.id.llWeatherOril).performClick();
		assertTrue(!home.findViewById(R.id.tvOril93).isShown());
	}

	@Test
	public void choosingACitySavesItAndTheHomePageAsksForIt() throws Exception {
		HomeFrameActivity home = located();
		home.findViewById(R.id.tvLocalCity).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(LocalCityActivity.class.getName(), next.getComponent().getClassName());
		LocalCityActivity cities = Robolectric.buildActivity(LocalCityActivity.class, next).setup().get();
		((EditText) cities.findViewById(R.id.query)).setText("shang");
		ListView list = (ListView) cities.findViewById(R.id.listView);
		waitFor(() -> list.getCount() == 1);
		shadowOf(list).performItemClick(0);
		assertTrue(cities.isFinishing());

		// The chosen city's number and name are stored on the application. The home page reloads
		// for it, seen in the new temperature, wash advice and ad page.
		assertEquals("25", ECarApplication.getInstance().getCityNo());
		assertEquals("上海", ECarApplication.getInstance().getCityName());
		waitFor(() -> text(home, R.id.tvTodayWeather).endsWith("22℃"));
		assertEquals("上海", text(home, R.id.tvLocalCity));
		assertEquals("较适宜洗车", text(home, R.id.tv_wash_notice));
		assertTrue(ad(home, 1).endsWith("ad/shanghai.html"));
	}

	@Test
	public void aCityChosenThroughTheHomeHandlerIsSavedWithItsName() throws Exception {
		HomeFrameActivity home = located(); // 长沙
		// The message carries the city number in arg1 and the name as its object, the same city
		// the list test picks.
		home.getHandler().sendMessage(home.getHandler().obtainMessage(HomeFrameActivity.CHOOSE_CITY, 25, 0, "上海"));
		waitFor(() -> text(home, R.id.tvTodayWeather).endsWith("22℃"));
		assertEquals("上海", text(home, R.id.tvLocalCity));
		assertEquals("25", ECarApplication.getInstance().getCityNo());
		assertEquals("上海", ECarApplication.getInstance().getCityName());
	}

	@Test
	public void theLocatedCityIsLookedUpAndShown() throws Exception {
		HomeFrameActivity home = located();
		assertEquals("长沙", text(home, R.id.tvLocalCity));
		assertEquals("197", ECarApplication.getInstance().getCityNo());

		// The property overrides the located city and is cleared in finally, so later tests locate
		// the default city. The suffixed name is shown shortened and mapped to its number.
		System.setProperty("horse.location.city", "上海市");
		try {
			home = located();
		} finally {
			System.clearProperty("horse.location.city");
		}
		assertEquals("上海", text(home, R.id.tvLocalCity));
		assertEquals("25", ECarApplication.getInstance().getCityNo());
		HomeFrameActivity shanghai = home;
		waitFor(() -> text(shanghai, R.id.tvTodayWeather).endsWith("22℃"));
	}

	@Test
	public void loggedInTheHomePageAsksForTheUsersCityWhichCannotBeChanged() throws Exception {
		login("13900000005");
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		// Drains the activity that the launch started, so the null check below sees only what the
		// city tap starts.
		shadowOf(home).getNextStartedActivity();
		waitFor(() -> text(home, R.id.tvTodayWeather).endsWith("22℃"));
		home.findViewById(R.id.tvLocalCity).performClick();
		// A logged-in user's city is fixed: the tap starts nothing and the more icon is hidden.
		assertNull(shadowOf(home).getNextStartedActivity());
		assertTrue(!home.findViewById(R.id.imgCityMore).isShown());
	}

	@Test
	public void shareOpensLoginLoggedOutAndSharesTheInviteCodeLoggedIn() throws Exception {
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		home.findViewById(R.id.share).performClick();
		// Logged out, sharing opens login and nothing is shared.
		assertEquals(LoginActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertNull(OnekeyShare.lastShown);

		login("13800000001");
		home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		home.findViewById(R.id.share).performClick();
		waitFor(() -> OnekeyShare.lastShown != null);
		String text = OnekeyShare.lastShown.getText();
		// Logged in, the shared text starts with the masked phone number and the invite code in
		// brackets.
		assertTrue(text, text.startsWith("你的朋友138****0001赠送您一次免费上门洗车，优惠券邀请码：[HX8K2M]"));
	}
}
