/*
 * Shows and edits the daily water goal, supplying MeasureUnitActivity with the menu items it needs
 * from the inflated ItemWaterGoalMenuBinding and with the amount to display. The amount is the
 * value of the GoalProgress cached in weightEntry when that entry is above goal; otherwise it is
 * subscriptionManager's stored target, and edits are written back through setTarget. onResume
 * loads the entry and registers this activity with subscriptionManager and unitPreferences, and
 * onPause unregisters it from both. Each change notification reloads the entry and refreshes the
 * item descriptions. Back navigation waits for a fresh entry and returns its goal as the activity
 * result.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.analytics.ErrorReporter;
import bindings.ItemWaterGoalMenuBinding;
import app.callback.ResultListener;
import app.model2.Unit;
import app.anonymization.DataChangeListener;
import org.parceler.Parcels;
import app.listeners.MeasureUnitActivity;
import app.listeners.MultiActionHandler;
import app.listeners.ScreenNavigationClickListener;
import app.listeners.SettingsClickListener3;

import net.dordaren.R;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public class WaterGoalSettingsActivity extends MeasureUnitActivity implements DataChangeListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Latest GoalProgress delivered by loadEntries. It is written only from the onDataChanged
     * callback, so it is null until the first load completes.
     */
    public GoalProgress weightEntry;

    @Override
    public final LinearLayout getContentLayout() {
        return ((ItemWaterGoalMenuBinding) this.binding).container;
    }

    @Override
    public final MenuItemView getMeasureMenuItem() {
        return ((ItemWaterGoalMenuBinding) this.binding).itemDailyGoal;
    }

    @Override
    public final float getAmount() {
        GoalProgress goalProgress = this.weightEntry;
        // weightEntry stays null until the first loadEntries callback arrives, and it may hold an
        // entry whose isAboveGoal is false. In both cases the stored target from subscriptionManager is
        // shown instead.
        if (goalProgress == null || !goalProgress.isAboveGoal) {
            return this.subscriptionManager.getTarget();
        }
        // Reached only for a non-null entry flagged above goal, whose own value then replaces the
        // stored target.
        return goalProgress.value;
    }

    @Override
    public final MenuItemView getOptionalMenuItem() {
        return ((ItemWaterGoalMenuBinding) this.binding).itemList;
    }

    @Override
    public final MenuItemView getGoalMenuItem() {
        return ((ItemWaterGoalMenuBinding) this.binding).itemReminders;
    }

    @Override
    public final void setupClickListeners() {
        // The base listeners are set first; the stop-tracking and units rows then get their own
        // handlers, both given this activity.
        super.setupClickListeners();
        ((ItemWaterGoalMenuBinding) this.binding).itemStopTracking.setOnClickListener(new ScreenNavigationClickListener(3, this));
        ((ItemWaterGoalMenuBinding) this.binding).itemUnits.setOnClickListener(new SettingsClickListener3(4, this));
    }

    @Override
    public final void applyAmount(float goal) {
        // Only the target in subscriptionManager changes here. weightEntry is left as it was, so
        // getAmount keeps returning an above-goal entry's value until a later loadEntries result
        // replaces it.
        ErrorReporter.logEvent("water_daily_goal_changed");
        this.subscriptionManager.setTarget(goal);
    }

    @Override
    public final void onDataChanged() {
        // The load is asynchronous. The callback replaces weightEntry with whatever result arrives
        // and only then refreshes the descriptions, so the screen keeps showing the older amount
        // in between.
        this.subscriptionManager.loadEntries(new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                WaterGoalSettingsActivity.this.weightEntry = (GoalProgress) obj;
                WaterGoalSettingsActivity.this.updateDescriptions();
            }
        });
    }

    @Override
    public final void updateDescriptions() {
        super.updateDescriptions();
        // This runs after the base refresh, so the units row's description set here is the last
        // one applied: the display name of the current default unit.
        Unit defaultUnit = this.unitPreferences.getDefaultUnit();
        MenuItemView menuItemView = ((ItemWaterGoalMenuBinding) this.binding).itemUnits;
        String string = getString(defaultUnit.nameRes);
        menuItemView.setDescription(string);
    }

    @Override
    public final void onBackPressed() {
        // The back press is not passed to super. The screen closes only when loadEntries answers,
        // returning RESULT_OK (-1) with the entry's goal wrapped by Parceler under the GOAL extra.
        this.subscriptionManager.loadEntries(new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                GoalProgress goalProgress = (GoalProgress) obj;
                Intent intent = new Intent();
                intent.putExtra("GOAL", Parcels.wrap(goalProgress.goal));
                WaterGoalSettingsActivity waterGoalSettingsActivity = WaterGoalSettingsActivity.this;
                waterGoalSettingsActivity.setResult(-1, intent);
                waterGoalSettingsActivity.finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The header back arrow is wired after super.onCreate, and this class reads binding only
        // after that call.
        super.onCreate(bundle);
        ((ItemWaterGoalMenuBinding) this.binding).header.setBackClickListener(new MultiActionHandler(1, this));
    }

    @Override
    public final void onPause() {
        // Listeners are removed before super.onPause, mirroring onResume, which registers with the
        // same two objects.
        this.subscriptionManager.unregister(this);
        this.unitPreferences.unregister(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The entry is reloaded on every resume, before this activity registers with
        // subscriptionManager and unitPreferences.
        onDataChanged();
        this.subscriptionManager.register(this);
        this.unitPreferences.register(this);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates without a parent and checks each required child in turn. id is set before each
        // lookup, so when a lookup returns null the nested checks fall through holding that view's
        // ID.
        View inflate = getLayoutInflater().inflate(R.layout.activity_water_goal_settings, null, false);
        int id = R.id.container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.container);
        if (linearLayout != null) {
            id = R.id.header;
            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(inflate, R.id.header);
            if (headerView != null) {
                id = R.id.item_daily_goal;
                MenuItemView menuItemView = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_daily_goal);
                if (menuItemView != null) {
                    id = R.id.item_list;
                    MenuItemView menuItemView2 = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_list);
                    if (menuItemView2 != null) {
                        id = R.id.item_reminders;
                        MenuItemView menuItemView3 = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_reminders);
                        if (menuItemView3 != null) {
                            id = R.id.item_stop_tracking;
                            MenuItemView menuItemView4 = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_stop_tracking);
                            if (menuItemView4 != null) {
                                id = R.id.item_units;
                                MenuItemView menuItemView5 = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_units);
                                if (menuItemView5 != null) {
                                    // The root is cast to RelativeLayout, and all six looked-up
                                    // views are passed in.
                                    return new ItemWaterGoalMenuBinding((RelativeLayout) inflate, linearLayout, headerView, menuItemView, menuItemView2, menuItemView3, menuItemView4, menuItemView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the first missing view by its resource name; for example, a layout lacking
        // item_units yields a message ending in that resource's full name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return "WaterGoalSettingsActivity";
    }
}
