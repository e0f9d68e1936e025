// Stand-in for androidx.core's SoftwareKeyboardControllerCompat as the purchase screens name it:
// the window's decor view that the insets controller is created for.
package app.compat.view;

import android.view.View;

public final class WindowHelper {
    public final View decorView;

    public WindowHelper(View decorView) {
        this.decorView = decorView;
    }
}
