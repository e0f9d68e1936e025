/*
 * Routes a click to one of seven actions chosen by the integer actionId fixed at construction,
 * casting the stored target to the type that case needs. Each id must therefore be paired with a
 * target of the matching type, or the click throws ClassCastException. Ids 0 through 5 have their
 * own cases, and every other value, negative ones included, falls to the default, which treats the
 * target as a StatefulLayout.
 */
package app.ui;

import android.view.View;

import app.navigation.DrinksSheet;
import app.ui4.PaywallHolder;
import app.ui4.ProgressButtonHolder;
import app.util2.DialogFactory;
import app.util2.NotificationHelper;
import app.views.StatefulLayout;

import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;
import net.dordaren.view.activities.WeightGoalStopListener;

public final class ActionClickListener2 implements View.OnClickListener {
  public final int actionId;
  public final Object target;

  public ActionClickListener2(int actionId, Object target) {
    this.actionId = actionId;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (actionId) {
      case 0: {
        PrivacyPolicyOnboardingStep.PrivacyPolicyNavigationFragment fragment =
                (PrivacyPolicyOnboardingStep.PrivacyPolicyNavigationFragment) target;
        fragment.service.setLoading(true);
        fragment.next();
        break;
      }
      case 1:
        NotificationHelper.showFastingEndedNotification((DebugNotificationsActivity) target);
        break;
      case 2:
        ((GoalDetailsActivity) target).openSettings("header");
        break;
      case 3: {
        WeightGoalSettingsActivity activity = (WeightGoalSettingsActivity) target;
        DialogFactory.buildStopWeightGoalDialog(activity, new WeightGoalStopListener(activity)).show();
        break;
      }
      // Sends result code 3 with false to the sheet reached through the holder's image loader
      // source; NavigationClickListener case 8 sends code 6 through the same path.
      case 4:
        ((DrinksSheet) ((PaywallHolder) target).imageLoader.source).sendResult(3, false);
        break;
      case 5:
        ((ProgressButtonHolder) target).listener.onDismissed();
        break;
      default:
        ((StatefulLayout) target).premiumListener.onPremiumClick();
        break;
    }
  }
}
