// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl35 (package-private), the
// controller implementation for API levels 35 and up. The public WindowInsetsControllerCompat that
// cb.g_2 wraps picks that implementation for the running device itself.
package k5;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class q2_2 extends cb.g_2 {
    public q2_2(Window window, SoftwareKeyboardControllerCompat keyboardController) {
        super(window);
    }
}
