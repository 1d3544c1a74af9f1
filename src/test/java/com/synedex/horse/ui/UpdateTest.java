/*
 * Checks the app's update prompt against a server that publishes 1.1 before each test and 1.0
 * again after it. home builds the home screen, runs the service it started and waits for the
 * weather to show ℃, the sign that the index info carrying the version has come; asked returns the
 * latest alert after checking it is showing the update message. One test accepts and follows the
 * download to the saved file and the install intent; the other blocks the download folder, then
 * checks the failure toast, the repeated prompt and that a refusal stops later prompts.
 */
package com.synedex.horse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.synedex.horse.AppTest;
import com.synedex.horse.R;
import com.synedex.horse.ui.home.HomeFrameActivity;
import com.utils.SPreferUtil;

/** The app update: the stand-in publishes version 1.1, the app is 1.0. */
public class UpdateTest extends AppTest {

	@Before
	public void newRelease() {
		server.release("1.1");
	}

	@After
	public void sameRelease() {
		server.release("1.0");
	}

	/** Opens home and waits until the located city's index info (with the version) has come. */
	private static HomeFrameActivity home() throws Exception {
		HomeFrameActivity home = Robolectric.buildActivity(HomeFrameActivity.class).setup().get();
		runStartedService();
		TextView weather = (TextView) home.findViewById(R.id.tvTodayWeather);
		waitFor(() -> weather.getText().toString().contains("℃"));
		return home;
	}

	private static AlertDialog asked() {
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		assertEquals("更新新版本", shadowOf(ask).getMessage().toString());
		return ask;
	}

	@Test
	public void acceptingDownloadsTheNewVersionAndStartsItsInstall() throws Exception {
		SPreferUtil.saveCity(RuntimeEnvironment.getApplication(), "上海", "25"); // stored at an earlier start
		HomeFrameActivity home = home();
		// the located city refreshes the page, and the update is asked once
		waitFor(() -> text(home, R.id.tvTodayWeather).endsWith("26℃"));
		// The page loads twice, for the stored city and then the located one, yet only one dialog
		// is shown.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		asked().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Application app = RuntimeEnvironment.getApplication();
		// An activity start is recorded only once the download is done, as the install intent.
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("正在下载", shadowOf(progress).getTitle().toString());

		// Maximum and progress both 8192 mean the whole file was read; the saved file below has
		// the same length.
		assertEquals(8192, progress.getMax());
		assertEquals(8192, progress.getProgress());
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "EcarApkCache"), apk.getParentFile());
		byte[] bytes = Files.readAllBytes(apk.toPath());
		assertEquals(8192, bytes.length);
		// The first nine bytes are the release text served for 1.1, so the new version was saved.
		assertEquals("horse 1.1", new String(bytes, 0, 9, StandardCharsets.UTF_8));
		assertTrue(home.isFinishing());
	}

	@Test
	public void aFailedDownloadSaysSoAndAsksAgainAndARefusalIsKept() throws Exception {
		home();
		// no room for the download: a file stands where the cache folder goes
		assertTrue(new File(Environment.getExternalStorageDirectory(), "EcarApkCache").createNewFile());
		AlertDialog first = asked();
		first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A different latest alert means the prompt was shown again after the failure.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
		assertEquals("更新失败，请检查网络，再执行更新。", ShadowToast.getTextOfLatestToast());
		// No install was started for the failed download.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);

		AlertDialog again = asked();
		assertNotSame(first, again);
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Opening home again must not prompt: the latest alert is still the refused one.
		home();
		assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
	}
}
