package com.synedex.horse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import de.greenrobot.event.EventBus;

import com.easemob.im.ECarHXSDKHelper;
import com.synedex.horse.ui.order.LoginActivity;

/** Base of the app's tests: the backend stand-in on a local port, and waiting on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected static BackendServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null) {
			server = BackendServer.start(0);
		}
		System.setProperty("horse.base.url", server.baseUrl());
	}

	/** The app's process ends after each test: the screens it left open stop listening on EventBus. */
	@After
	public void endProcess() throws Exception {
		Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
		subscribers.setAccessible(true);
		for (Object subscriber : new ArrayList<Object>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
			EventBus.getDefault().unregister(subscriber);
		}
		EventBus.getDefault().removeAllStickyEvents();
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
