/*
 * Checks push delivery end to end through the test's Moquette MQTT broker. runPushService takes
 * the service start intent that login recorded, runs PushService with it and waits until an
 * intercept handler sees the device's topic subscribed, so it must follow a login. The test then
 * changes an order and sends a friend request over HTTP the way another phone would, waits until
 * FriendActionDao counts both as unread, checks that the two badges appear and reads the request
 * row. Destroying the service must end its broker connection, which connected checks by client id.
 */
package com.synedex.horse.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import io.moquette.broker.ClientDescriptor;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import com.synedex.horse.AppTest;
import com.synedex.horse.R;
import com.synedex.horse.bean.FriendActionBean;
import com.synedex.horse.db.FriendActionDao;
import com.synedex.horse.push.PushService;
import com.synedex.horse.ui.discover.FriendsCircleActivity;
import com.synedex.horse.ui.home.HomeFrameActivity;

/** Push messages: the backend stand-in publishes to the broker, PushService stores them, the badges show. */
public class PushTest extends AppTest {

	/**
	 * Broker threads add to this set while the test thread reads it, hence a concurrent set; it is
	 * static and shared by every call.
	 */
	private static final Set<String> subscribed = ConcurrentHashMap.newKeySet();
	/**
	 * Keeps one intercept handler on the broker however many times runPushService runs.
	 */
	private static boolean watching;

	/** Runs the push service that login started, as Android would, until it has subscribed. */
	private static ServiceController<PushService> runPushService() throws Exception {
		if (!watching) {
			watching = true;
			broker.addInterceptHandler(new AbstractInterceptHandler() {
				public String getID() {
					return "PushTest";
				}

				public void onSubscribe(InterceptSubscribeMessage msg) {
					subscribed.add(msg.getTopicFilter());
				}

				public void onSessionLoopError(Throwable error) {
				}
			});
		}
		// Cleared before each start so a subscription from an earlier run can't satisfy the wait
		// below.
		subscribed.clear();
		Application app = RuntimeEnvironment.getApplication();
		// Consumes the recorded start; the assertion fails if the next started service is not
		// PushService.
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(PushService.class.getName(), intent.getComponent().getClassName());
		ServiceController<PushService> service = Robolectric.buildService(PushService.class, intent).create();
		service.startCommand(0, 1);
		service.startCommand(0, 2); // started again (every home screen does): still one connection
		// A subscription to "horse/" plus the device id shows the service is connected and
		// listening before anything is published.
		waitFor(() -> subscribed.contains("horse/" + DEVICE_ID));
		return service;
	}

	private static boolean connected() {
		for (ClientDescriptor c : broker.listConnectedClients())
			if (c.getClientID().equals(DEVICE_ID))
				return true;
		return false;
	}

	/** What another user's app posts (NotFriendDetailActivity.addNewFriend) from their own phone. */
	private static void postFromOtherPhone(String trans, String form) throws Exception {
		// The request goes straight to the test server, not through the app; writing to the output
		// stream with doOutput set makes HttpURLConnection send a POST.
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + trans).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		// Reading the response code completes the exchange; anything but 200 fails the test.
		assertEquals(200, c.getResponseCode());
	}

	/** Opens the friend actions from the discover tab (which marks them read). */
	private static FriendsCircleActivity openFriendActions(HomeFrameActivity home) throws Exception {
		home.findViewById(R.id.btnDiscover).performClick();
		// The row exists only once the discover tab's fragment is attached, so it is polled for
		// instead of read right after the click.
		waitFor(() -> home.findViewById(R.id.relFriendActions) != null);
		home.findViewById(R.id.relFriendActions).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(FriendsCircleActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(FriendsCircleActivity.class, next).setup().get();
	}

	@Test
	public void anOrderChangeAndAFriendRequestArriveAndTheBadgesShow() throws Exception {
		login("13800000001");
		ServiceController<PushService> service = runPushService();
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		openFriendActions(home); // what earlier tests pushed to this device is now read
		home.findViewById(R.id.btnIndex).performClick();
		assertEquals(View.INVISIBLE, home.findViewById(R.id.tempTipMe).getVisibility());
		assertEquals(View.INVISIBLE, home.findViewById(R.id.tempTipDis).getVisibility());

		server.setOrderStatus("20002", "3"); // the worker takes the order
		// User 100003 asks the logged-in user 100001 to be friends.
		postFromOtherPhone("newfriend", "uno=100003&funo=100001");
		FriendActionDao dao = new FriendActionDao(home);
		// Nothing was unread after openFriendActions above, so a count of 2 means one stored entry
		// for each of the two pushes just sent.
		waitFor(() -> dao.queryUnReadCount() == 2);
		home.findViewById(R.id.btnDiscover).performClick(); // one tab switch refreshes both badges
		assertEquals(View.VISIBLE, home.findViewById(R.id.tempTipMe).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.tempTipDis).getVisibility());

		home.findViewById(R.id.btnIndex).performClick();
		ListView list = (ListView) openFriendActions(home).findViewById(R.id.lvForScrollView);
		FriendActionBean request = null;
		// The last row with that alert wins; if none matches, request stays null and the next line
		// throws.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if ("老司机请求添加您为好友".equals(((FriendActionBean) list.getAdapter().getItem(i)).getAlert()))
				request = (FriendActionBean) list.getAdapter().getItem(i);
		assertEquals("老司机", request.getName());
		assertEquals("13800000003", request.getHno()); // the chat id to answer
		assertEquals("湘A88888", request.getLiceplatno());

		// Returns order 20002 to status 2 after the change above.
		server.setOrderStatus("20002", "2");
		service.destroy(); // what stopService does (logging out calls PushService.actionStop)
		// The broker drops the client asynchronously, so the disconnect is polled for.
		waitFor(() -> !connected());
	}
}
