/*
 * Handles four click actions by type: opening calories goal settings through a result launcher,
 * selecting form card 1, opening fasting days from an empty section, and opening PIN lock setup
 * from the More screen with an analytics event. Type 3 and any higher value take the last branch.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import net.dordaren.view.activities.CaloriesGoalDetailActivity;
import net.dordaren.view.activities.CaloriesGoalSettingsActivity;
import net.dordaren.view.activities.PinLockSetupActivity;

import app.analytics.ErrorReporter;
import app.journal.MoreFragment;
import app.ui3.ItemListAdapter;
import app.ui4.EmptySection;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SettingsClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                CaloriesGoalDetailActivity activity = (CaloriesGoalDetailActivity) target;
                int i = CaloriesGoalDetailActivity.DEFAULT_REQUEST_CODE;
                // The screen is started through goalSettingsLauncher rather than startActivity, so
                // its result goes to that launcher's callback.
                activity.goalSettingsLauncher.launch(new Intent(activity, CaloriesGoalSettingsActivity.class));
                break;

            case 1:
                ((ItemListAdapter.FormCardsListener) target).onItemSelected(1);
                break;

            case 2:
                ((EmptySection) target).emptyListener.openFastingDays();
                break;

            default:
                MoreFragment moreFragment = (MoreFragment) target;
                moreFragment.startActivity(new Intent(moreFragment.requireActivity(), PinLockSetupActivity.class));
                ErrorReporter.logEvent("more_pin_lock_clicked");
                break;
        }
    }
}
