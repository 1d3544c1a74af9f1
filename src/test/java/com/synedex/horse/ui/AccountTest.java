package com.synedex.horse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.easemob.chat.ChatService;
import com.easemob.chat.EMChatManager;
import com.easemob.im.ECarHXSDKHelper;
import com.easemob.im.activity.RegisterActivity;
import com.google.gson.JsonObject;
import com.synedex.horse.AppTest;
import com.synedex.horse.ECarActivityManager;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.config.Constant;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.event.MobileEvent;
import com.synedex.horse.push.PushService;
import com.synedex.horse.ui.comm.EditActivity;
import com.synedex.horse.ui.comm.SingleEditActivity;
import com.synedex.horse.ui.home.HomeFrameActivity;
import com.synedex.horse.ui.home.IntroduceWebView;
import com.synedex.horse.ui.order.LoginActivity;
import com.synedex.horse.ui.setting.AccountActivity;
import com.synedex.horse.ui.setting.SettingsActivity;
import com.utils.SPreferUtil;

import de.greenrobot.event.EventBus;

/** Log in, register, profile, settings, log out, logged in elsewhere. */
public class AccountTest extends AppTest {

	/**
	 * Stands in for a screen that listens on EventBus; the bus calls onEvent for each posted
	 * MobileEvent, and only the last one is kept.
	 */
	public static class Events {
		public MobileEvent mobile;

		public void onEvent(MobileEvent e) {
			mobile = e;
		}
	}

	/** A post to the backend stand-in, to read its state as the server sees it. */
	private static JsonObject post(String trans, String... kv) throws Exception {
		// Joins alternating key and value arguments into a form, URL-encoding only the values;
		// ("uno", "100004") gives "uno=100004", and an odd count throws on the last key.
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2)
			b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		return post(trans, b.toString());
	}

	private static <T extends Activity> T open(Activity from, Class<T> cls) {
		// Takes the next recorded started intent and fails when it aims at another class, so calls
		// must follow the order in which screens were started.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Asks for the SMS code and returns it once the screen has the answer (earlier codes stay in the stand-in). */
	private static String sms(Activity a, String mobile) throws Exception {
		ShadowToast.reset();
		click(a, R.id.tvValidate);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return server.lastCode(mobile);
	}

	private static void ok(AlertDialog dialog) {
		// Idling after the click lets whatever the positive button posts to the main looper run
		// before the caller checks the outcome.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Logs in and drops the screens that logging in started (the started-activity queue is global). */
	private static void loginAs(String mobile) throws Exception {
		LoginActivity login = login(mobile);
		// Once login has finished, the empty loop drains every queued started intent, so later
		// open calls see only intents from their own screens.
		waitFor(() -> login.isFinishing());
		while (shadowOf(login).getNextStartedActivity() != null)
			;
	}

	private static HomeFrameActivity meTab() {
		// Each call builds a new home screen, so the me tab it opens reads the current user state.
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		click(home, R.id.btnMe);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return home;
	}

	@Test
	public void logsInWithTheSmsCodeAfterAWrongOne() throws Exception {
		// Home is opened before login and kept in a controller, so it can be stopped and restarted
		// later to see whether it shows the logged-in user.
		ActivityController<HomeFrameActivity> before = Robolectric.buildActivity(HomeFrameActivity.class).setup();
		click(before.get(), R.id.btnMe);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.GONE, before.get().findViewById(R.id.tvCarNum).getVisibility());
		before.pause().stop();
		// Clearing recorded services lets the PushService check below read the service that login
		// starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // its location request
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.etMobile, "13800000001");
		String code = sms(login, "13800000001");
		// Types a code that differs from the real one: "1111" when the sent code is "0000",
		// otherwise "0000".
		type(login, R.id.etValidateCode, code.equals("0000") ? "1111" : "0000");
		click(login, R.id.btnLogin);
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertFalse(ECarHXSDKHelper.getInstance().isLogined());

		// Registered only around the successful login, so events.mobile holds the MobileEvent
		// posted then.
		Events events = new Events(); // an order screen that waits for the verified mobile
		EventBus.getDefault().register(events);
		type(login, R.id.etValidateCode, code);
		click(login, R.id.btnLogin);
		waitFor(() -> login.isFinishing());
		EventBus.getDefault().unregister(events);
		// The seed mobile 13800000001 must map to uno 100001 in the app and be the current chat
		// user.
		assertEquals("100001", ECarApplication.getInstance().getUno());
		assertEquals("13800000001", EMChatManager.getInstance().getCurrentUser());
		assertEquals(PushService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		assertEquals(code, events.mobile.getMobileBean().getAuthcode());
		// Consumes the intent to home that the finished login started.
		open(login, HomeFrameActivity.class);

		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		// After login, a new home screen's city field takes no clicks and its arrow is gone.
		assertFalse(home.findViewById(R.id.tvLocalCity).hasOnClickListeners());
		assertEquals(View.GONE, home.findViewById(R.id.imgCityMore).getVisibility());
		// Restarting the screen opened before login must show the user's name and car line instead
		// of the hidden car line.
		before.restart().resume();
		assertEquals("洗车达人", text(before.get(), R.id.txt_name));
		assertEquals(View.VISIBLE, before.get().findViewById(R.id.tvCarNum).getVisibility());
		assertEquals(" / 湘A12345 大众 帕萨特", text(before.get(), R.id.tvCarNum));
	}

	@Test
	public void loginRejectsABadMobileAndAnUnregisteredOne() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.etMobile, "1380000");
		click(login, R.id.tvValidate);
		// A mobile with too few digits is refused at once: the toast is there without any wait.
		assertEquals("请检查手机号", ShadowToast.getTextOfLatestToast());
		type(login, R.id.etMobile, "13700000000");
		type(login, R.id.etValidateCode, sms(login, "13700000000"));
		click(login, R.id.btnLogin);
		// A code is sent even for an unknown mobile, so only the login answer reports it as
		// unregistered; the button is enabled again for another try.
		waitFor(() -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
	}

	/** Picks the first district and community in the popup that the row opens. */
	private static void pickCommunity(Activity a, int row) throws Exception {
		click(a, row);
		// The popup that the row just opened is the latest popup recorded by the shadow
		// application.
		PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView dis = pw.getContentView().findViewById(R.id.districtLv);
		ListView com = pw.getContentView().findViewById(R.id.communityLv);
		// The lists fill from network answers, so each adapter is awaited before its first row is
		// clicked.
		waitFor(() -> dis.getAdapter() != null);
		// A null view at position 0 with id 0 fires the list's item listener as a tap on the first
		// row.
		dis.performItemClick(null, 0, 0);
		waitFor(() -> com.getAdapter() != null);
		com.performItemClick(null, 0, 0);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static RegisterActivity fillRegister(LoginActivity login, String mobile) throws Exception {
		// The SMS code goes into the password field, and registering needs a community picked from
		// the popup.
		click(login, R.id.tvRegister);
		RegisterActivity reg = open(login, RegisterActivity.class);
		type(reg, R.id.username, mobile);
		type(reg, R.id.edPassword, sms(reg, mobile));
		pickCommunity(reg, R.id.relRegCommunity);
		click(reg, R.id.register);
		return reg;
	}

	@Test
	public void registersAndLogsIn() throws Exception {
		// the city picked on the home screen before; 北京 has no seed users to disturb
		SPreferUtil.saveCity(RuntimeEnvironment.getApplication(), "北京", "2");
		// Kept in a controller so the login form can be taken through stop and restart when the
		// register screen ends.
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		RegisterActivity reg = fillRegister(login.get(), "13811112222");
		waitFor(() -> reg.isFinishing());
		assertTrue(ECarHXSDKHelper.getInstance().isLogined());
		// Stopping and restarting the login form is how it sees that registration finished; it
		// must then be finishing.
		login.pause().stop().restart(); // back from the register screen: the login form closes too
		assertTrue(login.get().isFinishing());
		// Drops the intents queued so far, so openSettings below finds its own.
		while (shadowOf(login.get()).getNextStartedActivity() != null)
			;
		String uno = ECarApplication.getInstance().getUno();
		JsonObject user = post("vipgetuserinfo", "uno", uno).getAsJsonObject("data");
		assertEquals("13811112222", user.get("no").getAsString());
		assertEquals("2", user.get("city").getAsString());
		assertEquals("201", ECarApplication.getInstance().getRegionno());
		// a member without a car: settings open, the head keeps the layout's image
		SettingsActivity settings = openSettings();
		// getCreatedFromResId names the resource the drawable came from, so this checks the head
		// image was not replaced.
		assertEquals(R.drawable.default_head,
				shadowOf(((ImageView) settings.findViewById(R.id.img_myhead)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void registeringAKnownMobileLeadsToLogin() throws Exception {
		SPreferUtil.saveCity(RuntimeEnvironment.getApplication(), "长沙", "197");
		RegisterActivity reg = fillRegister(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000002");
		// A known mobile ends registration in a dialog; confirming it finishes the register screen
		// and opens login while still logged out.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ok((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(reg.isFinishing());
		open(reg, LoginActivity.class);
		assertFalse(ECarHXSDKHelper.getInstance().isLogined());
	}

	/** Edits one line in SingleEditActivity and hands the result back to the account screen. */
	private static void edit(AccountActivity account, int row, String value) {
		click(account, row);
		// The account screen starts the editor for a result, and this record holds the intent it
		// used.
		org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(account).getNextStartedActivityForResult();
		SingleEditActivity edit = Robolectric.buildActivity(SingleEditActivity.class, r.intent).setup().get();
		type(edit, R.id.edittext, value);
		// Leaving through the back image sets the editor's result, which is then handed to the
		// account screen by hand through receiveResult.
		click(edit, R.id.imgBack);
		shadowOf(account).receiveResult(r.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
	}

	@Test
	public void editsTheProfile() throws Exception {
		loginAs("13800000004");
		// The values before the edit are kept to check that the community changed and to restore
		// the seed user at the end.
		JsonObject before = post("vipgetuserinfo", "uno", "100004").getAsJsonObject("data");
		HomeFrameActivity home = meTab();
		home.findViewById(R.id.roundImgAccountHead).performClick();
		AccountActivity account = open(home, AccountActivity.class);
		pickCommunity(account, R.id.relCommunity);
		// Picking a community alone already shows the save button.
		assertEquals(View.VISIBLE, account.findViewById(R.id.tvSave).getVisibility());
		edit(account, R.id.relChgNickName, "小马哥");
		edit(account, R.id.relSign, "周末洗车");
		click(account, R.id.relSex);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.tvFemale).performClick();
		assertEquals(View.VISIBLE, account.findViewById(R.id.tvSave).getVisibility());
		click(account, R.id.tvSave);
		waitFor(() -> account.isFinishing());

		JsonObject user = post("vipgetuserinfo", "uno", "100004").getAsJsonObject("data");
		assertEquals("小马哥", user.get("nickname").getAsString());
		assertEquals("周末洗车", user.get("signature").getAsString());
		// Choosing female is stored as sex "0".
		assertEquals("0", user.get("sex").getAsString());
		String picked = user.get("community").getAsString();
		// pickCommunity takes the first entry, which must differ from the seed user's community
		// for the change to be seen.
		assertFalse(picked.equals(before.get("community").getAsString()));
		assertEquals(picked, new UserDao(account).queryUserByUno("100004").getCommunity());
		// A new me tab reads the new nickname.
		assertEquals("小马哥", text(meTab(), R.id.txt_name));
		// the seed user as it was, for other tests
		post("vipupdatesexandsign", "uno", "100004", "nickname", before.get("nickname").getAsString(), "signature",
				before.get("signature").getAsString(), "sex", before.get("sex").getAsString(), "community",
				before.get("community").getAsString());
	}

	@Test
	public void changingOnlyTheSexKeepsTheCommunity() throws Exception {
		loginAs("13800000003"); // lives in 1970102
		HomeFrameActivity home = meTab();
		home.findViewById(R.id.roundImgAccountHead).performClick();
		AccountActivity account = open(home, AccountActivity.class);
		click(account, R.id.relSex);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.tvFemale).performClick();
		try {
			click(account, R.id.tvSave);
			waitFor(() -> account.isFinishing());
			// Only the sex changed, so the locally saved community must still be the seed user's.
			assertEquals("1970102", new UserDao(account).queryUserByUno("100003").getCommunity());
			assertEquals("0", post("vipgetuserinfo", "uno", "100003").getAsJsonObject("data").get("sex").getAsString());
		} finally {
			// Puts sex back to "1" whether or not the assertions pass.
			post("vipupdatesexandsign", "uno", "100003", "sex", "1");
		}
	}

	@Test
	public void theEditorTakesNoMoreThan30Characters() throws Exception {
		// The extra fills the editor with exactly 30 characters.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), SingleEditActivity.class)
				.putExtra(Constant.DATA, "123456789012345678901234567890");
		SingleEditActivity edit = Robolectric.buildActivity(SingleEditActivity.class, i).setup().get();
		EditText field = edit.findViewById(R.id.edittext);
		// A 31st character at the cursor is refused with a toast, and the text and cursor stay at
		// 30.
		field.getText().insert(field.getSelectionStart(), "1"); // typed at the end
		assertEquals("你输入的字数已经超过了限制！", ShadowToast.getTextOfLatestToast());
		assertEquals("123456789012345678901234567890", field.getText().toString());
		assertEquals(30, field.getSelectionStart());
	}

	private static SettingsActivity openSettings() {
		HomeFrameActivity home = meTab();
		click(home, R.id.rel_setting);
		return open(home, SettingsActivity.class);
	}

	@Test
	public void settingsSaveTheSwitchesAndOpenHelpAboutFeedback() throws Exception {
		loginAs("13800000003");
		SettingsActivity settings = openSettings();
		// The three arrays line up by index: switch view, preference key and backend flag for the
		// same setting.
		int[] switches = { R.id.ckboxNotifyNewMessage, R.id.ckboxNotifyPrivateMessage, R.id.ckboxNotifyHide };
		String[] prefs = { Constant.BOONEWMESSAGE, Constant.BOOPRIVATEMESSAGE, Constant.BOOHIDE };
		String[] flags = { "msgflag", "pletterflag", "hideflag" };
		for (int i = 0; i < 3; i++) {
			ShadowToast.reset();
			click(settings, switches[i]);
			// Each click saves to the backend, and the success toast marks the answer.
			waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
			// defaults: notices on, hide off; each switch flips it
			assertEquals(i == 2, SPreferUtil.readBoolean(settings, SPreferUtil.PREF_FILENAME_PER_SETTTING, prefs[i], i != 2));
		}
		// Logging in again with the last code returns the stored flags: after one tap each, new
		// message and private message read "0" and hide reads "1".
		JsonObject user = post("viploginvip", "no", "13800000003", "password", server.lastCode("13800000003"))
				.getAsJsonObject("data");
		for (int i = 0; i < 3; i++)
			assertEquals(i == 2 ? "1" : "0", user.get(flags[i]).getAsString());
		// a new settings screen keeps the switches: a second tap turns each back
		settings = openSettings();
		for (int i = 0; i < 3; i++) {
			ShadowToast.reset();
			click(settings, switches[i]);
			waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
		}
		// The second round of taps reverses them: "1", "1", "0".
		user = post("viploginvip", "no", "13800000003", "password", server.lastCode("13800000003")).getAsJsonObject("data");
		for (int i = 0; i < 3; i++)
			assertEquals(i == 2 ? "0" : "1", user.get(flags[i]).getAsString());

		click(settings, R.id.relHelp);
		IntroduceWebView help = open(settings, IntroduceWebView.class);
		// Help loads URL_HELP into its WebView; for about, only the started intent's URL extra is
		// checked.
		assertEquals(Constant.URL_HELP, shadowOf((android.webkit.WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
		click(settings, R.id.relAbout);
		assertEquals(Constant.URL_ABOUT, shadowOf(settings).getNextStartedActivity().getStringExtra(Constant.URL));

		click(settings, R.id.relFeedback);
		EditActivity feedback = open(settings, EditActivity.class);
		click(feedback, R.id.btn_send);
		// Empty feedback is refused with a toast at once; with text the screen finishes once the
		// answer arrives.
		assertEquals("请填写内容...", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.et_remark_content, "希望增加夜间上门洗车");
		click(feedback, R.id.btn_send);
		waitFor(() -> feedback.isFinishing());
	}

	@Test
	public void logoutClosesTheScreensAndOpensLogin() throws Exception {
		loginAs("13800000001");
		HomeFrameActivity home = meTab();
		SettingsActivity settings = openSettings();
		click(settings, R.id.btn_logout);
		waitFor(() -> settings.isFinishing());
		open(settings, LoginActivity.class);
		// Logout also finishes the home screen opened before settings.
		assertTrue(home.isFinishing());
		assertFalse(ECarHXSDKHelper.getInstance().isLogined());
		assertEquals(null, EMChatManager.getInstance().getCurrentUser());
		// PushService must be the stopped service, and the login flag must read false; the default
		// of true makes a missing key fail.
		assertEquals(PushService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		assertFalse(SPreferUtil.readBoolean(settings, SPreferUtil.FILE_USER, Constant.IS_LOGINED, true));
	}

	@Test
	public void screensThatAreNoFragmentActivitiesAreFinishedToo() throws Exception {
		// Plain Activity instances are added too, and both finishing by class and finishing the
		// top screen must finish them.
		ECarActivityManager screens = ECarActivityManager.getInstance();
		Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
		screens.addActivity(plain);
		screens.finishActivity(Activity.class);
		assertTrue(plain.isFinishing());
		Activity top = Robolectric.buildActivity(Activity.class).setup().get();
		screens.addActivity(top);
		screens.finishActivity();
		assertTrue(top.isFinishing());
	}

	@Test
	public void loggedInElsewhereLogsOutAndLeadsToLogin() throws Exception {
		loginAs("13800000001");
		// Reports the same account as logged in on a second phone; the call must return true.
		assertTrue(ChatService.loginOnAnotherDevice("13800000001", "13800000001")); // the second phone
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(null, EMChatManager.getInstance().getCurrentUser());
		assertEquals(PushService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		assertFalse(SPreferUtil.readBoolean(RuntimeEnvironment.getApplication(), SPreferUtil.FILE_USER, Constant.IS_LOGINED, true));
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(HomeFrameActivity.class.getName(), i.getComponent().getClassName());
		// The app sends the user home with FLAG_ACTIVITY_CLEAR_TOP; home built from that intent
		// shows a dialog that cannot be cancelled, and confirming it finishes home and opens
		// login.
		assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class, i).setup().get();
		assertFalse(ECarHXSDKHelper.getInstance().isLogined());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertFalse(shadowOf(dialog).isCancelable());
		ok(dialog);
		assertTrue(home.isFinishing());
		open(home, LoginActivity.class);
	}
}
