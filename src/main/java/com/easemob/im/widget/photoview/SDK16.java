package com.easemob.im.widget.photoview;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * 在 API 版本 Build.VERSION_CODES.JELLY_BEAN 及以上用 View.postOnAnimation 替代 View.postDelayed
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

}
