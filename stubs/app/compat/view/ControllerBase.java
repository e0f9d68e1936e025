// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl20 (package-private), the insets
// controller below API 30. It hands the call to the public WindowInsetsControllerCompat, which
// picks the implementation for the running API level itself; ControllerApi30 and ControllerApi35
// share this body.
package app.compat.view;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import app.compat.window.WindowController;

public class ControllerBase implements WindowController {
    public final WindowInsetsControllerCompat controller;

    public ControllerBase(Window window, WindowHelper helper) {
        this.controller = new WindowInsetsControllerCompat(window, helper.decorView);
    }

    @Override
    public final void setAppearance(int behavior) {
        controller.setSystemBarsBehavior(behavior);
    }
}
