/*
 * Base edge-to-edge strategy, chosen below API 28. applyStyles lets content draw behind the system
 * bars, colors each bar with its style's scrim, and sets the icon appearance to match.
 * configureWindow is a hook that subclasses override to change cutout behavior.
 */
package app.compat;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class EdgeToEdgeImpl {
    public void applyStyles(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        // With decor fitting off, content draws behind the bars, so views must handle insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // Dark mode uses the style's dark scrim and light mode its light scrim.
        window.setStatusBarColor(statusBarIsDark ? statusBarStyle.darkScrim : statusBarStyle.lightScrim);
        window.setNavigationBarColor(navigationBarIsDark ? navigationBarStyle.darkScrim : navigationBarStyle.lightScrim);
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, view);
        // A bar that is not dark gets light appearance (dark icons). For example, statusBarIsDark
        // false pairs the light scrim with dark status icons.
        insetsController.setAppearanceLightStatusBars(!statusBarIsDark);
        insetsController.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }

    /**
     * No window attributes change at this level; each API subclass sets its own cutout mode here.
     */
    public void configureWindow(Window window) {
    }
}
