/*
 * View helpers: one snapshots a view's drawing cache, one broadcasts a home-screen shortcut
 * request to the launcher, and two build badge views attached to a target view with white or
 * resource-colored text on red. createDeskShortCut is an instance method and needs a ViewUtils
 * object; the others are static.
 */
package com.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.View;

import com.synedex.horse.R;
import com.widget.BadgeView;

public class ViewUtils {

	/**
	 * 获取View的绘图缓存图片
	 * @param v
	 * @return
	 */
	public static Bitmap captureView(View v){
		// The cache must be enabled and built before getDrawingCache returns a bitmap. The bitmap
		// belongs to the view's cache rather than being a copy, and caching stays enabled
		// afterwards.
		v.setDrawingCacheEnabled(true);
		v.buildDrawingCache();
		return v.getDrawingCache();
	}

	/**
	 * 在桌面添加快捷方式
	 * @param context
	 * @param icon 图标资源ID
	 * @param title 快捷方式标题
	 * @param launcherActivity 应用程序启动Activity
	 */
	public void createDeskShortCut(Context context, int icon, String title, Class<?> launcherActivity) {
	    // The request is a broadcast, so nothing comes back; only launchers that handle this
	    // action create the shortcut.
	    Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

	    // 不允许重复创建
	    shortcutIntent.putExtra("duplicate", false);

	    // 需要现实的名称
	    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);

	    // 快捷图片
	    Parcelable ico = Intent.ShortcutIconResource.fromContext(context.getApplicationContext(), icon);
	    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, ico);

	    // 点击快捷图片，运行的程序主入口
	    Intent launchIntent = new Intent(context, launcherActivity);
	    launchIntent.setAction("android.intent.action.MAIN");
	    launchIntent.addCategory("android.intent.category.LAUNCHER");
	    // Tapping the shortcut fires this MAIN/LAUNCHER intent for launcherActivity.
	    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);

	    // 发送广播。OK
	    context.sendBroadcast(shortcutIntent);
	}
	/**
	 * 在View上面添加红色数字提示
	 * @param context
	 * @param view
	 */
	public static BadgeView createBadge(Context context , View view ){
		BadgeView badge = new BadgeView(context, view);
		// Pinned top right, with small text (size 5) and 30/30 margins.
		badge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
		badge.setTextColor(Color.WHITE);
        badge.setBadgeBackgroundColor(Color.RED);
        badge.setTextSize(5);
		badge.setBadgeMargin(30,30);// 设置外边距
		return badge;
	}
	/**
	 * 在View上面添加红色数字提示
	 * @param context
	 * @param view
	 */
	public static BadgeView createRightBadge(Context context , View view ){
		// Unlike createBadge, sets no position, so the badge keeps BadgeView's own default. It
		// also uses larger text and 30/10 margins.
		BadgeView badge = new BadgeView(context, view);
		badge.setTextColor(context.getResources().getColor(R.color.transparent_black_0));
        badge.setBadgeBackgroundColor(Color.RED);
        badge.setTextSize(10);
		badge.setBadgeMargin(30,10);// 设置外边距
		return badge;
	}
}
