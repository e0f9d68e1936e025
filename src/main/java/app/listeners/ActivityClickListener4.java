/*
 * Turns a click into one of seven actions, chosen by type, on a target whose class must match that
 * type: saving a new goal or handing it to lifecycleHelper, opening the expired-purchase screen,
 * showing a start-date calendar, checking a reminder option, launching the weight goal screen,
 * going back, or toggling a meal entry's favorite flag. The target is cast inside each branch, so
 * a mismatched pair fails with ClassCastException only when the view is clicked. The favorite
 * branch reads the row's selected flag, sends it to the view model, then either removes the row or
 * replaces it with a flipped copy.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.analytics.ErrorReporter;
import app.stats.detail.ReportsDetailActivity;
import app.ui3.MealHistoryAdapter;
import app.ui4.EntryDetailsSection;
import app.util2.DialogFactory;
import app.util2.ScreenNavigator;
import java.time.LocalDate;
import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.GoalSettingsActivity;
import net.dordaren.view.activities.MealHistoryActivity;
import net.dordaren.view.activities.RemindersActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.activities.WeightPickerActivity;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;
import ui.binding.EmptyListScreenBinding;

public final class ActivityClickListener4 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 5 have their own cases and every other value falls to
     * the meal-favorite branch.
     */
    public final int type;
    /**
     * Cast to a different class in each branch: an activity for 0 to 5, an EntryDetailsSection for
     * any other type.
     */
    public final Object target;

    public ActivityClickListener4(int type, Object target) {
        this.type = type;
        this.target = target;

    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;

        switch (type) {
            case 0 -> {
                var activity = (CreateNewGoalActivity) target;

                // With reminders enabled the click goes to lifecycleHelper.request with a
                // CreateNewGoalListener; only with reminders off is saveGoal called here.
                if (activity.goalDescription.getCommonDescription().isAreRemindersEnabled())
                    activity.lifecycleHelper.request(new CreateNewGoalListener(activity));
                else
                    activity.saveGoal();
            }

            case 1 -> {
                var activity = (DebugPlusRelatedActivity) target;

                int i = DebugPlusRelatedActivity.defaultOfferIndex;

                // The expiry passed on is three days after today, so a click on a Monday gives the
                // following Thursday.
                LocalDate dataWhatever = LocalDate.now();
                dataWhatever = dataWhatever.plusDays(3);

                ScreenNavigator.openPurchaseExpired(
                    activity,
                    new PurchaseExpiredActivity.ExpiredPurchaseData(1, dataWhatever),
                    "expiring_soon_screen"
                );
            }

            case 2 -> {
                var activity = (GoalSettingsActivity) target;

                // Opens at the goal's start date with the week start taken from reminder settings;
                // PickerAndSettingsCallbacks kind 3 gets the activity for the dialog's callbacks.
                var dialog = DialogFactory.buildCalendarDialog(
                    activity,
                    activity.goal.getStartDate(),
                    activity.reminderSettings.getFirstDayOfWeek2(),
                    new com.google.gson.internal.PickerAndSettingsCallbacks(3, activity)
                );

                // The dialog's own toString is used as the fragment tag.
                dialog.show(activity.getSupportFragmentManager(), dialog.toString());

                ErrorReporter.logEvent("goal_settings_start_date_clicked");
            }

            case 3 -> {
                var activity = (RemindersActivity) target;

                int that = RemindersActivity.NONE;

                ((EmptyListScreenBinding) activity.binding).section2.checkable.setChecked(true);
            }

            case 4 -> {
                var activity = (WeightPickerActivity) target;

                // Started through resultLauncher rather than startActivity, so the launcher's
                // registered callback receives what the new goal screen returns.
                activity.resultLauncher.launch(new Intent(
                    activity,
                    WeightNewGoalActivity.class
                ));

                ErrorReporter.logEvent("weight_picker_create_goal_clicked");
            }

            case 5 -> {
                var activity = (ReportsDetailActivity) target;

                int time = ReportsDetailActivity.ZERO;

                activity.onBackPressed();
            }

            default -> {
                // Any type other than 0 to 5 toggles the favorite state of the selected meal
                // entry. Nothing happens when none is selected.
                var section = (EntryDetailsSection) target;

                var selectedItem = section.data;

                // With no selected entry the click does nothing.
                if (selectedItem != null) {
                    var listener = (MealHistoryCallbacks) section.listener;

                    long id = ((EntryDetailsSection.EntryDetailsModel) selectedItem).id;

                    boolean meal = false;

                    MealHistoryActivity activity = listener.activity;

                    var items = activity.adapter.items;

                    // Reads the selected flag of the first row with the same id; if no row
                    // matches, the state stays false.
                    for (var step : items) {
                        if (step.id != id) {
                            continue;
                        }

                        meal = step.selected;

                        break;
                    }

                    boolean favorite = meal;
                    var id2 = id;

                    ErrorReporter.logEvent("meal_history_favorite_toggled");

                    // The old state is passed here, not the new one; the non-filtered list then
                    // shows the row with !favorite.
                    activity.viewModel.setFilter(favorite, id2);

                    // Only the first row with this id is removed, and updateEmptyText runs after
                    // the removal so it sees the shortened list.
                    if (activity.favoritesOnly) {
                        var adapter = activity.adapter;

                        // In the favorites-only list an unfavorited item disappears.
                        for (int i = 0; i < adapter.items.size(); i++) {
                            if (adapter.items.get(i).id == id) {
                                adapter.items.remove(i);
                                adapter.notifyItemRemoved(i);
                                break;
                            }
                        }

                        activity.updateEmptyText();

                        return;
                    }

                    var adapter = activity.adapter;

                    for (int i = 0; i < adapter.items.size(); i++) {
                        if (adapter.items.get(i).id == id) {
                            var item = adapter.items.get(i);

                            // Builds a new model that copies every field but the flag; a row whose
                            // selected flag is true is sent as setFilter(true, id) and becomes
                            // false.
                            adapter.items.set(i, new EntryDetailsSection.EntryDetailsModel(
                                item.id,
                                item.name,
                                item.color,
                                item.description,
                                item.score,
                                !favorite,
                                item.values
                            ));

                            // PAYLOAD_CHANGE lets the adapter rebind just that row, and the return
                            // stops after the first match.
                            adapter.notifyItemChanged(i, MealHistoryAdapter.PAYLOAD_CHANGE);

                            return;
                        }
                    }
                }
            }
        }
    }
}
