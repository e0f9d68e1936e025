/*
 * Shows the calories goal settings screen. Its header title follows the energy unit, and it
 * reloads the goal each time it refreshes. From onResume to onPause the screen is registered with
 * the goals repository and the units module, and their onRefresh callbacks re-run refreshTitle.
 * The back action loads the goal again and finishes with it as the result, so the caller gets the
 * saved state.
 */
package net.dordaren.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ui.binding.MenuHeaderTextBinding;
import app.callback.ResultListener;
import app.di2.Modules;
import app.di2.UnitsModule;
import ui.ScreenCallbacks;
import anonymization.Refreshable;
import org.parceler.Parcels;
import app.core2.GoalsRepository;
import app.listeners.ActivityClickListener2;
import app.listeners.GoalClickListener2;
import app.listeners.GoalResultCallback;
import app.listeners.MultiClickListener2;
import app.listeners.PinProtectedActivity;
import app.model2.Unit;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public class CaloriesGoalSettingsActivity extends PinProtectedActivity implements Refreshable {

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Taken from Modules in onCreate; used for loading the goal and, while the screen is resumed,
     * for refresh callbacks.
     */
    public GoalsRepository goalSettingsRepository;
    /**
     * Supplies the energy unit for the header title; registered and unregistered together with the
     * repository.
     */
    public UnitsModule userSettings;

    @Override
    public final String getScreenName() {
        return "CaloriesGoalSettingsActivity";
    }

    /**
     * Kilocalories select number_scale_calories and any other unit selects kilojoules; then the
     * goal is loaded again, with GoalResultCallback receiving it.
     */
    public final void refreshTitle() {
        ((MenuHeaderTextBinding) binding).header.setTitle(
                Unit.KILO_CALORIES.equals(userSettings.getEnergyUnit()) ? net.dordaren.R.string.number_scale_calories
                        : net.dordaren.R.string.kilojoules);
        goalSettingsRepository.loadGoal(new GoalResultCallback(0, this));
    }

    @Override
    public final void onRefresh() {
        refreshTitle();
    }

    @Override
    public final void onBackPressed() {
        goalSettingsRepository.loadGoal(new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                Goal goal = (Goal) obj;
                if (goal != null) {
                    Intent intent = new Intent();
                    intent.putExtra("GOAL", Parcels.wrap(goal));
                    Activity activity = CaloriesGoalSettingsActivity.this;
                    // -1 is Activity.RESULT_OK; the goal goes back wrapped under "GOAL".
                    activity.setResult(-1, intent);
                    activity.finish();
                }
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        goalSettingsRepository = Modules.get(GoalsRepository.class);
        userSettings = Modules.get(UnitsModule.class);
        ((MenuHeaderTextBinding) binding).header.setBackClickListener(new ScreenCallbacks(this));
        ((MenuHeaderTextBinding) binding).menuItem.setOnClickListener(new ActivityClickListener2(0, this));
        ((MenuHeaderTextBinding) binding).secondItem.setOnClickListener(new MultiClickListener2(0, this));
        ((MenuHeaderTextBinding) binding).subtitle.setOnClickListener(new GoalClickListener2(0, this));
    }

    @Override
    public final void onPause() {
        // Unregistering first stops refresh callbacks from reaching a paused screen; onResume
        // registers again.
        goalSettingsRepository.unregister(this);
        userSettings.unregister(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The title and goal are refreshed before registering, so changes made while paused show
        // on return.
        refreshTitle();
        goalSettingsRepository.register(this);
        userSettings.register(this);
    }

    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(net.dordaren.R.layout.activity_calories_goal_settings, null, false);
        // row holds the id being looked up, so the exception names the first missing view.
        int row = net.dordaren.R.id.button_calculator;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.button_calculator);
        if (textView != null) {
            row = net.dordaren.R.id.container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.container);
            if (linearLayout != null) {
                row = net.dordaren.R.id.header;
                HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.header);
                if (headerView != null) {
                    row = net.dordaren.R.id.item_daily_goal;
                    MenuItemView menuItemView = (MenuItemView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.item_daily_goal);
                    if (menuItemView != null) {
                        row = net.dordaren.R.id.item_delete;
                        MenuItemView menuItemView2 = (MenuItemView) ViewBindings.findChildViewById(inflate, net.dordaren.R.id.item_delete);
                        if (menuItemView2 != null) {
                            // Reached only when all five lookups succeed; the root is cast to
                            // RelativeLayout.
                            return new MenuHeaderTextBinding((RelativeLayout) inflate, textView, headerView, menuItemView, menuItemView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(row)));
    }
}
