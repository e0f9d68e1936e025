/*
 * Runs the settings screen for a weight goal, with items for current, target and start weight,
 * reminders and stopping the goal. onRefresh loads GoalProgress2 stats from WeightService, and
 * inside that callback it stores them in goalSettings and fills the item descriptions. The same
 * callback also loads the latest weight entry and saves the start weight. If the target is reached
 * while the goal is active, the screen finishes with result 103. Going back reloads the stats and
 * returns the goal under GOAL with RESULT_OK. Service registration follows resume and pause, and
 * onRefresh runs on every resume.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import anonymization.Refreshable;
import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.WeightService;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.listeners.GoalSettingsCallbacks2;
import app.listeners.MultiListener;
import app.listeners.PinProtectedActivity;
import app.listeners.ResultCallback3;
import app.listeners.SettingsCallbacks;
import app.listeners.WeightEntryResultCallback;
import app.listeners.WeightEntryResultHandler;
import app.model2.Unit;
import org.parceler.Parcels;
import app.ui.GoalActionClickListener;
import app.ui.NavigationClickListener;
import app.ui.OnboardingNavClickListener;
import app.ui.ReminderClickListener;
import app.ui.ActionClickListener2;
import app.ui.binding.UtilsHelper;
import app.ui4.FloatPickerViewModel;
import app.util2.LocaleUtils;
import app.util2.MenuItemStyler;
import java.time.LocalDate;
import java.util.Locale;
import net.dordaren.R;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import ui.binding.MenuScreenBinding2;

public class WeightGoalSettingsActivity extends PinProtectedActivity implements Refreshable
{
    /**
     * Last stats delivered to the onRefresh callback; null until the first loadWeightStats result
     * arrives.
     */
    public GoalProgress2 goalSettings;
    public WeightService descriptionProvider;
    public DataRequests goalRepository;
    public Unit unitFormatter;
    /**
     * Two picker view models, bound to the current_weight and target_weight keys, each reporting
     * to a different callback object tied to this activity.
     */
    public FloatPickerViewModel currentWeightPref;
    public FloatPickerViewModel targetWeightPref;

    @Override
    public final String getScreenName()
    {
        return "WeightGoalSettingsActivity";
    }

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.descriptionProvider = Modules.get(WeightService.class);
        this.goalRepository = Modules.get(DataRequests.class);
        UnitsModule unitModule = Modules.get(UnitsModule.class);

        this.unitFormatter = unitModule.getWeightUnit();
        this.currentWeightPref = new FloatPickerViewModel(this,
                "current_weight", new GoalSettingsCallbacks2(this));

        this.targetWeightPref = new FloatPickerViewModel(this,
                "target_weight", new SettingsCallbacks(this));

        ((MenuScreenBinding2) binding).remindersItem.setOnClickListener(new ReminderClickListener(2, this));
        ((MenuScreenBinding2) binding).item1.setOnClickListener(new GoalActionClickListener(4, this));
        ((MenuScreenBinding2) binding).targetWeightItem.setOnClickListener(new OnboardingNavClickListener(2, this));
        ((MenuScreenBinding2) binding).stopGoalItem.setOnClickListener(new ActionClickListener2(3, this));
        ((MenuScreenBinding2) binding).item3.setOnClickListener(new NavigationClickListener(6, this));
        ((MenuScreenBinding2) binding).header.setBackClickListener(new MultiListener(4, this));
    }

    @Override
    public final void onPause()
    {
        // These unregister calls pair with the register calls in onResume, so both registrations
        // last only while the screen is resumed.
        descriptionProvider.unregister(this);
        goalRepository.unregister(this);

        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // onRefresh runs before registering, so the stats load once on every resume even if no
        // service reports a change.
        onRefresh();

        this.descriptionProvider.register(this);
        this.goalRepository.register(this);

        MenuItemStyler.addBottomDividers(((MenuScreenBinding2) binding).container);
    }

    @Override
    public final void onRefresh()
    {
        // Every UI update sits inside this callback, so nothing below runs until WeightService
        // delivers a GoalProgress2.
        this.descriptionProvider.loadWeightStats(new ResultListener()
        {
            @Override
            public final void onResult(Object result)
            {
                net.dordaren.view.activities.WeightGoalSettingsActivity.this.goalSettings = (GoalProgress2) result;
                ((MenuScreenBinding2) binding).remindersItem.setDescription(descriptionProvider.getReminderText(net.dordaren.view.activities.WeightGoalSettingsActivity.this));
                ((MenuScreenBinding2) binding).item1.setEnabled(false);

                // item1 is disabled just before the latest weight entry is requested through a
                // WeightEntryResultCallback.
                goalRepository.loadLatestWeightEntry(new WeightEntryResultCallback(net.dordaren.view.activities.WeightGoalSettingsActivity.this));

                // -1.0f marks an unset value in GoalProgress2. The target description is filled
                // only when a goal exists and the target is not -1.0f; each other case is logged
                // instead.
                if (goalSettings.hasGoal)
                {
                    if (-1.0f != goalSettings.targetValue)
                    {
                        String targetText;
                        if (-1.0f != goalSettings.targetValue)
                        {
                            UnitsModule unitModule = Modules.get(UnitsModule.class);
                            Unit formatter = unitModule.getWeightUnit();
                            Locale locale = LocaleUtils.getLocale();

                            // The unit and locale are fetched here at callback time rather than
                            // from the unitFormatter field, and formatWithUnit renders targetValue
                            // with that unit for that locale.
                            targetText = formatter.formatWithUnit(
                                    goalSettings.targetValue, net.dordaren.view.activities.WeightGoalSettingsActivity.this, locale);
                        }
                        else
                        {
                            targetText = "";
                        }

                        ((MenuScreenBinding2) binding).targetWeightItem.setDescription(targetText);
                    }
                    else
                    {
                        com.google.gson.internal.ErrorLogger.log("Target weight is not defined. Should not happen!");
                    }
                }
                else
                {
                    com.google.gson.internal.ErrorLogger.log("Weight tracking is not enabled. Should not happen!");
                }

                // A reached target on an active goal sets result 103 and finishes. finish does not
                // leave the callback, so the start-weight steps below still run.
                if (goalSettings.isTargetReached && goalSettings.isActive)
                {
                    net.dordaren.view.activities.WeightGoalSettingsActivity.this.setResult(103);
                    net.dordaren.view.activities.WeightGoalSettingsActivity.this.finish();
                }

                if (goalSettings.hasGoal)
                {
                    float startValue = goalSettings.startValue;
                    LocalDate startDate = goalSettings.startDate;

                    // The start weight is saved only when the value is not -1.0f and a start date
                    // exists. ResultCallback3 carries that date, and a second latest-entry load
                    // follows with a WeightEntryResultHandler.
                    if (-1.0f != startValue && startDate != null)
                    {
                        goalRepository.saveStartWeight(
                                new ResultCallback3(1, net.dordaren.view.activities.WeightGoalSettingsActivity.this, startDate));

                        goalRepository.loadLatestWeightEntry(new WeightEntryResultHandler());
                    }
                    else
                    {
                        com.google.gson.internal.ErrorLogger.log("Start weight is not defined. Should not happen!");
                    }
                }
                else
                {
                    com.google.gson.internal.ErrorLogger.log("Start tracking is not enabled. Should not happen!");
                }
            }
        });
    }

    @Override
    public final void onBackPressed()
    {
        // Back is intercepted without calling super: the screen closes only once the stats load.
        // It then returns RESULT_OK (-1) with the stats' goal wrapped by Parcels under GOAL.
        descriptionProvider.loadWeightStats(new ResultListener()
        {
            @Override
            public final void onResult(Object result)
            {
                GoalProgress2 stats = (GoalProgress2) result;

                Intent data = new Intent();
                data.putExtra("GOAL",
                        Parcels.wrap(stats.goal));

                net.dordaren.view.activities.WeightGoalSettingsActivity.this.setResult(-1, data);

                finish();
            }
        });
    }

    @Override
    public final ViewBinding createBinding()
    {
        View view = getLayoutInflater().inflate(R.layout.activity_weight_goal_settings, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.container;
        // Presence chain in the same style as the other screens; all seven views found here are
        // kept in MenuScreenBinding2 along with the root.
        LinearLayout container = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.container);
        if (container != null)
        {
            missingId = R.id.header;
            HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
            if (header != null)
            {
                missingId = R.id.item_current_weight;
                MenuItemView currentWeightItem = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_current_weight);
                if (currentWeightItem != null)
                {
                    missingId = R.id.item_reminders;
                    MenuItemView remindersItem = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_reminders);
                    if (remindersItem != null)
                    {
                        missingId = R.id.item_start_weight;
                        MenuItemView startWeightItem = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_start_weight);
                        if (startWeightItem != null)
                        {
                            missingId = R.id.item_stop_goal;
                            MenuItemView stopGoalItem = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_stop_goal);
                            if (stopGoalItem != null)
                            {
                                missingId = R.id.item_target_weight;
                                MenuItemView targetWeightItem = (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                        R.id.item_target_weight);
                                if (targetWeightItem != null)
                                {
                                    return new MenuScreenBinding2((RelativeLayout) view, container, header, currentWeightItem,
                                            remindersItem, startWeightItem, stopGoalItem, targetWeightItem);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception names the first view that was not found, by full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
