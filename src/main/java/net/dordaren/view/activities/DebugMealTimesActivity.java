/*
 * Builds a debug screen with one toggle row for whether the meal times migration screen should be
 * shown. createBinding inflates the layout and checks its required views; onCreate fetches the
 * subscription view model and ties the toggle to its migration flag in both directions.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import bindings.DebugMealTimesBinding;

import app.di2.Modules;

import modules.SubscriptionViewModel;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import app.listeners.TrackedBaseActivity;

import androidx.viewbinding.ViewBindings;

public class DebugMealTimesActivity extends TrackedBaseActivity {
    public SubscriptionViewModel subscriptionViewModel;

    @Override
    public final String getScreenName() {
        return "DebugMealTimesActivity";
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_debug_meal_times, null, false);
        // missingId always holds the view being checked, so the exception names the first required
        // child not found; the header is only checked for presence and is not kept in the binding.
        int missingId = R.id.header;
        if ((HeaderView) ViewBindings.findChildViewById(view, R.id.header) != null) {
            missingId = R.id.item_show_always;
            MenuItemView itemShowAlways = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_show_always);
            if (itemShowAlways != null) {
                return new DebugMealTimesBinding((LinearLayout) view, itemShowAlways);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The model is fetched before the toggle is wired, because both the initial checked state
        // and the change callback read from it.
        subscriptionViewModel = Modules.get(SubscriptionViewModel.class);

        ((DebugMealTimesBinding) binding).itemShowAlways.setCheckedWithCallback(subscriptionViewModel.shouldShowMigrationScreen(),
                checked -> subscriptionViewModel.setShowMigrationScreen(checked));
    }
}
