/*
 * Moves goal settings kept in app preferences into stored Goal records. onHide checks three
 * migration flags and, for each flag that is set, runs the water, weight or calories migration. It
 * passes each one a Refreshable that clears that flag when the migration finishes. Each migration
 * reads the old preference values and saves a Goal when they are usable. Otherwise it removes the
 * old keys and calls the refreshable directly. The three migrations run independently and may
 * finish in any order.
 */
package app.core2;

import android.content.Context;

import java.time.LocalDate;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.goals.GoalObjective;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.WaterEntry;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalConfiguration;

/**
 * The contract's method names don't describe the work done here: onReady migrates calories,
 * setListener migrates weight and postRestore migrates water.
 */
public class GoalSetupHelper implements DrinkPickerContract {
    public final Context context;

    public GoalSetupHelper(Context context) {
        this.context = context;
    }

    @Override
    public final void onHide() {
        // Each flag is tested on its own, so any subset of the migrations can start. A flag is
        // cleared only when its migration calls back, so a migration that never completes runs
        // again on the next onHide.
        if (AppPreferences.read(AppPreferences.isWaterGoalMigrationNeeded).booleanValue()) {
            postRestore(new ResetWaterGoalFlag());
        }
        if (AppPreferences.read(AppPreferences.isWeightGoalMigrationNeeded).booleanValue()) {
            setListener(new ResetWeightGoalFlag());
        }
        if (AppPreferences.read(AppPreferences.isCaloriesGoalMigrationNeeded).booleanValue()) {
            onReady(new ResetNumberGoalFlag());
        }
    }

    @Override
    public final void onReady(final Refreshable refreshable) {
        AppPreferences.PrefKey<Integer> prefKey = AppPreferences.caloriesGoal;
        Integer num = AppPreferences.read(prefKey);
        // A null value and -1 are both treated as no target. In either case the key is removed and
        // the refreshable runs at once.
        if (num != null && -1 != num.intValue()) {
            // The stored target becomes the calories goal; the old key goes once it is saved.
            Modules.get(GoalsRepository.class).updateGoalValue(this.context, num.floatValue(), () -> {
                AppPreferences.remove(AppPreferences.caloriesGoal);
                refreshable.refresh();
            });
            return;
        }
        AppPreferences.remove(prefKey);
        refreshable.refresh();
    }

    /**
     * Shared end of the weight migration: removes both weight-target keys, reloads weight history
     * through WeightService, then calls the refreshable.
     */
    public final void clearWeightGoal(Refreshable refreshable) {
        AppPreferences.remove(AppPreferences.isTargetWeightEnabled);
        AppPreferences.remove(AppPreferences.weightTargetValue);
        Modules.get(WeightService.class).loadWeightHistory();
        refreshable.refresh();
    }

    @Override
    public final void setListener(final Refreshable refreshable) {
        if (!AppPreferences.read(AppPreferences.isTargetWeightEnabled).booleanValue()) {
            clearWeightGoal(refreshable);
            return;
        }
        final float floatValue = AppPreferences.read(AppPreferences.weightTargetValue).floatValue();
        // A stored -1 is handled like a disabled target, so no goal is made.
        if (-1.0f == floatValue) {
            clearWeightGoal(refreshable);
        } else {
            // The goal starts from the most recent weight entry. Without one, nothing is saved and
            // the old keys are just cleared.
            getDataRequests().loadLatestWeightEntry(new ResultListener() {
                @Override
                public final void onResult(Object obj) {
                    WeightEntry weightEntry = (WeightEntry) obj;
                    GoalSetupHelper goalSetupHelper = GoalSetupHelper.this;
                    if (weightEntry != null) {
                        float weight = weightEntry.getWeight();
                        // GoalObjective picks the objective from the latest weight and the stored
                        // target.
                        GoalObjective fromWeightChange = GoalObjective.getGoalObjectiveFromWeightChange(weight, floatValue);
                        // The start value is the latest weight, the target is the stored value and
                        // the start date is today.
                        Goal goal = new Goal(fromWeightChange, weightEntry.getWeight(), -1.0f == floatValue ? 0.0f : floatValue, 0.0f, 1,
                                LocalDate.now(), GoalConfiguration.WEIGHT, null);
                        // Once the goal is saved the old target keys go.
                        goalSetupHelper.getDataRequests().saveGoal(goal, () -> goalSetupHelper.clearWeightGoal(refreshable));
                        return;
                    }
                    goalSetupHelper.clearWeightGoal(refreshable);
                }
            });
        }
    }

    @Override
    public final void postRestore(final Refreshable refreshable) {
        AppPreferences.PrefKey<Boolean> prefKey = AppPreferences.isWaterTrackingEnabled;
        // With water tracking off, both water keys are removed and the reminder is cleared through
        // ReminderSettingsView; no goal is made.
        if (!AppPreferences.read(prefKey).booleanValue()) {
            AppPreferences.remove(prefKey);
            AppPreferences.remove(AppPreferences.waterDailyGoalVolume);
            Modules.get(ReminderSettingsView.class).clearReminder();
            refreshable.refresh();
            return;
        }
        final float floatValue = AppPreferences.read(AppPreferences.waterDailyGoalVolume).floatValue();
        // The result of getTagGroupsOrdered is used as a WaterEntry. A null result dates the goal
        // from today; otherwise it is dated from that entry's date.
        getDataRequests().getDefaultRequests().getTagGroupsOrdered(new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                WaterEntry waterEntry = (WaterEntry) obj;
                LocalDate startDate = waterEntry == null ? LocalDate.now() : waterEntry.date;
                // The daily volume becomes the target, with a start value of zero.
                Goal goal = new Goal(GoalObjective.WATER, 0.0f, floatValue, 0.0f, 1, startDate, GoalConfiguration.WATER, null);
                GoalSetupHelper.this.getDataRequests().saveGoal(goal, new ResetAndRunCallback(refreshable));
            }
        });
    }
}
