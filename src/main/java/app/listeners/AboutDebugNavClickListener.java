/*
 * Dispatches one view click to one of eight actions, chosen by the actionId fixed at construction,
 * and casts target to the type that action needs, so the two constructor arguments must be chosen
 * together. Cases 0 and 1 start a new screen from an activity context. Case 2 opens an offer
 * picker whose callback is bound to the same activity. Case 3 returns the selected icon as a
 * result and finishes the screen. The remaining branches forward to an adapter's listener, a
 * callback or an onboarding fragment's back navigation.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui4.TagCardAdapter;
import fasting.onboarding.FastingOnboardingScreen1;
import net.dordaren.view.activities.AboutActivity;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.RemindersIssuesActivity;
import net.dordaren.view.activities.SelectIconActivity;
import net.dordaren.view.activities.purchases.StartFreeTrialActivity;

public final class AboutDebugNavClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 6 falls to the default branch, which
     * needs a FastingOnboardingNavigationFragment target.
     */
    public final int actionId;
    /**
     * If its runtime type does not match what actionId expects, the click throws
     * ClassCastException.
     */
    public final Object target;

    public AboutDebugNavClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0: {
                Context context = (AboutActivity) target;
                context.startActivity(new Intent(context, RemindersIssuesActivity.class));
                return;
            }
            case 1: {
                Context context = (DebugActivity) target;
                context.startActivity(new Intent(context, DebugNotificationsActivity.class));
                return;
            }
            case 2: {
                DebugPlusRelatedActivity activity = (DebugPlusRelatedActivity) target;
                // The activity is both the host of the picker and the object the MultiTypeCallback
                // is built with.
                activity.showOfferPicker(new MultiTypeCallback(0, activity));
                return;
            }
            case 3: {
                SelectIconActivity activity = (SelectIconActivity) target;
                Intent intent = new Intent();
                intent.putExtra("RESULT_ICON_ID", activity.getSelectedIcon());
                // -1 is Activity.RESULT_OK, so the calling screen can read RESULT_ICON_ID from
                // this intent.
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            case 4:
                ((StartFreeTrialActivity) target).finishTrialScreen("start_free_trial_screen_cross", false);
                return;
            case 5:
                ((TagCardAdapter) target).listener.onToggle();
                return;
            case 6:
                ((MultiCallbackListener) target).onAction();
                return;
            default:
                ((FastingOnboardingScreen1.FastingOnboardingNavigationFragment) target).goBack();
                return;
        }
    }
}
