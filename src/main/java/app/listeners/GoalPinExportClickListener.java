/*
 * Sends a click to one of four actions picked by actionId, casting target to the type each needs.
 * The actions are a goal deletion dialog, the purchase screen opened from PIN lock setup, a null
 * result sent from a drinks sheet, and the More screen's export handling.
 */
package app.listeners;

import android.view.View;

import app.analytics.ErrorReporter;
import app.journal.MoreFragment;
import app.navigation.DrinksSheet;
import app.ui4.DateTimeSection;
import app.util2.DialogFactory;
import app.util2.ScreenNavigator;
import app.ui.ClickHandler;
import goals.GoalEditCallback;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.PinLockSetupActivity;

public final class GoalPinExportClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public GoalPinExportClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0: {
                GoalDetailsActivity activity = (GoalDetailsActivity) target;
                // The goal comes from goalBadge, and the GoalEditCallback and the ClickHandler
                // with id 2 are both bound to this same activity.
                DialogFactory.buildDeleteGoalDialog(activity, activity.goalBadge.getGoal(), new GoalEditCallback(activity), new ClickHandler(2, activity)).show();
                return;
            }
            case 1:
                ScreenNavigator.openPurchaseDefault((PinLockSetupActivity) target, "pin_lock_primary_button");
                return;
            case 2:
                ((DrinksSheet) ((DateTimeSection) target).listener.owner.imageLoader.source).sendResult(null, true);
                return;
            default: {
                MoreFragment fragment = (MoreFragment) target;
                // The weight data is cleared before the progress display is refreshed, so the
                // display shows the cleared state; the click is logged afterwards.
                fragment.exportManager.clearWeightData();
                fragment.updateExportProgress();
                ErrorReporter.logEvent("more_export_data_clicked");
                return;
            }
        }
    }
}
