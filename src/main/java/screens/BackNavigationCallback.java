package screens;

import app.callback.ActionCallback;
import app.ui2.ResultCallback;
import app.util2.DialogFactory;
import net.dordaren.view.activities.FormActivity;

/**
 * Answers the form presenter's exit check on a back press. When the presenter asks for it, or
 * when the form holds input or a photo, the discard dialog asks first and its confirm button runs
 * the back action; otherwise the back action runs at once.
 */
public final class BackNavigationCallback implements ResultCallback<Boolean>, ActionCallback {
    public final FormActivity activity;
    public final Runnable backAction;

    public BackNavigationCallback(FormActivity activity, Runnable backAction) {
        this.activity = activity;
        this.backAction = backAction;
    }

    @Override
    public void onResult(Boolean confirm) {
        if (Boolean.TRUE.equals(confirm) || activity.hasChanges()) {
            // Kept as the form's active dialog, so that onStop dismisses it.
            activity.activeDialog = DialogFactory.buildDiscardChangesDialog(activity, this);
            activity.activeDialog.show();
            return;
        }
        backAction.run();
    }

    /**
     * The discard dialog's confirm button.
     */
    @Override
    public void onAction() {
        backAction.run();
    }
}
