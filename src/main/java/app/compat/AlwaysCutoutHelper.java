/*
 * Sets a window's layout params so its content always extends into display cutout areas.
 */
package app.compat;

import android.view.WindowManager;

public final class AlwaysCutoutHelper {

    public static void setAlwaysCutoutMode(WindowManager.LayoutParams attrs) {
        attrs.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
