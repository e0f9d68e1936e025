/*
 * Routes a click to one of ten navigation or debug actions chosen by the integer mainNavigationId
 * fixed at construction, casting the stored controller to the type each case expects. A mismatched
 * id and controller throw ClassCastException on click. Ids 0 through 8 have their own cases, and
 * every other value falls to the default, which treats the controller as a ProgressButtonHolder.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.listeners.EditFormEntityActivity;
import app.listeners.NotificationOverviewListener;
import app.listeners.WeightEntriesCallback;
import app.navigation.DrinksSheet;
import app.ui3.ItemListAdapter;
import app.ui4.PaywallHolder;
import app.ui4.ProgressButtonHolder;
import app.util2.NotificationHelper;

import java.time.LocalTime;

import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.CaloriesGoalDetailActivity;
import net.dordaren.view.activities.CaloriesGoalSettingsActivity;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.NotificationOverviewActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;

public final class NavigationClickListener implements View.OnClickListener {
  public final int mainNavigationId;
  public final Object controller;

  public NavigationClickListener(int mainNavigationId, Object controller) {
    this.mainNavigationId = mainNavigationId;
    this.controller = controller;
  }

  @Override
  public final void onClick(View v) {
    switch (mainNavigationId) {
      case 0:
        ((MotivationOnboardingStep.MotivationNavigationFragment) controller).next();
        break;
      case 1: {
        CaloriesGoalDetailActivity activity = (CaloriesGoalDetailActivity) controller;
        activity.goalSettingsLauncher.launch(new Intent(activity, CaloriesGoalSettingsActivity.class));
        break;
      }
      case 2:
        // The debug notification is shown with a fixed time of 08:00.
        NotificationHelper.showFastingInProgressNotification(
                (DebugNotificationsActivity) controller, LocalTime.of(8, 0));
        break;
      case 3:
        ((EditFormEntityActivity) controller).finishWithResult();
        break;
      // Opens goal settings with the same "header" argument as ActionClickListener2 case 2.
      case 4:
        ((GoalDetailsActivity) controller).openSettings("header");
        break;
      case 5: {
        NotificationOverviewActivity activity = (NotificationOverviewActivity) controller;
        activity.lifecycleHelper.request(new NotificationOverviewListener(activity));
        break;
      }
      case 6: {
        WeightGoalSettingsActivity activity = (WeightGoalSettingsActivity) controller;
        // Loads WeightEntry records through the activity's repository and hands them to a callback
        // bound to the activity.
        activity.goalRepository.loadEntities(WeightEntry.class, new WeightEntriesCallback(activity));
        break;
      }
      // Always selects item index 0.
      case 7:
        ((ItemListAdapter.FormCardsListener) controller).onItemSelected(0);
        break;
      // Sends result code 6 with false through the same path that ActionClickListener2 case 4 uses
      // for code 3.
      case 8:
        ((DrinksSheet) ((PaywallHolder) controller).imageLoader.source).sendResult(6, false);
        break;
      default:
        ((ProgressButtonHolder) controller).listener.onRestoreClicked();
    }
  }
}
