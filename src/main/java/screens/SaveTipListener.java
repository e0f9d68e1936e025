package screens;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import net.dordaren.view.activities.FormActivity;

/**
 * A tap on the form's last tip, the one pointing at the save button (kind 0): the tips end.
 */
public final class SaveTipListener implements ActionCallback {
    public final int kind;
    public final FormActivity activity;

    public SaveTipListener(int kind, FormActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ErrorReporter.logEvent("tip_form_save_clicked");
        activity.nextTip();
    }
}
