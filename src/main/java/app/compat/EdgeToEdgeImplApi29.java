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
 * Used on API 29. The style colors are ignored and both bars are made transparent. Cutout mode
 * comes from the Api28 class.
 */
public class EdgeToEdgeImplApi29 extends EdgeToEdgeImplApi28 {

    @Override
    public void applyStyles(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        cb.g_2 insetsController;
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // The scrims in the styles have no effect at this level.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        b4.h_2.b(window);
        b4.i_2.b(window);
        SoftwareKeyboardControllerCompat viewController = new SoftwareKeyboardControllerCompat(view);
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
}
