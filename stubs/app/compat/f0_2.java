// Stand-in for the API 28 helper of androidx (Api28Impl) that the release build exposed under
// this name: it lets window content extend into display cutouts on the short edges.
package app.compat;

import android.view.WindowManager;

public final class f0_2 {
    private f0_2() {
    }

    /** Sets the short-edges cutout mode on the window's attributes (API 28 and up). */
    public static void b(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
