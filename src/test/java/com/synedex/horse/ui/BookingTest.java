/*
 * Drives the car-wash booking screens end to end under Robolectric: each test builds an order
 * activity, gives it a car and an address through EventBus, turns the time wheel, submits, and
 * reads the resulting OrderDetailActivity. Screens hand off through started intents, which
 * started() drains from the application shadow so the next step can build that screen with
 * Robolectric.buildActivity. atHour moves the JVM default time zone so the wheel sees a chosen
 * local hour, and restoreClock puts the saved zone back after each test. Most tests follow the
 * same order: open the screen, fill it in, pick a slot, submit, then open the detail.
 */
package com.synedex.horse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import antistatic.spinnerwheel.WheelVerticalView;

import com.easemob.im.ECarHXSDKHelper;
import com.synedex.horse.AppTest;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.CarBean;
import com.synedex.horse.bean.ParkingAddressBean;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.event.CarDesEvent;
import com.synedex.horse.event.ParkingEvent;
import com.synedex.horse.ui.discover.ShopDetailActivity;
import com.synedex.horse.ui.discover.WorkerDetailActivity;
import com.synedex.horse.ui.home.HomeFrameActivity;
import com.synedex.horse.ui.home.LocalCityActivity;
import com.synedex.horse.ui.me.CouponsActivity;
import com.synedex.horse.ui.order.AddWashCarActivity;
import com.synedex.horse.ui.order.HomeOrderLoginedActivity;
import com.synedex.horse.ui.order.HomeOrderNoLoginActivity;
import com.synedex.horse.ui.order.LoginActivity;
import com.synedex.horse.ui.order.OrderDetailActivity;
import com.synedex.horse.ui.order.ShopOrderActivity;
import com.utils.SPreferUtil;
import com.utils.TimeTools;

import de.greenrobot.event.EventBus;

/** Booking a wash: at home logged in, a named worker logged out, a fine wash at a shop. */
public class BookingTest extends AppTest {

	/**
	 * Captured when the instance is created, before any atHour call; JUnit builds one instance per
	 * test, so each test restores the zone it started with.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	/**
	 * Runs after every test, including failing ones, so a zone shifted by atHour does not change
	 * the hour seen by later tests.
	 */
	@After
	public void restoreClock() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void booksAHomeWashLoggedIn() throws Exception {
		login("13800000001");
		HomeOrderLoginedActivity order = openHomeOrder();
		ListView services = (ListView) order.findViewById(R.id.lvServiceList);
		// Ticking services later reads this adapter, so the service list must have arrived first.
		waitFor(() -> services.getAdapter() != null);

		// The phone row first shows a confirmation dialog; confirm presses its positive button and
		// idles the main looper so the LoginActivity start gets recorded.
		order.findViewById(R.id.relOrderTelephone).performClick();
		confirm();
		verifyPhone(started(LoginActivity.class), "13800000001");
		// The car posted here is replaced by the one typed below, which is the car the detail
		// screen shows at the end.
		giveCarAndAddress();
		// a car typed in, its province left as the box shows it
		AddWashCarActivity car = MyCarTest.open(order, R.id.relOrderCarNumber, AddWashCarActivity.class);
		assertEquals("湘", text(car, R.id.tvProvince));
		((EditText) car.findViewById(R.id.etCarNum)).setText("D0G448");
		car.findViewById(R.id.llBrand).performClick();
		MyCarTest.pick(R.id.broundPSLV, "丰田");
		MyCarTest.pick(R.id.lvModel, "凯美瑞");
		car.findViewById(R.id.llCarColor).performClick();
		MyCarTest.pick(R.id.lvColor, "黑色");
		car.findViewById(R.id.btnAddCar).performClick();
		// The hour is set before the wheel is opened, because the wheel builds its day items when
		// it opens.
		atHour(10); // the wheel's days depend on the hour
		pickSlot(order, 1, 1); // 明天 下午
		order.findViewById(R.id.relmoerservice).performClick();
		tick(services, 0); // 打蜡 30
		tick(services, 2); // 轮胎养护 15
		order.findViewById(R.id.relCoupon).performClick();
		// The coupon list is built from the intent the coupon row started, and the coupon is found
		// by its code.
		pickCoupon(started(CouponsActivity.class), "CP0001"); // -10
		assertEquals("¥ 60.0", text(order, R.id.tvTotalMoney)); // 25 + 30 + 15 - 10
		order.findViewById(R.id.rbAliPay).performClick();
		order.findViewById(R.id.btn_submit).performClick();

		// The detail is read only after the order screen has finished and started it.
		OrderDetailActivity detail = openDetail(order);
		assertEquals("未支付", text(detail, R.id.tv_order_status));
		assertEquals("上门洗车", text(detail, R.id.tvOrdertype));
		assertEquals("打蜡,轮胎养护", text(detail, R.id.tvService));
		assertEquals("¥ 60.0", text(detail, R.id.tvMoney));
		assertEquals("支付宝", text(detail, R.id.tvPayment));
		// Only the slot part is checked, because the date in front of it depends on the real day.
		assertTrue(text(detail, R.id.tvAppointTime).endsWith("下午(12点-16点)"));
		assertEquals("湘D0G448 丰田 凯美瑞 黑色", text(detail, R.id.tvCar));
	}

	@Test
	public void aCityWithoutServiceOffersAnotherCity() throws Exception {
		login("13800000002");
		// The city is saved before the screen is built, so setup already reads it and asks about
		// another city.
		SPreferUtil.saveCity(RuntimeEnvironment.getApplication(), "广州", "257");
		HomeOrderLoginedActivity order = openHomeOrder();
		// The alert appears only after an asynchronous answer, so the test waits before pressing
		// confirm.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		confirm();
		assertEquals(LocalCityActivity.class.getName(),
				started(LocalCityActivity.class).getComponent().getClassName());
	}

	/** A price answered without services: the wash price is the total, logged in or not. */
	@Test
	public void aPriceWithoutServicesIsTheTotal() throws Exception {
		login("13800000002");
		// Every request gets a success that carries only a wash price of 30 and no service list,
		// so neither screen adds anything to that price.
		answerAll("{\"code\":\"1\",\"xcprice\":\"30\"}");
		// Built straight from an intent with the home order type, not through the home screen.
		HomeOrderLoginedActivity order = Robolectric.buildActivity(HomeOrderLoginedActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HomeOrderLoginedActivity.class)
						.putExtra(TransConstant.ORDER_TYPE, TransConstant.HOMEORDER)).setup().get();
		waitFor(() -> text(order, R.id.tvTotalMoney).equals("¥ 30.0"));
		HomeOrderNoLoginActivity guest = Robolectric.buildActivity(HomeOrderNoLoginActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HomeOrderNoLoginActivity.class)).setup().get();
		waitFor(() -> text(guest, R.id.tvTotalMoney).equals("¥ 30.0"));
	}

	@Test
	public void booksANamedWorkerLoggedOut() throws Exception {
		SPreferUtil.saveCity(RuntimeEnvironment.getApplication(), "长沙", "197"); // as the home screen's location does
		Intent i = new Intent(RuntimeEnvironment.getApplication(), WorkerDetailActivity.class).putExtra(TransConstant.WNO, "W001");
		WorkerDetailActivity worker = Robolectric.buildActivity(WorkerDetailActivity.class, i).setup().get();
		// The order button is pressed only once the worker's name is shown, which means the
		// worker's details have loaded.
		waitFor(() -> text(worker, R.id.tvWorkDetailName).length() > 0);
		worker.findViewById(R.id.rightBtn).performClick();
		HomeOrderNoLoginActivity order = Robolectric
				.buildActivity(HomeOrderNoLoginActivity.class, started(HomeOrderNoLoginActivity.class)).setup().get();
		// The title joins the order type and the worker's name that came with the started intent.
		assertEquals("上门洗车-张师傅", text(order, R.id.topTitle));
		waitFor(() -> ((ListView) order.findViewById(R.id.lvServiceList)).getAdapter() != null);

		// the phone row's LoginActivity verifies a new number: it cannot log in, so its number and
		// code go to the order
		final String mobile = "13700000007";
		order.findViewById(R.id.relOrderTelephone).performClick();
		verifyPhone(started(LoginActivity.class), mobile);
		giveCarAndAddress();
		atHour(10); // the wheel's days depend on the hour
		pickSlot(order, 2, 0); // 后天 上午
		order.findViewById(R.id.btn_submit).performClick(); // WeChat pay, answered unpaid

		OrderDetailActivity detail = openDetail(order);
		// After submitting, the chat helper reports a login and the stored user for the app's
		// current uno has the verified mobile, so the guest order logged the new number in.
		assertTrue(ECarHXSDKHelper.getInstance().isLogined());
		assertEquals(mobile, new UserDao(detail).queryUserByUno(ECarApplication.getInstance().getUno()).getNo());
		assertEquals("未支付", text(detail, R.id.tv_order_status));
		assertEquals("张师傅", text(detail, R.id.tvWorkerName));
		// Only the base wash price of 25 is charged, because no services were ticked.
		assertEquals("¥ 25.0", text(detail, R.id.tvMoney));
		assertEquals("微信支付", text(detail, R.id.tvPayment));
	}

	@Test
	public void booksAFineWashAtAShopPayingCash() throws Exception {
		login("13800000002");
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
				.putExtra(TransConstant.SHOP_NO, "S002").putExtra(TransConstant.ORDER_TYPE, TransConstant.SHOPORDER);
		ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class, i).setup().get();
		waitFor(() -> text(shop, R.id.tvNearShopName).length() > 0);
		shop.findViewById(R.id.rightBtn).performClick();
		ShopOrderActivity order = Robolectric.buildActivity(ShopOrderActivity.class, started(ShopOrderActivity.class))
				.setup().get();
		// The shop order total of 68 is shown before any slot or payment is chosen.
		waitFor(() -> text(order, R.id.tvTotalMoney).equals("¥ 68.0"));
		giveCarAndAddress();
		atHour(10); // the wheel's days depend on the hour
		pickSlot(order, 1, 2); // 明天 晚上
		order.findViewById(R.id.rbCashPay).performClick();
		order.findViewById(R.id.btn_submit).performClick();

		OrderDetailActivity detail = openDetail(order);
		// A cash order shows 预约下单 as its status, not the 未支付 seen in the tests that pay online.
		assertEquals("预约下单", text(detail, R.id.tv_order_status));
		assertEquals("到店洗车", text(detail, R.id.tvOrdertype));
		// For a shop order, the address on the detail is the name the shop screen showed.
		assertEquals(text(shop, R.id.tvNearShopName), text(detail, R.id.tvAddress));
		assertEquals("现金支付", text(detail, R.id.tvPayment));
		assertEquals("¥ 68.0", text(detail, R.id.tvMoney));
	}

	/** Today's slots close at 9, 15 and 19 o'clock; after 19 the wheel starts at tomorrow. */
	@Test
	public void theWheelRefusesTodaysPassedSlots() throws Exception {
		login("13800000003");
		HomeOrderLoginedActivity order = openHomeOrder();
		// At 17 o'clock the 9 and 15 o'clock closings have passed but 19 has not, so only today's
		// evening slot can be booked.
		atHour(17);
		// Today's morning is refused: the popup stays open and a toast names the slots still open.
		PopupWindow pw = pickSlot(order, 0, 0);
		assertTrue(pw.isShowing());
		assertEquals("亲，现在下单只能选择下午或者晚上时段了", ShadowToast.getTextOfLatestToast());
		pw = pickSlot(order, 0, 1);
		assertEquals("亲，现在下单只能选择晚上时段了", ShadowToast.getTextOfLatestToast());
		assertTrue(pw.isShowing());
		// Today's evening is accepted, so the popup closes and the row shows it.
		pw = pickSlot(order, 0, 2);
		assertFalse(pw.isShowing());
		assertEquals("今天 晚上(16点-20点)", text(order, R.id.tvOrderDateTime));

		// At 21 o'clock, which is past 19, item 0 on the day wheel is already tomorrow.
		atHour(21);
		pw = pickSlot(order, 0, 2);
		assertFalse(pw.isShowing());
		assertTrue(text(order, R.id.tvOrderDateTime).startsWith("明天"));
		// At 8 o'clock, before the 9 o'clock closing, today's morning is accepted.
		atHour(8);
		pw = pickSlot(order, 0, 0);
		assertFalse(pw.isShowing());
	}

	/**
	 * An order refused by the server, then one whose network fails, is sent again as it stands: for
	 * the day picked on the wheel, confirmed as the wheel opened.
	 */
	@Test
	public void aRefusedOrFailedHomeWashIsSentAgainForThePickedDay() throws Exception {
		login("13800000002");
		HomeOrderLoginedActivity order = openHomeOrder();
		waitFor(() -> ((ListView) order.findViewById(R.id.lvServiceList)).getAdapter() != null);
		giveCarAndAddress();
		// Posted after the Changsha address, so it replaces it and the first submit is refused for
		// the city.
		ParkingAddressBean far = new ParkingAddressBean(); // a city without the service
		far.setCity("广州");
		far.setCityNo("257");
		far.setDistrictNo("25701");
		far.setCommunityNo("2570101");
		EventBus.getDefault().post(new ParkingEvent(far));
		// At hour 21 the first day item is tomorrow, which is why the booking is checked below at
		// index 1 of getDates.
		atHour(21);
		pickSlot(order, 0, 0);
		assertEquals("明天 上午(8点-12点)", text(order, R.id.tvOrderDateTime));
		refused(order, "该城市尚未开展洗车服务");
		// The Changsha address is given again so the resend can be accepted; the picked slot is
		// kept.
		giveCarAndAddress();
		assertBookedFor(1, "上午(8点-12点)", sendAgainAfterAFailure(order));
	}

	@Test
	public void aRefusedOrFailedShopWashIsSentAgainForThePickedDay() throws Exception {
		login("13800000002");
		ShopOrderActivity order = openShopOrder();
		giveCarAndAddress();
		atHour(21);
		pickSlot(order, 0, 0);
		assertEquals("明天 上午(8点-12点)", text(order, R.id.tvOrderDateTime));
		order.findViewById(R.id.rbCashPay).performClick();
		order.findViewById(R.id.relOrderTelephone).performClick(); // a new phone, its code mistyped
		confirm();
		// A wrong code is typed, so the phone is taken but the server refuses the order below.
		verifyPhone(started(LoginActivity.class), "13700000008", "000000");
		refused(order, "验证码错误");
		// The number is verified again with the code the server sent, so the resend is accepted.
		order.findViewById(R.id.relOrderTelephone).performClick();
		confirm();
		verifyPhone(started(LoginActivity.class), "13700000008");
		assertBookedFor(1, "上午(8点-12点)", sendAgainAfterAFailure(order));
	}

	@Test
	public void aRefusedOrFailedNamedWorkerOrderIsSentAgainForThePickedDay() throws Exception {
		SPreferUtil.saveCity(RuntimeEnvironment.getApplication(), "长沙", "197");
		Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeOrderNoLoginActivity.class)
				.putExtra(TransConstant.ASSIGNFLAG, TransConstant.ASSIGN_WORKER).putExtra(TransConstant.WNO, "W001")
				.putExtra(TransConstant.WORKER_NAME, "张师傅");
		HomeOrderNoLoginActivity order = Robolectric.buildActivity(HomeOrderNoLoginActivity.class, i).setup().get();
		// it hears the home key, which asks WeChat for the result of a payment in progress
		assertFalse(shadowOf(RuntimeEnvironment.getApplication())
				.getReceiversForIntent(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)).isEmpty());
		waitFor(() -> ((ListView) order.findViewById(R.id.lvServiceList)).getAdapter() != null);
		order.findViewById(R.id.relOrderTelephone).performClick();
		// A wrong code is typed, so the server refuses the first submit.
		verifyPhone(started(LoginActivity.class), "13700000009", "000000");
		giveCarAndAddress();
		atHour(21);
		pickSlot(order, 0, 0);
		assertEquals("明天 上午(8点-12点)", text(order, R.id.tvOrderDateTime));
		refused(order, "验证码错误");
		order.findViewById(R.id.relOrderTelephone).performClick();
		confirm();
		verifyPhone(started(LoginActivity.class), "13700000009");
		assertBookedFor(1, "上午(8点-12点)", sendAgainAfterAFailure(order));
	}

	/** A brand tapped and left without a model: the car keeps the brand and model it had. */
	@Test
	public void aBrandLeftWithoutAModelKeepsTheCarsBrand() throws Exception {
		login("13800000002");
		HomeOrderLoginedActivity order = openHomeOrder();
		AddWashCarActivity car = MyCarTest.open(order, R.id.relOrderCarNumber, AddWashCarActivity.class);
		((EditText) car.findViewById(R.id.etCarNum)).setText("D0G448");
		car.findViewById(R.id.llBrand).performClick();
		MyCarTest.pick(R.id.broundPSLV, "丰田");
		MyCarTest.pick(R.id.lvModel, "凯美瑞");
		// A second brand is chosen and its model popup is cancelled, so no new model comes with
		// it.
		car.findViewById(R.id.llBrand).performClick();
		MyCarTest.pick(R.id.broundPSLV, "大众");
		MyCarTest.popup().findViewById(R.id.cancelBtn).performClick();
		// The brand list is opened once more and dismissed; the window alpha must be back at 1, so
		// the dimming the popup adds is undone.
		car.findViewById(R.id.llBrand).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss(); // as the back key does
		assertEquals(1f, car.getWindow().getAttributes().alpha, 0f);
		car.findViewById(R.id.btnAddCar).performClick();
		// The car row keeps 丰田 凯美瑞; trim drops the padding around the row's text.
		assertEquals("湘D0G448 丰田 凯美瑞", text(order, R.id.tvCarNumber).trim());
	}

	/** The now button after the wheels were turned: the order is sent for the time that it shows. */
	@Test
	public void theNowButtonBooksTheTimeItShows() throws Exception {
		login("13800000002");
		HomeOrderLoginedActivity order = openHomeOrder();
		waitFor(() -> ((ListView) order.findViewById(R.id.lvServiceList)).getAdapter() != null);
		giveCarAndAddress();
		atHour(10);
		pickSlot(order, 1, 2); // 明天 晚上
		// At hour 10 the now button replaces the picked 明天 晚上 with today's current slot,
		// 上午(8点-12点).
		now(order);
		assertEquals("今天 上午(8点-12点)", text(order, R.id.tvOrderDateTime).trim());
		order.findViewById(R.id.btn_submit).performClick();
		// The detail marks the slot with (立即) and dates it today, at index 0.
		assertBookedFor(0, "上午(8点-12点) (立即)", openDetail(order));

		// The clock is still at hour 10 from above; the shop's expected slot is read from its
		// screen rather than written out.
		ShopOrderActivity shop = openShopOrder();
		giveCarAndAddress();
		pickSlot(shop, 1, 2);
		now(shop);
		String shown = text(shop, R.id.tvOrderDateTime);
		shop.findViewById(R.id.rbCashPay).performClick();
		shop.findViewById(R.id.btn_submit).performClick();
		// Text after the last space drops the day word and keeps only the slot.
		assertBookedFor(0, shown.substring(shown.lastIndexOf(' ') + 1) + " (立即)", openDetail(shop));
	}

	// ------------------------------------------------------------------ helpers

	private static HomeOrderLoginedActivity openHomeOrder() {
		// The home screen's pre-wash button starts the logged-in order screen, which is built from
		// that recorded intent.
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		home.findViewById(R.id.img_preWashOrder).performClick();
		return Robolectric.buildActivity(HomeOrderLoginedActivity.class, started(HomeOrderLoginedActivity.class))
				.setup().get();
	}

	private static ShopOrderActivity openShopOrder() throws Exception {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopOrderActivity.class)
				.putExtra(TransConstant.SHOP_NO, "S002").putExtra(TransConstant.ASSIGNFLAG, TransConstant.ASSIGN_SHOP)
				.putExtra(TransConstant.ORDER_TYPE, TransConstant.SHOPORDER);
		ShopOrderActivity order = Robolectric.buildActivity(ShopOrderActivity.class, i).setup().get();
		// Returns only after the shop's total of 68 is shown, so the shop has loaded.
		waitFor(() -> text(order, R.id.tvTotalMoney).equals("¥ 68.0"));
		return order;
	}

	/** The time popup's now button. */
	private static void now(Activity order) {
		// The time row opens the popup; the now button is inside the latest popup's content.
		order.findViewById(R.id.relOrderDateTime).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.btnNow).performClick();
	}

	/** Submits; the server refuses with the message, and the order can be sent again. */
	private static void refused(Activity order, String message) throws Exception {
		// The toast record is cleared so that an older toast with the same text cannot end the
		// wait.
		ShadowToast.reset();
		order.findViewById(R.id.btn_submit).performClick();
		waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
		// The submit button must be enabled again after a refusal, or the order could not be sent
		// again.
		assertTrue(order.findViewById(R.id.btn_submit).isEnabled());
	}

	/** Submits while the network is down, then again with it back; returns the order's detail. */
	private static OrderDetailActivity sendAgainAfterAFailure(Activity order) throws Exception {
		// Any toast ends the first wait, since the failure's wording is not checked; the network
		// is back before the second submit.
		ShadowToast.reset();
		networkDown();
		order.findViewById(R.id.btn_submit).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		networkUp();
		assertTrue(order.findViewById(R.id.btn_submit).isEnabled());
		order.findViewById(R.id.btn_submit).performClick();
		return openDetail(order);
	}

	/** The detail shows the appointment: the date of today plus days, then the slot. */
	private static void assertBookedFor(int days, String slot, OrderDetailActivity detail) {
		// getDates(3) gives day strings starting with today, so days indexes it: 0 is today, 1
		// tomorrow.
		assertEquals(TimeTools.getDates(3)[days] + " " + slot, text(detail, R.id.tvAppointTime));
	}

	/** Sets the clock's zone so that the local hour is the given one (the screens read Calendar). */
	private static void atHour(int hour) {
		// The offset is the wanted hour minus the current UTC hour, e.g. wanted 10 with UTC at 14
		// gives -4, so the zone is GMT-04:00.
		int offset = hour - ZonedDateTime.now(ZoneOffset.UTC).getHour();
		// Keeps the offset within -11..12 so it names a valid zone, e.g. wanted 8 with UTC at 22
		// gives -14, which becomes +10, and 22 + 10 wraps to 8 local.
		offset = offset > 12 ? offset - 24 : offset < -11 ? offset + 24 : offset;
		// %+03d always writes a sign and two digits, e.g. GMT-06:00 or GMT+10:00.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
	}

	/** Opens the time popup, turns the wheels by tapping the next item, confirms. */
	static PopupWindow pickSlot(Activity order, int day, int slot) {
		order.findViewById(R.id.relOrderDateTime).performClick();
		PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The day wheel is turned before the slot wheel, and both before the confirm press, which
		// is where a passed slot is refused.
		turn((WheelVerticalView) pw.getContentView().findViewById(R.id.day), day);
		turn((WheelVerticalView) pw.getContentView().findViewById(R.id.hour), slot);
		// The popup is returned so callers can see whether confirming closed it.
		pw.getContentView().findViewById(R.id.btnConfirm).performClick();
		return pw;
	}

	private static void turn(WheelVerticalView wheel, int index) {
		// Each tap on the item just below the centre moves the wheel forward one item, e.g. with 5
		// visible items child 3; an index at or below the current item taps nothing.
		while (wheel.getCurrentItem() < index) {
			wheel.getChildAt(wheel.getVisibleItems() / 2 + 1).performClick();
		}
	}

	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets anything posted by the button's handler run before the test
		// goes on.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static void tick(ListView list, int position) {
		// getView with no view to reuse builds a fresh row to pass as the clicked view; the
		// position also serves as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** The phone row's LoginActivity: SMS code, log in; it hands the phone back and closes. */
	static void verifyPhone(Intent intent, final String mobile) throws Exception {
		// A null code means the code the server sent for this mobile is typed.
		verifyPhone(intent, mobile, null);
	}

	/** As above with the code typed (null: the one sent). */
	static void verifyPhone(Intent intent, final String mobile, String code) throws Exception {
		// Built from the intent that the phone row started, so the result goes back to that order
		// screen.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) login.findViewById(R.id.etMobile)).setText(mobile);
		ShadowToast.reset();
		login.findViewById(R.id.tvValidate).performClick();
		// The code is requested first, and a toast marks the reply, so a code exists before it is
		// read.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null); // the code is sent
		((EditText) login.findViewById(R.id.etValidateCode)).setText(code == null ? server.lastCode(mobile) : code);
		login.findViewById(R.id.btnLogin).performClick();
		// LoginActivity finishing is the sign that it handed the phone back to the order.
		waitFor(() -> login.isFinishing());
	}

	/** As AddWashCarActivity and AddressAddActivity hand them to the order screens. */
	static void giveCarAndAddress() {
		// The car and address that the order screens expect; the address is in Changsha, city 197,
		// where the service is offered.
		CarBean car = new CarBean();
		car.setLiceplatno("湘A88888");
		car.setBrand("1");
		car.setBrandname("大众");
		car.setModelname("帕萨特");
		car.setColor("白色");
		// Order screens subscribed to the default EventBus take this car as the order's car.
		EventBus.getDefault().post(new CarDesEvent(car));
		ParkingAddressBean pa = new ParkingAddressBean();
		pa.setCity("长沙");
		pa.setCityNo("197");
		pa.setDistrict("岳麓区");
		pa.setDistrictNo("19703");
		pa.setCommunity("望月湖社区");
		pa.setCommunityNo("1970301");
		pa.setDetail("3栋");
		EventBus.getDefault().post(new ParkingEvent(pa));
	}

	static void pickCoupon(Intent intent, String code) throws Exception {
		CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, intent).setup().get();
		ListView list = (ListView) coupons.findViewById(R.id.lvCoupon);
		// Waits for at least one coupon, so an empty list fails in waitFor instead of at the
		// assertion below.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Compares each item's code, taps the first match, and returns after it.
			if (code.equals(((com.synedex.horse.bean.CouponBean) list.getAdapter().getItem(i)).getCode())) {
				tick(list, i);
				return;
			}
		}
		throw new AssertionError("no coupon " + code);
	}

	static OrderDetailActivity openDetail(Activity from) throws Exception {
		// The order screen starts the detail as it finishes, so the intent is read only after
		// that.
		waitFor(() -> from.isFinishing());
		Intent intent = started(OrderDetailActivity.class);
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		// The order number showing means the detail has loaded.
		waitFor(() -> text(detail, R.id.tv_ono).length() > 0);
		return detail;
	}

	/** The last screen of this class that the app started (earlier starts are dropped). */
	static Intent started(Class<?> cls) {
		Intent found = null;
		// Drains every recorded start and keeps the last one for the class, so later calls see
		// only newer starts.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;)
			if (cls.getName().equals(i.getComponent().getClassName()))
				found = i;
		// Fails with the class name when the class was never started.
		assertTrue("no start of " + cls.getSimpleName(), found != null);
		return found;
	}
}
