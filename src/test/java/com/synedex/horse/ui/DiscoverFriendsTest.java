/*
 * Covers the Discover tab's social and query screens. These are the friend-action feed built from
 * locally stored push rows, a friend's album opening a photo pager, reuse of an album row, and the
 * violation query with its request, province picker and result list. push writes rows straight
 * into FriendActionDao. open follows the last intent a screen started and checks its target class,
 * so each test walks the screens in the order a user would. Tests that reach the network log in
 * first and use answerAll, networkDown and lastRequest from AppTest.
 */
package com.synedex.horse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.easemob.im.activity.ChatActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synedex.horse.AppTest;
import com.synedex.horse.R;
import com.synedex.horse.bean.Album;
import com.synedex.horse.db.FriendActionDao;
import com.synedex.horse.ui.club.FriendDetailActivity;
import com.synedex.horse.ui.discover.FriendsCircleActivity;
import com.synedex.horse.ui.discover.IllegalQueryActivity;
import com.synedex.horse.ui.discover.IllegalQueryListActivity;
import com.synedex.horse.ui.discover.ImagePagerActivity;
import com.synedex.horse.ui.discover.MyFriendActionsActivity;
import com.synedex.horse.ui.home.HomeFrameActivity;

/** Discover: the friend actions feed (rows as the push stores them), a friend's photos, the violation query. */
public class DiscoverFriendsTest extends AppTest {

	/** Stores a friend action as PushService does: the message JSON, keyed by friendinfo columns. */
	static void push(String hno, String name, String plate, String brand, String alert) {
		// The JSON is joined by plain concatenation, so the arguments must not contain quotes or
		// backslashes; model is always empty, while items and type are fixed.
		new FriendActionDao(RuntimeEnvironment.getApplication()).save("{\"hno\":\"" + hno + "\",\"name\":\"" + name
				+ "\",\"liceplatno\":\"" + plate + "\",\"brand\":\"" + brand + "\",\"model\":\"\",\"items\":\"精洗\","
				+ "\"alert\":\"" + alert + "\",\"type\":\"1\"}");
	}

	/**
	 * Each call consumes one started intent from the given activity and fails if none was started
	 * or if it targets another class.
	 */
	static <T extends Activity> T open(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	@Test
	public void friendActionsListNewestFirstAndMarkRead() throws Exception {
		login("13800000001");
		push("13800000002", "小鹿", "湘A6B789", "2", "小鹿刚洗了车");
		Thread.sleep(1100); // cdate is stamped at save, to the second
		push("13800000003", "老司机", "湘A00001", "1", "老司机发起了拼接送");
		ActivityController<HomeFrameActivity> homeCtl = Robolectric.buildActivity(HomeFrameActivity.class).setup();
		HomeFrameActivity home = homeCtl.get();
		// The unread pushed actions light the Discover badge even before that tab is opened.
		assertTrue(home.findViewById(R.id.tempTipDis).isShown());
		home.findViewById(R.id.btnDiscover).performClick();
		shadowOf(Looper.getMainLooper()).idle(); // the tab's fragment transaction
		TextView tip = home.findViewById(R.id.tvFriendActionsTip);
		assertTrue(tip.isShown());
		// The tip counts the two unread actions pushed above.
		assertEquals("2", tip.getText().toString());

		home.findViewById(R.id.relFriendActions).performClick();
		FriendsCircleActivity feed = open(home, FriendsCircleActivity.class);
		assertEquals("洗车达人 :", ((TextView) feed.findViewById(R.id.tvUsername)).getText().toString());
		assertEquals(" 爱车如家 ", ((TextView) feed.findViewById(R.id.tv_said)).getText().toString());
		assertNotNull(((ImageView) feed.findViewById(R.id.img_face)).getDrawable()); // car logo
		ListView list = feed.findViewById(R.id.lvForScrollView);
		assertEquals(2, list.getAdapter().getCount());
		// Row 0 is the later push, so the feed is ordered newest first by cdate; the one-second
		// sleep between the saves is what makes the two stamps differ.
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("老司机", ((TextView) first.findViewById(R.id.tv_friend_nickname)).getText().toString());
		assertEquals("老司机发起了拼接送", ((TextView) first.findViewById(R.id.tvAlert)).getText().toString());
		assertTrue(((TextView) first.findViewById(R.id.tv_car_info)).getText().toString().startsWith("湘A00001 大众"));

		View second = list.getAdapter().getView(1, null, list);
		// Tapping the reply count on the older row opens a chat with that friend's hno as userId
		// and chatType 1.
		second.findViewById(R.id.tv_replycount).performClick();
		Intent chat = shadowOf(feed).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("13800000002", chat.getStringExtra("userId"));
		assertEquals(1, chat.getIntExtra("chatType", 0));

		// Resuming home re-reads the unread state; once the feed has shown both rows they count as
		// read, so the tip and the badge both go away.
		homeCtl.pause().resume(); // back from the feed
		assertFalse(tip.isShown());
		assertFalse(home.findViewById(R.id.tempTipDis).isShown());
	}

	@Test
	public void friendAlbumPhotoOpensPagerAtThatPhoto() throws Exception {
		login("13800000001");
		FriendDetailActivity detail = Robolectric.buildActivity(FriendDetailActivity.class,
				new Intent().putExtra("userId", "13800000002").putExtra("friendUno", "100002")).setup().get();
		detail.findViewById(R.id.lay_my_profile).performClick();
		MyFriendActionsActivity album = open(detail, MyFriendActionsActivity.class);
		ListView rows = album.findViewById(R.id.lv_friend_actions);
		GridView grid = rows.getAdapter().getView(0, null, rows).findViewById(R.id.gridview);
		int photos = grid.getAdapter().getCount();
		assertTrue(photos > 1);
		// Clicking the second photo (position 1) must open the pager at item 1, which the
		// indicator shows one-based as 2 of the total.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		ImagePagerActivity pager = open(album, ImagePagerActivity.class);
		ViewPager vp = pager.findViewById(R.id.pager);
		assertEquals(1, vp.getCurrentItem());
		TextView indicator = pager.findViewById(R.id.indicator);
		assertEquals("2/" + photos, indicator.getText().toString());
		// Paging to the last item updates the indicator; with 3 photos, for example, it reads 3/3.
		vp.setCurrentItem(photos - 1);
		assertEquals(photos + "/" + photos, indicator.getText().toString());
	}

	@Test
	public void albumRowReusedFromAnAlbumWithoutImagesShowsItsImages() throws Exception {
		MyFriendActionsActivity album = Robolectric.buildActivity(MyFriendActionsActivity.class).setup().get();
		ListView rows = album.findViewById(R.id.lv_friend_actions);
		Album shown = (Album) rows.getAdapter().getItem(0);
		ArrayList<String> urls = shown.getImageUrls();
		// Emptying the shown album's URLs makes a freshly built row hide its grid.
		shown.setImageUrls(new ArrayList<String>());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals(View.GONE, row.findViewById(R.id.gridview).getVisibility());
		shown.setImageUrls(urls);
		// The old row is passed back as convertView after the URLs are restored, so reuse must
		// switch the grid back to visible.
		row = rows.getAdapter().getView(0, row, rows);
		assertEquals(View.VISIBLE, row.findViewById(R.id.gridview).getVisibility());
	}

	@Test
	public void violationQuerySendsPlateFrameAndEngineNumbers() throws Exception {
		login("13800000001");
		IllegalQueryActivity query = Robolectric.buildActivity(IllegalQueryActivity.class).setup().get();
		((EditText) query.findViewById(R.id.et_carnumber)).setText("A12345");
		((EditText) query.findViewById(R.id.et_ca)).setText("LSVAB2BM8EN012345");
		((EditText) query.findViewById(R.id.etFdjNo)).setText("EA888123");
		// Every reply is a success with empty data, so only the outgoing request is under test.
		answerAll("{\"code\":\"1\",\"data\":\"\"}");
		query.findViewById(R.id.rightBtn).performClick();
		waitFor(() -> lastRequest != null);
		// Splitting on ? and & and then sorting makes the check independent of parameter order;
		// the path sorts first because '/' comes before the letters.
		String[] sent = lastRequest.split("[?&]");
		Arrays.sort(sent);
		// The plate goes out as the province prefix joined to the typed A12345, and uno carries
		// the logged-in member's number.
		assertEquals("/vipmycar|enginenumber=EA888123|liceplatno=京A12345|uno=100001|vehiframno=LSVAB2BM8EN012345",
				String.join("|", sent));
	}

	@Test
	public void violationQueryListsTheUsersOrdersWithLabels() throws Exception {
		login("13800000001");
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		home.findViewById(R.id.btnDiscover).performClick();
		shadowOf(Looper.getMainLooper()).idle(); // the tab's fragment transaction
		home.findViewById(R.id.relIllegalQuery).performClick();
		IllegalQueryActivity query = open(home, IllegalQueryActivity.class);
		query.findViewById(R.id.tvProvince).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		GridView provinces = popup.getContentView().findViewById(R.id.gvProvince);
		String province = (String) provinces.getAdapter().getItem(3);
		// The province is picked by position 3 and its label is read beforehand, so the check does
		// not depend on the province list's contents.
		provinces.performItemClick(null, 3, 3);
		assertEquals(province, ((TextView) query.findViewById(R.id.tvProvince)).getText().toString());
		assertFalse(popup.isShowing());
		query.findViewById(R.id.tvProvince).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss(); // as the back key does
		// Any dismissal, not only a pick, must bring the window back to full alpha after the popup
		// dimmed it.
		assertEquals(1f, query.getWindow().getAttributes().alpha, 0f);
		((EditText) query.findViewById(R.id.et_carnumber)).setText("A12345");
		((EditText) query.findViewById(R.id.et_ca)).setText("LSVAB2BM8EN012345");
		((EditText) query.findViewById(R.id.etFdjNo)).setText("EA888123");
		query.findViewById(R.id.btn_query).performClick();
		IllegalQueryListActivity results = open(query, IllegalQueryListActivity.class);
		ListView list = results.findViewById(R.id.pullToRefresh).findViewById(android.R.id.list);
		waitFor(() -> list.getAdapter().getCount() == 2);
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Four columns of each row are gathered into one string, so the contains checks below
			// work whichever order the two orders come in.
			for (int id : new int[] { R.id.tv_ono, R.id.tv_order_status, R.id.tvOrdertype, R.id.tvMoney })
				shown.append(((TextView) row.findViewById(id)).getText()).append(' ');
		}
		assertTrue(shown.toString(), shown.toString().contains("XC202603100001 已完成 上门洗车 25.0"));
		assertTrue(shown.toString(), shown.toString().contains("XC202603150002 预约下单 到店洗车"));

		// a pull-down whose request fails: the emptied list is shown and the refresh ends
		PullToRefreshListView ptr = results.findViewById(R.id.pullToRefresh);
		networkDown();
		// Clearing earlier toasts keeps an old one from satisfying the wait below.
		ShadowToast.reset();
		ptr.setRefreshing();
		// The list is emptied as soon as the refresh starts, before the failed reply comes back.
		assertEquals(0, list.getCount());
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// After the failure toast the refresh must have ended; otherwise the list would stay in
		// its refreshing state.
		assertFalse(ptr.isRefreshing());
	}
}
