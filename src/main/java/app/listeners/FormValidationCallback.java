/*
 * Reacts to keyboard visibility on a FormActivity. When the keyboard shows, the floating action
 * button is hidden at once. When it hides, a HoverExitRunnable of kind 0 holding this callback is
 * posted to the UI handler with a 50 ms delay.
 */
package app.listeners;

import app.model2.KeyboardHelper;

import net.dordaren.view.activities.FormActivity;

public final class FormValidationCallback implements KeyboardHelper.KeyboardListener {
    public final FormActivity activity;

    public FormValidationCallback(FormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        FormActivity formActivity = activity;
        if (visible) {
            formActivity.fabController.hide();
        } else {
            formActivity.uiHandler.postDelayed(new HoverExitRunnable(0, this), 50);
        }
    }
}
