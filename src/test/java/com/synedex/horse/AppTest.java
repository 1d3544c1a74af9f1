package com.synedex.horse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import com.sun.net.httpserver.HttpServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.greenrobot.event.EventBus;

import com.easemob.im.ECarHXSDKHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synedex.horse.ui.order.LoginActivity;
import com.widget.noticemsg.AppMsg;

/**
 * Base of the app's tests: the backend stand-in and the push broker (Moquette) on local ports, the
 * app on a device that has an ANDROID_ID, and waiting on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTest.DeviceApp.class)
public abstract class AppTest {

	/** The ANDROID_ID of the test device. */
	public static final String DEVICE_ID = "5f3a9c2e7b41d086";

	protected static BackendServer server;
	protected static Server broker;
	private static HttpServer answering;
	/** The last request that answerAll's backend got: its path, "?" and its decoded form. */
	protected static volatile String lastRequest;

	/** The app as a device runs it: Android has set the device's ANDROID_ID (Robolectric has none). */
	public static class DeviceApp extends ECarApplication {
		@Override
		public void onCreate() {
			Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
			super.onCreate();
		}
	}

	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null) {
			server = BackendServer.start(0);
			int port;
			try (ServerSocket free = new ServerSocket(0)) {
				port = free.getLocalPort();
			}
			Properties p = new Properties();
			p.setProperty("host", "127.0.0.1");
			p.setProperty("port", String.valueOf(port));
			p.setProperty("persistence_enabled", "false");
			p.setProperty("allow_anonymous", "true");
			broker = new Server();
			broker.startServer(new MemoryConfig(p));
			System.setProperty("horse.mqtt.host", "tcp://127.0.0.1:" + port);
			// the stand-in publishes as the real backend would: to the device's topic (PushService)
			server.pushSink = (device, json) -> broker.internalPublish(MqttMessageBuilders.publish()
					.topicName("horse/" + device).qos(MqttQoS.AT_LEAST_ONCE).retained(false)
					.payload(Unpooled.copiedBuffer(json, StandardCharsets.UTF_8)).build(), "backend");
		}
		System.setProperty("horse.base.url", server.baseUrl());
	}

	/** Posts a form to the backend stand-in, as the app does, to read or set its state; returns its answer. */
	protected static JsonObject post(String trans, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + trans).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	/** Until the test ends, every request gets this answer, as from a backend that sends it. */
	protected static void answerAll(String json) throws IOException {
		lastRequest = null;
		answering = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		answering.createContext("/", exchange -> {
			lastRequest = exchange.getRequestURI().getPath() + "?" + URLDecoder.decode(
					new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
			byte[] out = json.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		answering.start();
		System.setProperty("horse.base.url", "http://127.0.0.1:" + answering.getAddress().getPort() + "/");
	}

	/** The network fails: requests go to a port that nothing listens on, until the test ends. */
	protected static void networkDown() {
		System.setProperty("horse.base.url", "http://127.0.0.1:1/");
	}

	/** The network works again: requests go to the backend stand-in. */
	protected static void networkUp() {
		System.setProperty("horse.base.url", server.baseUrl());
	}

	/** The app's process ends after each test: the screens it left open stop listening on EventBus. */
	@After
	public void endProcess() throws Exception {
		networkUp();
		if (answering != null) {
			answering.stop(0);
			answering = null;
		}
		Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
		subscribers.setAccessible(true);
		for (Object subscriber : new ArrayList<Object>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
			EventBus.getDefault().unregister(subscriber);
		}
		EventBus.getDefault().removeAllStickyEvents();
		if (ECarHXSDKHelper.getInstance().isLogined()) {
			ECarHXSDKHelper.getInstance().logout(null);
		}
		Field notices = AppMsg.class.getDeclaredField("sQueue"); // its timers died with the test
		notices.setAccessible(true);
		((List<?>) notices.get(null)).clear();
	}

	/** Runs the service that the app last started, as Android would (Robolectric only records it). */
	public static void runStartedService() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = shadowOf(app).getNextStartedService();
		String name = app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
		Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().startCommand(0, 1);
	}

	/** Runs the main looper until the condition holds (async HTTP answers arrive there). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	/** Steps of a test, which may throw as the test may. */
	protected interface Steps {
		void run() throws Exception;
	}

	/** Runs the steps under a decimal-comma default locale (Germany's), then restores the one before. */
	protected static void inGermanLocale(Steps steps) throws Exception {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			steps.run();
		} finally {
			Locale.setDefault(locale);
		}
	}

	/** Scrolls to the end of the list and drags up past it. */
	protected static void pullUp(PullToRefreshListView pull) {
		ListView list = pull.getRefreshableView();
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		float x = pull.getWidth() / 2f, y = pull.getHeight() - 5;
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++)
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x, y - 400, 0));
	}

	/** The text that a screen's TextView shows. */
	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Logs in as a user would: mobile, the SMS code that the stand-in sends, log in. */
	protected static LoginActivity login(final String mobile) throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.etMobile)).setText(mobile);
		ShadowToast.reset();
		login.findViewById(R.id.tvValidate).performClick();
		// the answer's toast: a code sent earlier to this mobile may still be in the stand-in
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		((EditText) login.findViewById(R.id.etValidateCode)).setText(server.lastCode(mobile));
		login.findViewById(R.id.btnLogin).performClick();
		waitFor(() -> ECarHXSDKHelper.getInstance().isLogined());
		return login;
	}
}
