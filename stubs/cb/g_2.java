// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl, the package-private per-API
// implementation the release build exposed under this name (its Impl20/Impl30/Impl35 are
// k5.m2_2, k5.p2_2 and k5.q2_2). It hands each call to the public WindowInsetsControllerCompat,
// which picks the same per-API implementation itself.
package cb;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public abstract class g_2 {
    public final WindowInsetsControllerCompat controller;

    public g_2(Window window) {
        this.controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    /** setAppearanceLightNavigationBars: dark navigation bar icons on a light bar. */
    public final void i(boolean isLight) {
        controller.setAppearanceLightNavigationBars(isLight);
    }

    /** setAppearanceLightStatusBars: dark status bar icons on a light bar. */
    public final void j(boolean isLight) {
        controller.setAppearanceLightStatusBars(isLight);
    }

    /** setSystemBarsBehavior: how hidden system bars come back (BEHAVIOR_* constants). */
    public final void k(int behavior) {
        controller.setSystemBarsBehavior(behavior);
    }
}
