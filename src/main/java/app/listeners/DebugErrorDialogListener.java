/*
 * Shows one of several sample error dialogs on the debug screen, chosen by the index of the tapped
 * list entry; each branch builds a title-and-body message dialog against the held activity and
 * shows it at once.
 */
package app.listeners;

import net.dordaren.R;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import app.util2.DialogFactory;

public final class DebugErrorDialogListener implements dialogs.AppDialog.ListCallback {
    public final DebugDialogsAndToastsActivity activity;

    public DebugErrorDialogListener(DebugDialogsAndToastsActivity debugDialogsAndToastsActivity) {
        this.activity = debugDialogsAndToastsActivity;
    }

    @Override
    public final void onItemSelected(int which) {
        DebugDialogsAndToastsActivity debugDialogsAndToastsActivity = this.activity;
        // Indices 0 to 5 map to fixed title and body pairs in list order; the list shown must keep
        // that order for each entry to open its own dialog.
        if (which == 0) {
            DialogFactory.buildMessageDialog(R.string.service_unavailable_title, R.string.service_unavailable_body, debugDialogsAndToastsActivity).show();
            return;
        }
        if (which == 1) {
            DialogFactory.buildMessageDialog(R.string.meal_recognition_limit_reached, R.string.you_reached_limit_for_today, debugDialogsAndToastsActivity).show();
            return;
        }
        if (which == 2) {
            DialogFactory.buildMessageDialog(R.string.timeout, R.string.ai_features_are_taking_too_long_to_respond_please_try_again_later, debugDialogsAndToastsActivity).show();
            return;
        }
        if (which == 3) {
            DialogFactory.buildMessageDialog(R.string.device_offline, R.string.ai_features_need_internet_connection, debugDialogsAndToastsActivity).show();
        } else if (which == 4) {
            DialogFactory.buildMessageDialog(R.string.food_not_detected, R.string.try_taking_the_picture_from_above, debugDialogsAndToastsActivity).show();
        } else if (which == 5) {
            DialogFactory.buildMessageDialog(R.string.food_not_detected, R.string.describe_food_to_get_more_precise_calculation, debugDialogsAndToastsActivity).show();
        } else {
            DialogFactory.buildMessageDialog(R.string.unable_to_connect, R.string.ai_features_are_not_available_at_the_moment_please_try_again_later, debugDialogsAndToastsActivity).show();
        }
    }
}
