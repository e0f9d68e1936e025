// Stand-in for androidx.core's WindowCompat as the purchase screens name it.
package app.compat.view;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class WindowDecorHelper {
    private WindowDecorHelper() {
    }

    /** With false the content is laid out behind the system bars, which then pad it by insets. */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
