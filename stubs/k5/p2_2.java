// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 (package-private), the
// controller implementation for API levels 30 to 34. The public WindowInsetsControllerCompat that
// cb.g_2 wraps picks that implementation for the running device itself.
package k5;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class p2_2 extends cb.g_2 {
    public p2_2(Window window, SoftwareKeyboardControllerCompat keyboardController) {
        super(window);
    }
}
