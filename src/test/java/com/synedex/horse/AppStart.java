package com.synedex.horse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import com.synedex.horse.ui.home.HomeFrameActivity;

/**
 * The start command (README): the app as its host runs it, against the backend stand-in. Prints
 * the texts that the home screen shows and saves its picture as target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

	@Test
	public void start() throws Exception {
		final HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		// the service that home starts by action (the city locator when logged out), as the host runs it
		Intent started = shadowOf(home.getApplication()).getNextStartedService();
		if (started != null) {
			String name = home.getPackageManager().resolveService(started, 0).serviceInfo.name;
			Robolectric.buildService(Class.forName(name).asSubclass(Service.class), started).create().startCommand(0, 1);
		}
		final TextView weather = (TextView) home.findViewById(R.id.tvTodayWeather);
		final CharSequence before = weather.getText().toString();
		try {
			waitFor(() -> !weather.getText().toString().equals(before));
		} catch (AssertionError e) {
			System.out.println("(the home page did not fill: " + e.getMessage() + ")");
		}
		View root = home.getWindow().getDecorView();
		printTexts(root);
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
