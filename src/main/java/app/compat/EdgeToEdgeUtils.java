/*
 * Turns on edge-to-edge for an activity window. It builds a style for each bar, asks each style's
 * detector whether that bar counts as dark under the decor view's resources, and picks an
 * EdgeToEdgeImpl subclass by API level. It then applies the styles and configures the window, in
 * that order. The chosen implementation is cached in a static field shared by all callers.
 */
package app.compat;

import app.db.mapper.q1_2;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import kotlin.jvm.functions.Function1;

public final class EdgeToEdgeUtils {

    /**
     * Set on the first call and never cleared, so later activities reuse it; the implementation
     * classes hold no fields.
     */
    public static EdgeToEdgeImpl controller;
    /**
     * White at alpha 230 of 255, about 90 percent opaque.
     */
    public static final int lightScrim = Color.argb(230, 255, 255, 255);
    /**
     * Dark gray (27, 27, 27) at alpha 128, about half opaque.
     */
    public static final int darkScrim = Color.argb(128, 27, 27, 27);

    public static void enableEdgeToEdge(i.e_2 activity) {
        Function1 statusBarDetectDark = new q1_2(1);
        // Both scrims are 0, so with the base implementation the status bar is transparent in
        // light and dark mode, while the navigation bar gets the semi-opaque scrims.
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, statusBarDetectDark);
        Function1 navigationBarDetectDark = new q1_2(1);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(lightScrim, darkScrim, navigationBarDetectDark);
        View decorView = activity.getWindow().getDecorView();
        Resources resources = decorView.getResources();
        // Each detector gets the decor view's Resources and returns a Boolean that is unboxed
        // here.
        boolean statusBarIsDark = ((Boolean) statusBarDetectDark.invoke(resources)).booleanValue();
        Resources resources2 = decorView.getResources();
        boolean navigationBarIsDark = ((Boolean) navigationBarDetectDark.invoke(resources2)).booleanValue();
        int i = Build.VERSION.SDK_INT;
        // The implementation for the running API level is created once and reused.
        EdgeToEdgeImpl impl = controller;
        if (impl == null) {
            // Traced: SDK 34 gives EdgeToEdgeImplApi30, since 34 is at least 30 but below 35; SDK
            // 28 gives EdgeToEdgeImplApi28; SDK 26 gives the base class.
            if (i >= 35) {
                impl = new EdgeToEdgeImplApi35();
            } else if (i >= 30) {
                impl = new EdgeToEdgeImplApi30();
            } else if (i >= 29) {
                impl = new EdgeToEdgeImplApi29();
            } else if (i >= 28) {
                impl = new EdgeToEdgeImplApi28();
            } else {
                impl = new EdgeToEdgeImpl();
            }
            controller = impl;
        }
        Window window = activity.getWindow();
        // Styles are applied before configureWindow changes the cutout mode in the window
        // attributes.
        impl.applyStyles(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark);
        Window window2 = activity.getWindow();
        impl.configureWindow(window2);
    }
}
