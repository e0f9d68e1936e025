package app.ui;

import androidx.activity.result.ActivityResultCallback;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.listeners.EditFormEntityActivity;
import app.ui4.DrinkEntryController;
import app.util2.DialogFactory;
import dialogs.AppDialog;

/**
 * One small callback object over a single target; the interface method that runs tells the role:
 * a text dialog's confirm button hands the entered text to the target ResultListener, an
 * EditFormEntityActivity redraws once its entity was saved, and a DrinkEntryController redraws
 * its drink sheet when the drink editor it started returns.
 */
public final class ActionHandler implements AppDialog.DialogButtonCallback, Refreshable, ActivityResultCallback {
    public final Object target;

    public ActionHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(AppDialog dialog) {
        // An empty entry is not submitted.
        DialogFactory.submitEnteredText(dialog, false, (ResultListener) target);
    }

    @Override
    public void refresh() {
        ((EditFormEntityActivity) target).refreshViews();
    }

    @Override
    public void onActivityResult(Object result) {
        ((DrinkEntryController) target).refreshSheet();
    }
}
