package com.synedex.horse;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import com.synedex.horse.ui.home.HomeFrameActivity;

/**
 * The start command (README): the app as its host runs it, against the backend stand-in. Prints
 * the texts that the home screen shows, and the update question, and saves its picture as target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

	@Test
	public void start() throws Exception {
		if (System.getProperty("horse.release") != null) {
			server.release(System.getProperty("horse.release")); // the backend publishes a newer app
		}
		final HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		// Android would now run the location service that home started; Robolectric only records it
		runStartedService();
		final TextView weather = (TextView) home.findViewById(R.id.tvTodayWeather);
		final CharSequence before = weather.getText().toString();
		try {
			waitFor(() -> !weather.getText().toString().equals(before));
		} catch (AssertionError e) {
			System.out.println("(the home page did not fill: " + e.getMessage() + ")");
		}
		// the ad pictures come in the background: give them a moment to show
		for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(30)) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
		View root = home.getWindow().getDecorView();
		printTexts(root);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		if (ask != null && ask.isShowing()) {
			System.out.println("dialog: " + Shadows.shadowOf(ask).getMessage());
		}
		System.out.println("push broker: " + System.getProperty("horse.mqtt.host"));
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/home.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: " + png.getAbsolutePath());
	}

	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
