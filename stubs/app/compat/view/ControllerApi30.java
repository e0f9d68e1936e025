// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 (package-private), the insets
// controller for API levels 30 to 34; see ControllerBase.
package app.compat.view;

import android.view.Window;

public final class ControllerApi30 extends ControllerBase {
    public ControllerApi30(Window window, WindowHelper helper) {
        super(window, helper);
    }
}
