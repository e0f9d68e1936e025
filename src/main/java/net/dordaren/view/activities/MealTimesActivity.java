/*
 * Shows one on/off setting backed by TimeSettings and a placeholder panel whose title, description
 * and icon depend on that setting. onCreate fetches the settings object from Modules, registers
 * this activity with it as a Refreshable, and wires the header's back click and the switch;
 * onDestroy unregisters it again. onRefresh rereads isEnabled and swaps the placeholder content,
 * and onResume calls it so the panel matches the stored value whenever the screen returns.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import ui.binding.EmptyListBinding;

import app.di2.Modules;

import anonymization.Refreshable;

import app.core2.TimeSettings;

import net.dordaren.R;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import app.listeners.TrackedBaseActivity;
import app.listeners.CallbackDispatcher;
import app.listeners.SettingsCallbacks;

import app.ui.binding.UtilsHelper;

public class MealTimesActivity extends TrackedBaseActivity implements Refreshable {
    public TimeSettings viewModel;

    @Override
    public final String getScreenName() {
        return "MealTimesActivity";
    }

    @Override
    public final void onRefresh() {
        // Both branches keep the placeholder visible; the flag only picks the resource set, so
        // true gives the after-main-meals text with the noodles picture and false gives the
        // once-a-day text with the sun picture.
        boolean isOnAdvancedMode = viewModel.isEnabled();

        ((EmptyListBinding) binding).emptyPlaceholder.setVisibility(View.VISIBLE);

        if (isOnAdvancedMode) {
            ((EmptyListBinding) binding).emptyPlaceholder.setTitle(R.string.after_main_meals);
            ((EmptyListBinding) binding).emptyPlaceholder.setDescription(R.string.meal_times_description);
            ((EmptyListBinding) binding).emptyPlaceholder.setIcon(R.drawable.pic_placeholder_noodles);
        } else {
            ((EmptyListBinding) binding).emptyPlaceholder.setTitle(R.string.once_a_day);
            ((EmptyListBinding) binding).emptyPlaceholder.setDescription(R.string.once_a_day_description);
            ((EmptyListBinding) binding).emptyPlaceholder.setIcon(R.drawable.pic_placeholder_sun);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = Modules.get(TimeSettings.class);
        // This registration must stay paired with unregister in onDestroy; the switch set up below
        // starts from the same isEnabled value that onRefresh reads.
        viewModel.register(this);

        ((EmptyListBinding) binding).headerView.setBackClickListener(new SettingsCallbacks(this));
        ((EmptyListBinding) binding).menuItem.setCheckedWithCallback(viewModel.isEnabled(), new CallbackDispatcher(2, this));
    }

    @Override
    public final void onDestroy() {
        viewModel.unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the placeholder on every resume, so it always reflects the current setting.
        onRefresh();
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_meal_times, null, false);
        // missingId always holds the id about to be checked, so the exception names the first
        // absent view; for instance a layout with a header but no item_switch fails with the
        // resource name of item_switch.
        int missingId = R.id.header;
        HeaderView headerView = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
        if (headerView != null) {
            missingId = R.id.item_switch;
            MenuItemView menuItem = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_switch);
            if (menuItem != null) {
                missingId = R.id.layout_empty;
                EmptyPlaceholderView emptyPlaceholder = (EmptyPlaceholderView) UtilsHelper.findViewByIdRecursive(view, R.id.layout_empty);
                if (emptyPlaceholder != null) {
                    return new EmptyListBinding((RelativeLayout) view, headerView, menuItem, emptyPlaceholder);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
