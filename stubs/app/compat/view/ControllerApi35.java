// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl35 (package-private), the insets
// controller for API levels 35 and up; see ControllerBase.
package app.compat.view;

import android.view.Window;

public final class ControllerApi35 extends ControllerBase {
    public ControllerApi35(Window window, WindowHelper helper) {
        super(window, helper);
    }
}
