package core.app.ui.activities;

import android.view.View;

import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug dialogs row "rating": opens the app's own store page, as the rating row of
 * DebugDialogsAndToastsActivity does.
 */
public final class RatingDialogClickListener implements View.OnClickListener {
    public final DebugDialogsActivity activity;

    public RatingDialogClickListener(DebugDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new listeners.RatingDialogClickListener(0, activity).onClick(view);
    }
}
