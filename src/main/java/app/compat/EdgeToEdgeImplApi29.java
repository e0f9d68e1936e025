/*
 * API 29 styling: both bars become fully transparent instead of using the style scrims, and two b4
 * helpers run on the window. The short-edge cutout mode comes from the API 28 parent.
 */
package app.compat;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class EdgeToEdgeImplApi29 extends EdgeToEdgeImplApi28 {

    @Override
    public void applyStyles(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // Color 0 is fully transparent, so content shows through both bars whatever the style's
        // scrims are.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        b4.h_2.b(window);
        b4.i_2.b(window);
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, view);
        insetsController.setAppearanceLightStatusBars(!statusBarIsDark);
        insetsController.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
