/*
 * Covers the car and address pickers. Tests save the user's car from the me tab, choose or add a
 * car and a parking address for a home order, and check the brand, model and volume lists. Popups
 * are reached through the latest popup window of the application shadow. pick finds a list row by
 * the text it renders and clicks it, so tests select by visible text, not by position. open taps a
 * row, checks the started intent's target and builds that screen, so an order screen and its
 * picker run side by side.
 */
package com.synedex.horse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.synedex.horse.AppTest;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.ui.home.HomeFrameActivity;
import com.synedex.horse.ui.me.AddressAddActivity;
import com.synedex.horse.ui.me.CarDetailActivity;
import com.synedex.horse.ui.order.AddWashCarActivity;
import com.synedex.horse.ui.order.HomeOrderLoginedActivity;
import com.utils.SPreferUtil;

public class MyCarTest extends AppTest {

	/** The content of the popup that the last tap opened. */
	static View popup() {
		// Only the most recent popup is returned, so a call must follow the tap that opened the
		// list it searches.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Taps the row of the list (in the last popup) that shows text. */
	static void pick(int listId, String text) {
		pick((AdapterView<?>) popup().findViewById(listId), text);
	}

	static void pick(AdapterView<?> list, String text) {
		for (int i = 0; i < list.getCount(); i++) {
			// Rows are rendered one by one with no convert view. The first whose view tree shows
			// the text is clicked, with its position also passed as id.
			View row = list.getAdapter().getView(i, null, list);
			if (shows(row, text)) {
				list.performItemClick(row, i, i);
				return;
			}
		}
		// Reaching the end means no row matched, and the test fails naming the missing text.
		throw new AssertionError(text + " not in the list");
	}

	static boolean shows(View v, String text) {
		// Depth-first search: a text view matches only on equal text, a group matches if any child
		// does, and any other view never matches.
		if (v instanceof TextView)
			return text.equals(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), text))
					return true;
		return false;
	}

	@Test
	public void savesMyCarAndTheMeTabShowsIt() throws Exception {
		login("13800000004"); // no car yet
		// The controller is kept so the frame can be paused while the car screen is in front and
		// resumed afterwards, when the me tab shows the saved car.
		ActivityController<HomeFrameActivity> homeC = Robolectric.buildActivity(HomeFrameActivity.class).setup();
		HomeFrameActivity home = homeC.get();
		home.findViewById(R.id.btnMe).performClick();
		waitFor(() -> home.findViewById(R.id.mycar) != null);
		CarDetailActivity car = open(home, R.id.mycar, CarDetailActivity.class);
		homeC.pause();

		car.findViewById(R.id.rightBtn).performClick(); // nothing filled in
		// The prompt's trailing space is part of the expected text, and the screen stays open.
		assertEquals("请完善您的车牌和品牌 ", ShadowToast.getTextOfLatestToast());
		assertFalse(car.isFinishing());

		assertEquals("湘", text(car, R.id.tvProvince)); // the province saved when none is picked
		car.findViewById(R.id.tvProvince).performClick();
		pick(R.id.gvProvince, "粤");
		((EditText) car.findViewById(R.id.etCarNum)).setText("b12345");
		car.findViewById(R.id.tvBrand).performClick();
		pick(R.id.broundPSLV, "丰田");
		car.findViewById(R.id.tvModel).performClick();
		pick(R.id.lvModel, "凯美瑞");
		car.findViewById(R.id.tvVolume).performClick();
		pick(R.id.lvVolume, "2.5L");
		car.findViewById(R.id.imgCarCheckdate).performClick();
		waitFor(() -> car.getSupportFragmentManager().findFragmentByTag(CarDetailActivity.DATEPICKER_TAG) != null);
		DatePickerDialog picker = (DatePickerDialog) car.getSupportFragmentManager().findFragmentByTag(
				CarDetailActivity.DATEPICKER_TAG);
		int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
		assertTrue(picker.getMaxYear() >= next);
		// The month argument is zero-based, so index 2 shows as 3, giving next year followed by
		// -3-9. The picker's maximum year must reach next year for this date to be selectable.
		picker.onDayOfMonthSelected(next, 2, 9);
		assertEquals(next + "-3-9", text(car, R.id.tvCarCheckdate));

		car.findViewById(R.id.rightBtn).performClick();
		waitFor(() -> car.isFinishing());
		homeC.resume();
		// After resume, the me tab row reads a separator, then plate, brand and model.
		assertEquals(" / 粤B12345 丰田 凯美瑞", text(home, R.id.tvCarNum));
	}

	@Test
	public void savingMyCarKeepsThePlateAsSent() throws Exception {
		login("13900000005"); // has a 别克 英朗 沪B12345
		CarDetailActivity car = Robolectric.buildActivity(CarDetailActivity.class).setup().get();
		// The saved car's province is pre-filled. Saving just the lower-case number stores
		// province plus upper-cased number in the user preferences.
		assertEquals("沪", text(car, R.id.tvProvince));
		((EditText) car.findViewById(R.id.etCarNum)).setText("b12345");
		car.findViewById(R.id.rightBtn).performClick();
		waitFor(() -> car.isFinishing());
		assertEquals("沪B12345", SPreferUtil.readString(car, SPreferUtil.FILE_USER, TransConstant.CARNUMBER));
	}

	@Test
	public void picksACarForAnOrderAndKeepsTheLastOne() throws Exception {
		login("13800000002"); // has a 丰田 卡罗拉 湘A6B789
		HomeOrderLoginedActivity order = Robolectric.buildActivity(HomeOrderLoginedActivity.class).setup().get();
		AddWashCarActivity add = open(order, R.id.relOrderCarNumber, AddWashCarActivity.class);
		add.findViewById(R.id.btnAddCar).performClick();
		// An empty add-car form shows a prompt and stays open.
		assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		add.findViewById(R.id.tvProvince).performClick();
		pick(R.id.gvProvince, "鄂");
		((EditText) add.findViewById(R.id.etCarNum)).setText("C88888");
		add.findViewById(R.id.llBrand).performClick();
		pick(R.id.broundPSLV, "本田");
		// Picking a brand opens the model list straight away, so the model is picked without
		// another tap.
		pick(R.id.lvModel, "思域");
		add.findViewById(R.id.llCarColor).performClick();
		pick(R.id.lvColor, "黑色");
		add.findViewById(R.id.btnAddCar).performClick();
		// Adding finishes the picker, and the order row shows plate, brand, model and colour.
		assertTrue(add.isFinishing());
		assertEquals("鄂C88888 本田 思域 黑色", text(order, R.id.tvCarNumber));

		add = open(order, R.id.relOrderCarNumber, AddWashCarActivity.class);
		// A car from the used list is picked by its plate and returned to the order at once.
		pick((AdapterView<?>) add.findViewById(R.id.usedCarLv), "湘A6B789");
		assertTrue(add.isFinishing());
		assertEquals("湘A6B789 丰田 卡罗拉 黑色", text(order, R.id.tvCarNumber));

		// carinfohis keeps the last car typed in: the next order starts with it
		HomeOrderLoginedActivity next = Robolectric.buildActivity(HomeOrderLoginedActivity.class).setup().get();
		// A new order starts with the last car typed in, not the one picked from the used list.
		assertEquals("鄂C88888 本田 思域 黑色", text(next, R.id.tvCarNumber));
	}

	@Test
	public void picksAParkingAddressForAnOrder() throws Exception {
		// the app starts, locates the city (长沙), then the user logs in
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		runStartedService();
		waitFor(() -> ECarApplication.getInstance().getCityName() != null);
		login("13800000001");
		home.findViewById(R.id.btnMe).performClick();
		waitFor(() -> home.findViewById(R.id.rel_actions) != null);
		home.findViewById(R.id.rel_actions).performClick();
		assertEquals(AddressAddActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		HomeOrderLoginedActivity order = Robolectric.buildActivity(HomeOrderLoginedActivity.class).setup().get();
		AddressAddActivity add = open(order, R.id.relCarParkingAddress, AddressAddActivity.class);
		add.findViewById(R.id.btnAddParkingAddress).performClick();
		assertEquals("请选择社区", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		add.findViewById(R.id.tvCommunity).performClick(); // the row's text opens the popup too
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss(); // as the back key does
		// Dismissing the popup must leave the window alpha at fully opaque.
		assertEquals(1f, add.getWindow().getAttributes().alpha, 0f);
		add.findViewById(R.id.rlCommunity).performClick();
		// Districts load after the popup opens, and picking one loads its communities into the
		// same popup. Each list is awaited before a row is picked.
		AdapterView<?> districts = (AdapterView<?>) popup().findViewById(R.id.districtLv);
		waitFor(() -> districts.getCount() > 0);
		pick(districts, "岳麓区");
		AdapterView<?> communities = (AdapterView<?>) popup().findViewById(R.id.communityLv);
		waitFor(() -> communities.getCount() > 0);
		pick(communities, "麓谷社区");
		waitFor(() -> text(add, R.id.tvCommunity).length() > 0);
		((EditText) add.findViewById(R.id.etParkingDetail)).setText("3栋车库");
		add.findViewById(R.id.btnAddParkingAddress).performClick();
		assertTrue(add.isFinishing());
		// The order joins city, district, community and detail without spaces. The next order's
		// pre-filled address joins district, community and detail with spaces and no city.
		assertEquals("长沙岳麓区麓谷社区3栋车库", text(order, R.id.tvCarAddress));

		HomeOrderLoginedActivity next = Robolectric.buildActivity(HomeOrderLoginedActivity.class).setup().get();
		assertEquals("岳麓区 麓谷社区 3栋车库", text(next, R.id.tvCarAddress));
	}

	/** Taps the row of the screen and builds the screen that it opens. */
	static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
		from.findViewById(row).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void pickersListTheBrandsModelsAndTheModelsVolumes() throws Exception {
		login("13800000003"); // has a 本田 雅阁 2.0L
		CarDetailActivity car = Robolectric.buildActivity(CarDetailActivity.class).setup().get();
		// The saved car pre-fills brand, model and volume.
		assertEquals("本田 雅阁 2.0L", text(car, R.id.tvBrand) + " " + text(car, R.id.tvModel) + " " + text(car, R.id.tvVolume));
		String[][] models = { { "大众", "朗逸", "速腾", "帕萨特" }, { "丰田", "卡罗拉", "凯美瑞", "RAV4荣放" },
				{ "本田", "雅阁", "思域", "CR-V" }, { "别克", "英朗", "君威" }, { "奥迪", "A4L", "Q5L" },
				{ "比亚迪", "秦PLUS", "宋PLUS" }, { "吉利", "帝豪", "博越" }, { "奇瑞", "瑞虎8", "艾瑞泽5" } };
		for (String[] brand : models) {
			car.findViewById(R.id.tvBrand).performClick();
			pick(R.id.broundPSLV, brand[0]);
			assertEquals("", text(car, R.id.tvModel)); // a new brand clears model and volume
			car.findViewById(R.id.tvModel).performClick();
			// For a row {X, a, b}, the join gives X,a,b, and cutting X's length plus one for the
			// comma leaves a,b, the expected model list.
			assertEquals(String.join(",", brand).substring(brand[0].length() + 1), rows(R.id.lvModel));
		}
		car.findViewById(R.id.tvVolume).performClick(); // no model yet
		// The loop ends with a brand picked and no model, so the volume tap only prompts, trailing
		// space included.
		assertEquals("请先选择汽车品牌和型号 ", ShadowToast.getTextOfLatestToast());
		car.findViewById(R.id.tvBrand).performClick();
		pick(R.id.broundPSLV, "大众");
		car.findViewById(R.id.tvModel).performClick();
		pick(R.id.lvModel, "朗逸");
		car.findViewById(R.id.tvVolume).performClick();
		assertEquals("1.4T,1.5L,1.6L", rows(R.id.lvVolume));
		car.findViewById(R.id.tvModel).performClick();
		pick(R.id.lvModel, "帕萨特");
		car.findViewById(R.id.tvVolume).performClick();
		// Switching the model replaces the volume list with that model's volumes.
		assertEquals("1.4T,2.0T", rows(R.id.lvVolume));
	}

	/** The texts of the rows of a list in the last popup. */
	static String rows(int listId) {
		AdapterView<?> list = (AdapterView<?>) popup().findViewById(listId);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++)
			b.append(i == 0 ? "" : ",").append(((TextView) list.getAdapter().getView(i, null, list)).getText());
		return b.toString();
	}
}
