package app.compat;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.activity.SystemBarStyle;

import k5.m2_2;
import k5.p2_2;
import k5.q2_2;
import androidx.core.view.WindowCompat;

/**
 * Used below API 28. It colors the bars directly from the styles and sets no cutout mode.
 */
public class EdgeToEdgeImpl {
    public void applyStyles(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // Dark mode uses the style's dark scrim and light mode its light scrim.
        window.setStatusBarColor(statusBarIsDark ? statusBarStyle.darkScrim : statusBarStyle.lightScrim);
        window.setNavigationBarColor(navigationBarIsDark ? navigationBarStyle.darkScrim : navigationBarStyle.lightScrim);
        SoftwareKeyboardControllerCompat viewController = new SoftwareKeyboardControllerCompat(view);
        cb.g_2 insetsController;
        // The controller class follows the running API level, not the level this class was chosen
        // for.
        if (Build.VERSION.SDK_INT >= 35) {
            insetsController = new q2_2(window, viewController);
        } else if (Build.VERSION.SDK_INT >= 30) {
            insetsController = new p2_2(window, viewController);
        } else {
            insetsController = new m2_2(window, viewController);
        }
        insetsController.j(!statusBarIsDark);
        insetsController.i(!navigationBarIsDark);
    }

    /**
     * Does nothing here. Subclasses for API 28 and up set a cutout mode.
     */
    public void configureWindow(Window window) {
    }
}
