package screens;

import app.model2.KeyboardHelper;
import net.dordaren.view.activities.FormActivity;

/**
 * Hides the plain form's save button while the keyboard is up, and shows it again 50 ms after the
 * keyboard goes away, once the window has settled.
 */
public final class KeyboardStateCallback implements KeyboardHelper.KeyboardListener {
    public final FormActivity activity;

    public KeyboardStateCallback(FormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            activity.fabController.hide();
        } else {
            activity.uiHandler.postDelayed(activity.fabController::show, 50L);
        }
    }
}
