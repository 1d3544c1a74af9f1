/*
 * Runs a runnable on the next animation frame through SDK16 on API 16 and up, or after a 16 ms
 * delay (1000 / 60 in integer math) on older devices.
 */
package com.easemob.im.widget.photoview;

import android.os.Build;
import android.view.View;

/**
 * 兼容性的动画时，这有助于我们运行在独特的动画帧时间形式老设备
 */
public class Compat {

    private static final int SIXTY_FPS_INTERVAL = 1000 / 60;    

    public static void postOnAnimation(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            SDK16.postOnAnimation(view, runnable);
        } else {
            //返回兼容
            view.postDelayed(runnable, SIXTY_FPS_INTERVAL);
        }
    }
}
