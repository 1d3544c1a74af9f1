/*
 * Turns an integer style code into an AppMsg and shows it. The two entry points share the same
 * mapping: showAppMsg places the message in the activity by a layout gravity, and showRefParentMsg
 * attaches it to a given ViewGroup instead. Codes 0 to 2 use AppMsg's built-in alert, confirm and
 * info styles. Code 3 uses a custom colored style that slides in, and code 4 uses a sticky style
 * whose close button cancels it. Any other code falls back to info.
 */
package com.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.synedex.horse.R;
import com.widget.noticemsg.AppMsg;

public class NoticeMsgUtil {
	// 警报
	public static int STYLE_ALERT = 0;
	// 确认
	public static int STYLE_CONFIRM = 1;
	// 信息
	public static int STYLE_INFO = 2;
	// 自定义
	public static int STYLE_CUSTOM = 3;
	// 粘性
	public static int STYLE_STICKY = 4;
	
	/**
	 * 显示提示信息
	 * @param activity
	 * @param gravity
	 * @param style
	 * @param msg
	 */
	public static void showAppMsg(Activity activity, int gravity, int style, String msg) {
		final Activity context = activity;
		CharSequence text = msg;
        boolean animate = false;

        final AppMsg appMsg;
        // The case labels are the literal values of the STYLE_ fields above; those fields are not
        // compile-time constants, so changing one of them does not change which branch a caller
        // reaches.
        switch (style) {
            case 0:
                appMsg = AppMsg.makeText(context, text, AppMsg.STYLE_ALERT);
                break;
            case 1:
                appMsg = AppMsg.makeText(context, text, AppMsg.STYLE_CONFIRM);
                break;
            case 2:
                appMsg = AppMsg.makeText(context, text, AppMsg.STYLE_INFO);
                break;
            case 3:
                final AppMsg.Style customStyle = new AppMsg.Style(1000, R.color.custom);
                appMsg = AppMsg.makeText(context, text, customStyle);
                // Only the custom style turns on the slide animation; for every other code animate
                // stays false.
                animate = true;
                break;
            case 4:
                // 时长 -1：一直显示，直到点击关闭按钮
                final AppMsg.Style stickyStyle = new AppMsg.Style(-1, R.color.sticky);
                // The sticky layout is passed here so that remove_btn exists for the lookup on the
                // next line.
                appMsg = AppMsg.makeText(context, text, stickyStyle, R.layout.sticky);
                appMsg.getView().findViewById(R.id.remove_btn).setOnClickListener(new CancelAppMsg(appMsg));
                break;
            default:
                appMsg = AppMsg.makeText(context, text, AppMsg.STYLE_INFO);
                break;
        }
        // Gravity is applied after the switch, so every branch, the default included, gets it
        // before show().
        appMsg.setLayoutGravity(gravity);
        if(animate) {
            appMsg.setAnimation(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        appMsg.show();
	}
	
	/**
	 * 显示其它控件的提示
	 * @param activity
	 * @param altParent
	 * @param style
	 * @param msg
	 */
	public static void showRefParentMsg(Activity activity, ViewGroup altParent, int style, String msg) {
		final Activity context = activity;
		final ViewGroup mAltParent = altParent;
		CharSequence text = msg;
        boolean animate = false;

        final AppMsg appMsg;
        // Same code-to-style mapping as showAppMsg, so a new style must be added to both switches.
        switch (style) {
            case 0:
                appMsg = AppMsg.makeText(context, text, AppMsg.STYLE_ALERT);
                break;
            case 1:
                appMsg = AppMsg.makeText(context, text, AppMsg.STYLE_CONFIRM);
                break;
            case 2:
                appMsg = AppMsg.makeText(context, text, AppMsg.STYLE_INFO);
                break;
            case 3:
                final AppMsg.Style customStyle = new AppMsg.Style(1000, R.color.custom);
                appMsg = AppMsg.makeText(context, text, customStyle);
                animate = true;
                break;
            case 4:
                // 时长 -1：一直显示，直到点击关闭按钮
                final AppMsg.Style stickyStyle = new AppMsg.Style(-1, R.color.sticky);
                appMsg = AppMsg.makeText(context, text, stickyStyle, R.layout.sticky);
                appMsg.getView().findViewById(R.id.remove_btn).setOnClickListener(new CancelAppMsg(appMsg));
                break;
            default:
                appMsg = AppMsg.makeText(context, text, AppMsg.STYLE_INFO);
                break;
        }
        // Unlike showAppMsg, no gravity is set here; the message is attached to altParent instead.
        appMsg.setParent(mAltParent);
        if(animate) {
            appMsg.setAnimation(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        appMsg.show();
	}
	
	 /**
	  * Click listener bound to a single AppMsg; each sticky message gets its own instance, so a
	  * click cancels only the message whose close button was pressed.
	  */
	 static class CancelAppMsg implements View.OnClickListener {

	        private final AppMsg mAppMsg;

	        CancelAppMsg(AppMsg appMsg) {
	            mAppMsg = appMsg;
	        }

	        @Override
	        public void onClick(View view) {
	            mAppMsg.cancel();
	        }
	    }
}
