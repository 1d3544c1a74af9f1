/*
 * Exercises the car club screens (community, nearby and search friend lists, adding and deleting
 * friends, and chat) against a test backend reached through post and the chat SDK classes. Each
 * test signs in, builds CarClubActivity and follows what a tapped entry or row starts with open,
 * which builds whatever activity class the intent names. Lists are read through their adapters:
 * getView builds a row to read its text, and waitFor polls until the asynchronous answers have
 * filled the list. Tests that change friendships or hide users undo it in finally blocks, so later
 * tests find the seeded data.
 */
package com.synedex.horse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.easemob.EMCallBack;
import com.easemob.chat.ChatService;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.im.activity.AddContactActivity;
import com.easemob.im.activity.AlertDialog;
import com.easemob.im.activity.ChatActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synedex.horse.AppTest;
import com.synedex.horse.ECarApplication;
import com.synedex.horse.R;
import com.synedex.horse.bean.Friend;
import com.synedex.horse.config.TransConstant;
import com.synedex.horse.db.UserDao;
import com.synedex.horse.ui.club.CarClubActivity;
import com.synedex.horse.ui.club.CommunityFriendListAty;
import com.synedex.horse.ui.club.FriendDetailActivity;
import com.synedex.horse.ui.club.NearFriendListAty;
import com.synedex.horse.ui.club.NotFriendDetailActivity;
import com.synedex.horse.ui.club.SearchFriendListAty;
import com.synedex.horse.ui.home.HomeFrameActivity;

/** Car club: friend lists, adding and deleting friends, and chat, against the backend and chat stand-ins. */
public class ClubTest extends AppTest {

	/** Logs in and forgets the screens opened so far. */
	private static void signIn(String mobile) throws Exception {
		// The inherited login returns the login screen, and the test waits for it to finish before
		// going on.
		Activity login = login(mobile);
		waitFor(() -> login.isFinishing());
		// Empties the application's queue of started intents, so the next lookup finds only
		// screens started after signing in.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
			;
	}

	/** Opens the club entry with the given id and builds the screen it starts. */
	private static Activity fromClub(int entry) {
		// A new club screen is built on each call, so entries open from a fresh state.
		CarClubActivity club = Robolectric.buildActivity(CarClubActivity.class).setup().get();
		club.findViewById(entry).performClick();
		return open(club);
	}

	/** Builds the activity that the given one started last. */
	private static Activity open(Activity from) {
		// Fails when the activity started nothing.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		return Robolectric.buildActivity(classOf(next), next).setup().get();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent i) {
		try {
			// The class is taken from the intent's component; a missing class fails the test as an
			// AssertionError.
			return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static ListView list(Activity a, int id) throws Exception {
		View v = a.findViewById(id);
		// The id may name the list itself or a wrapper such as the pull-to-refresh view, whose
		// inner list has android.R.id.list.
		ListView lv = v instanceof ListView ? (ListView) v : (ListView) v.findViewById(android.R.id.list);
		// Waits for at least one row, so this helper is only used where rows are expected.
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		return lv;
	}

	/** The position of the row showing the given nickname, or -1. */
	private static int row(ListView lv, String nickname) {
		// Items are read as Friend, and the first row with an exact nickname match wins.
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			if (nickname.equals(((Friend) lv.getAdapter().getItem(i)).getNickname()))
				return i;
		return -1;
	}

	private static String text(ListView lv, int position, int id) {
		// Each call builds a fresh row from the adapter, so the text comes from the data, not from
		// a laid-out view.
		View row = lv.getAdapter().getView(position, null, lv);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static PullToRefreshListView pull(Activity a) {
		return (PullToRefreshListView) a.findViewById(R.id.pullToRefresh);
	}

	/** The club's three friend lists. */
	private static final int[] LISTS = { R.id.relCommunityFriend, R.id.relNearFriend, R.id.relSearchFriend };

	/** Taps the row showing the nickname and builds the screen it opens. */
	private static Activity tap(Activity a, ListView lv, String nickname) {
		int i = row(lv, nickname);
		// The nickname is the failure message when no row shows it.
		assertTrue(nickname, i >= 0);
		lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
		return open(a);
	}

	/** Whether the activity shows the app's notice (AppMsg) with the text, waiting for earlier notices to go. */
	private static boolean notice(Activity a, String msg) {
		// Checks up to 20 times, idling the main looper half a second between checks, so a notice
		// already showing gets time to go.
		for (int i = 0; i < 20; i++) {
			if (shows(a.getWindow().getDecorView(), msg))
				return true;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		}
		return false;
	}

	private static boolean shows(View v, String msg) {
		// Searches the view tree depth first for a TextView whose whole text equals the message.
		if (v instanceof TextView && msg.equals(((TextView) v).getText().toString()))
			return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), msg))
					return true;
		return false;
	}


	/** Signs the chat stand-in in as the user, to read its state from the other side. */
	private static void chatAs(String user) {
		// Uses the user as both name and password; the callbacks are empty, so the result is not
		// checked.
		EMChatManager.getInstance().login(user, user, new EMCallBack() {
			public void onSuccess() {
			}

			public void onProgress(int progress, String status) {
			}

			public void onError(int code, String message) {
			}
		});
	}

	@Test
	public void communityAndNearFriendsOpenFriendOrStrangerDetail() throws Exception {
		signIn("13800000001");
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		home.findViewById(R.id.img_im).performClick();
		assertTrue(open(home) instanceof CarClubActivity);
		Activity community = fromClub(R.id.relCommunityFriend);
		assertTrue(community instanceof CommunityFriendListAty);
		ListView lv = list(community, R.id.pullToRefresh);
		int deer = row(lv, "小鹿");
		assertEquals("丰田", text(lv, deer, R.id.tvCarBrandName));
		// Rows come only from the signed-in user's community, and hidden users are left out.
		assertEquals(-1, row(lv, "老司机")); // another community
		assertEquals(-1, row(lv, "隐身侠")); // hidden
		Activity detail = tap(community, lv, "小鹿");
		assertTrue(detail instanceof FriendDetailActivity);
		waitFor(() -> "小鹿".equals(text(detail, R.id.txt_name)));
		Activity stranger = tap(community, lv, "洗车达人"); // oneself: not a contact
		assertTrue(stranger instanceof NotFriendDetailActivity);
		assertEquals("洗车达人", text(stranger, R.id.txt_name));

		Activity near = fromClub(R.id.relNearFriend);
		assertTrue(near instanceof NearFriendListAty);
		ListView nl = list(near, R.id.pullToRefresh);
		assertEquals("本田", text(nl, row(nl, "老司机"), R.id.tvCarBrandName));
		Activity driver = tap(near, nl, "老司机");
		waitFor(() -> "老司机".equals(text(driver, R.id.txt_name)));
	}

	@Test
	public void searchFriendsListsTheCommunityNearbyAndOpensDetail() throws Exception {
		signIn("13800000001");
		// The location is set before the list loads, so distances are measured from it.
		ECarApplication.getInstance().mLatitude = 28.2023;
		ECarApplication.getInstance().mLongitude = 112.9448;
		Activity search = fromClub(R.id.relSearchFriend);
		assertTrue(search instanceof SearchFriendListAty);
		ListView lv = list(search, R.id.pullToRefresh);
		assertEquals(-1, row(lv, "老司机"));
		assertEquals("湘A6B789", text(lv, row(lv, "小鹿"), R.id.tvCarNumber));
		assertTrue(text(lv, row(lv, "小鹿"), R.id.tvDistance).endsWith(" m"));
		Activity detail = tap(search, lv, "小鹿");
		// The detail receives the friend's mobile as its user id.
		assertEquals("13800000002", detail.getIntent().getStringExtra(TransConstant.USERID));
		waitFor(() -> "周末去郊游".equals(text(detail, R.id.tvSignature)));
	}

	@Test
	public void friendListsPullUpTheNextPage() throws Exception {
		String[] unos = new String[10]; // with 洗车达人 and 小鹿: two pages in the community, the city and nearby
		try {
			for (int i = 0; i < unos.length; i++) {
				// Mobiles run from 13655550100 to 13655550109.
				String mobile = "1365555010" + i;
				// Each user asks for a code, registers with it in the signed-in user's community,
				// and has its uno stored for cleanup.
				post("vipcreateauthcode", "mobile=" + mobile);
				post("vipregister", "no=" + mobile + "&password=" + server.lastCode(mobile)
						+ "&city=197&regionno=19703&community=1970301");
				unos[i] = post("vipgetuno", "no=" + mobile).get("data").getAsString();
			}
			signIn("13800000001");
			ECarApplication.getInstance().mLatitude = 28.2023;
			ECarApplication.getInstance().mLongitude = 112.9448;
			for (int entry : LISTS) {
				Activity a = fromClub(entry);
				ListView lv = list(a, R.id.pullToRefresh);
				// The first page holds 10 rows, so the pull up has to load a second page.
				assertEquals(10, lv.getAdapter().getCount());
				pullUp(pull(a));
				waitFor(() -> lv.getAdapter().getCount() > 10);
				Set<String> shown = new HashSet<String>();
				for (int i = 0; i < lv.getAdapter().getCount(); i++)
					shown.add(((Friend) lv.getAdapter().getItem(i)).getNo());
				// A set as large as the list shows that no user appears twice, so page 2 was not
				// page 1 again.
				assertEquals(lv.getAdapter().getCount(), shown.size()); // page 2, not page 1 again
				for (int i = 0; i < unos.length; i++)
					assertTrue(shown.contains("1365555010" + i));
				assertTrue(shown.contains("13800000002"));
			}
		} finally {
			// Hides every new user, even when an assertion above failed.
			for (String uno : unos) // leave the lists as seeded
				post("vipsettinghide", "uno=" + uno + "&hideflag=1");
		}
	}

	@Test
	public void friendListsEndAFailedRefreshAndSaySo() throws Exception {
		signIn("13800000001");
		for (int entry : LISTS) {
			Activity a = fromClub(entry);
			list(a, R.id.pullToRefresh);
			// The network goes down only after the first load, so just the refresh fails.
			networkDown();
			PullToRefreshListView ptr = pull(a);
			ShadowToast.reset();
			ptr.setRefreshing();
			// The refresh must end even though it failed, and the failure toast must appear.
			waitFor(() -> !ptr.isRefreshing());
			assertEquals(a.getString(R.string.load_contacts_failed), ShadowToast.getTextOfLatestToast());
			// The network comes back before the next list opens.
			networkUp();
		}
	}

	@Test
	public void friendListsTakeATapWhileAPullDownReloads() throws Exception {
		signIn("13800000001");
		for (int entry : LISTS) {
			Activity a = fromClub(entry);
			ListView lv = list(a, R.id.pullToRefresh);
			waitFor(() -> lv.getChildCount() > 0);
			pull(a).setRefreshing();
			// a tap on a row before the answer comes (the list lays its rows out again)
			View first = lv.getChildAt(0);
			float x = first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
			long t = SystemClock.uptimeMillis();
			// A down and an up at the same point, 10 ms apart, make the tap.
			lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
			// The refresh must still end and leave rows in the list after the tap.
			waitFor(() -> !pull(a).isRefreshing() && lv.getAdapter().getCount() > 0);
		}
	}

	@Test
	public void friendRowsShowKmWithAPointInAGermanLocale() throws Exception {
		signIn("13800000001");
		ECarApplication.getInstance().mLatitude = 28.2223; // about 2.4 km north of 小鹿
		ECarApplication.getInstance().mLongitude = 112.9448;
		inGermanLocale(() -> {
			Activity search = fromClub(R.id.relSearchFriend);
			ListView lv = list(search, R.id.pullToRefresh);
			// The search list measures the distance from the coordinates itself; a German locale
			// would write a comma, so a point is expected.
			assertEquals("  2.397 Km", text(lv, row(lv, "小鹿"), R.id.tvDistance));
			// the other lists show the distance that the backend sends with a row
			String[] shown = { "  2.346 Km", "2.346 Km" };
			for (int i = 0; i < 2; i++) {
				Activity a = fromClub(LISTS[i]);
				ListView l = list(a, R.id.pullToRefresh);
				((Friend) l.getAdapter().getItem(0)).setDistance("2345.6789");
				assertEquals(shown[i], text(l, 0, R.id.tvDistance));
			}
			AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();
			((EditText) add.findViewById(R.id.query)).setText("小鹿");
			add.findViewById(R.id.rightBtn).performClick();
			ListView found = list(add, R.id.lvSearchFriends);
			((Friend) found.getAdapter().getItem(0)).setDistance("2345.6789");
			assertEquals("2.346 Km", text(found, 0, R.id.tvDistance));
		});
	}

	@Test
	public void aSuccessWithoutDataListsNoFriends() throws Exception {
		signIn("13800000001");
		// Every request gets a success that carries no data.
		answerAll("{\"code\":\"1\",\"msg\":\"\"}");
		for (int entry : LISTS) {
			PullToRefreshListView ptr = pull(fromClub(entry));
			ptr.setRefreshing();
			waitFor(() -> !ptr.isRefreshing());
			// The list must be empty, not keep earlier rows, once the refresh ends.
			assertEquals(0, ptr.getRefreshableView().getAdapter().getCount());
		}
		AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();
		((EditText) add.findViewById(R.id.query)).setText("小鹿");
		add.findViewById(R.id.rightBtn).performClick();
		// The latest dialog right after the search press is the loading dialog, and the list is
		// checked once it hides.
		android.app.Dialog loading = ShadowDialog.getLatestDialog();
		waitFor(() -> !loading.isShowing());
		assertEquals(0, ((ListView) add.findViewById(R.id.lvSearchFriends)).getAdapter().getCount());
	}

	@Test
	public void addFriendSendsTheRequestAndTheFriendsPhoneAcceptsIt() throws Exception {
		signIn("13800000004");
		assertTrue(ChatService.loginOnAnotherDevice("13800000001", "13800000001")); // the friend's phone
		Activity add = fromClub(R.id.relAddFriend);
		assertTrue(add instanceof AddContactActivity);
		((EditText) add.findViewById(R.id.query)).setText("洗车达人");
		add.findViewById(R.id.rightBtn).performClick();
		ListView lv = list(add, R.id.lvSearchFriends);
		// The search result shows the car number with its middle digits masked.
		assertEquals("湘A***45", text(lv, 0, R.id.tvCarNumber));
		Activity stranger = tap(add, lv, "洗车达人");
		stranger.findViewById(R.id.tvAddfriend).performClick();
		android.app.AlertDialog ask = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(ask).getView()).setText("一起洗车");
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits until the screen closes and the backend's friends of uno 100004 include the
		// friend's mobile.
		waitFor(() -> stranger.isFinishing() && post("vipmyfriendsinfo", "uno=100004").toString().contains("13800000001"));
		assertTrue(notice(stranger, "添加好友成功,等待对方同意!"));
		try {
			// its SDK accepted: without logging in again, the friend's detail and chat open
			Activity community = fromClub(R.id.relCommunityFriend);
			Activity detail = tap(community, list(community, R.id.pullToRefresh), "洗车达人");
			assertTrue(detail instanceof FriendDetailActivity);
			assertTrue(new UserDao(detail).getContactList().containsKey("13800000001"));
			detail.findViewById(R.id.tv_talk).performClick();
			assertTrue(open(detail) instanceof ChatActivity);
			// Signing in as the friend shows the requester in its contact list.
			signIn("13800000001");
			assertTrue(ECarApplication.getInstance().getContactList().containsKey("13800000004"));
		} finally {
			// leave the stand-ins as seeded
			post("delfriend", "uno=100004&funo=100001");
			chatAs("13800000001");
			EMContactManager.getInstance().deleteContact("13800000004");
		}
	}

	@Test
	public void addFriendRefusesEmptyNamesOneselfAndContacts() throws Exception {
		signIn("13800000001");
		AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();
		// An empty query opens the app's AlertDialog screen rather than searching.
		add.findViewById(R.id.rightBtn).performClick();
		Activity alert = open(add);
		assertTrue(alert instanceof AlertDialog);
		assertEquals("请输入用户名", text(alert, R.id.alert_message));

		EditText query = (EditText) add.findViewById(R.id.query);
		query.setText("无此人");
		add.findViewById(R.id.rightBtn).performClick();
		waitFor(() -> "没有找到该用户".equals(ShadowToast.getTextOfLatestToast()));
		query.setText("小鹿");
		add.findViewById(R.id.rightBtn).performClick();
		ListView lv = list(add, R.id.lvSearchFriends);
		// Taps the first row without a view; tapping an existing friend is refused with a notice.
		lv.performItemClick(null, 0, 0);
		assertTrue(notice(add, "此用户已是你的好友"));
		query.setText("洗车达人");
		add.findViewById(R.id.rightBtn).performClick();
		// Waits until the list shows only the signed-in user.
		waitFor(() -> row(lv, "洗车达人") == 0);
		lv.performItemClick(null, 0, 0);
		assertTrue(notice(add, "不能添加自己"));
		// Neither refused tap started a screen.
		assertEquals(null, shadowOf(add).getNextStartedActivity());

		// the stranger screen, reached for oneself from the community list, refuses too
		Activity community = fromClub(R.id.relCommunityFriend);
		Activity self = tap(community, list(community, R.id.pullToRefresh), "洗车达人");
		self.findViewById(R.id.tvAddfriend).performClick();
		((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The refusal text reaches the started screen as its msg extra.
		assertEquals("不能添加自己", open(self).getIntent().getStringExtra("msg"));
	}

	@Test
	public void friendDetailShowsTheProfileAndDeletesTheFriend() throws Exception {
		signIn("13800000002");
		Activity community = fromClub(R.id.relCommunityFriend);
		Activity detail = tap(community, list(community, R.id.pullToRefresh), "洗车达人");
		waitFor(() -> "洗车达人".equals(text(detail, R.id.txt_name)));
		assertEquals("爱车如家", text(detail, R.id.tvSignature));
		assertTrue(text(detail, R.id.tvregion_name).length() > 0);
		// The backend must list the friend before the delete, or the checks below would prove
		// nothing.
		assertTrue(post("vipmyfriendsinfo", "uno=100002").toString().contains("13800000001"));
		try {
			detail.findViewById(R.id.rightBtn).performClick();
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
					.findViewById(R.id.tvDelfriend).performClick();
			waitFor(() -> detail.isFinishing());
			// The delete must remove the friend from the chat contacts, the app's contact list,
			// the local database and the backend.
			assertFalse(EMContactManager.getInstance().getContactUserNames().contains("13800000001"));
			assertFalse(ECarApplication.getInstance().getContactList().containsKey("13800000001"));
			assertFalse(new UserDao(detail).getContactList().containsKey("13800000001"));
			assertFalse(post("vipmyfriendsinfo", "uno=100002").toString().contains("13800000001"));
		} finally {
			// leave the stand-ins as seeded
			post("newfriend", "uno=100002&funo=100001");
			EMContactManager.getInstance().addContact("13800000001", "");
			chatAs("13800000001"); // its SDK accepts on login
		}
	}

	@Test
	public void deletingSomeoneWhoIsNoContactFailsAndKeepsTheLists() throws Exception {
		signIn("13800000001");
		Activity search = fromClub(R.id.relSearchFriend); // lists oneself too
		Activity self = tap(search, list(search, R.id.pullToRefresh), "洗车达人");
		waitFor(() -> "洗车达人".equals(text(self, R.id.txt_name)));
		self.findViewById(R.id.rightBtn).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvDelfriend)
				.performClick();
		// Waits for a toast that starts with 删除失败; the rest of its text is not checked.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("删除失败"));
		assertFalse(self.isFinishing());
		// The failed delete keeps the screen open and leaves the existing contacts as they were.
		assertTrue(ECarApplication.getInstance().getContactList().containsKey("13800000002"));
	}

	@Test
	public void chatShowsTheHeldMessageAndSendsText() throws Exception {
		signIn("13800000003");
		Activity near = fromClub(R.id.relNearFriend);
		Activity detail = tap(near, list(near, R.id.pullToRefresh), "洗车达人");
		detail.findViewById(R.id.tv_talk).performClick();
		Activity chat = open(detail);
		assertTrue(chat instanceof ChatActivity);
		assertEquals("13800000001", chat.getIntent().getStringExtra(TransConstant.USERID));
		ListView lv = (ListView) chat.findViewById(R.id.list);
		// The first row is the message already held for this conversation.
		assertEquals("明天上午有空吗？", ((TextView) lv.getAdapter().getView(0, null, lv)).getText().toString());
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText("好的，九点见");
		chat.findViewById(R.id.btn_send).performClick();
		waitFor(() -> lv.getAdapter().getCount() == 2);
		assertEquals("好的，九点见", ((TextView) lv.getAdapter().getView(1, null, lv)).getText().toString());
		// the other side answers from its phone while the chat is open
		assertTrue(ChatService.loginOnAnotherDevice("13800000001", "13800000001"));
		assertTrue(ChatService.sendOnAnotherDevice("13800000001", "13800000003", "九点见"));
		// Idling the main looper delivers the reply to the open chat.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, lv.getAdapter().getCount());
		TextView reply = (TextView) lv.getAdapter().getView(2, null, lv);
		assertEquals("九点见", reply.getText().toString());
		// A received message sits on the left.
		assertEquals(android.view.Gravity.LEFT, reply.getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK);
		// The conversation has no unread messages, because the chat was open when the reply came.
		assertEquals(0, EMChatManager.getInstance().getConversation("13800000001").getUnreadMsgCount());
	}
}
