package com.example.utils.status;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring (Android 5.0 and later; older versions keep the theme's bar).
 */
public class StatusBarUtil {

    /** Status bar in the colour resource colorRes, above the screen's content. */
    public static void mColorStyle(Activity activity, int colorRes) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(resolve(activity, colorRes));
    }

    /**
     * Full-screen style: the content is laid out under the status bar, which takes the colour
     * resource colorRes, or is transparent when colorRes is 0.
     */
    public static void mScreenStyle(Activity activity, int colorRes) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(colorRes == 0 ? Color.TRANSPARENT : resolve(activity, colorRes));
    }

    @SuppressWarnings("deprecation")
    private static int resolve(Activity activity, int colorRes) {
        try {
            return activity.getResources().getColor(colorRes);
        } catch (RuntimeException e) {
            // not a colour resource: taken as a colour value
            return colorRes;
        }
    }
}
