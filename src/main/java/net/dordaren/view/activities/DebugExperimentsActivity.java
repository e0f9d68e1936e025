/*
 * Screen with a header and one menu item: createBinding requires both views and wraps them with
 * the root in a MenuHeaderBinding2, throwing with the first missing id otherwise. onCreate fetches
 * a StatsValueSource and a GoalDataScreen from the Modules locator into public fields. It then
 * attaches a back listener and a DebugExperimentsClickListener, each given this activity.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.core2.GoalDataScreen;
import app.core2.StatsValueSource;
import app.di2.Modules;
import app.listeners.TrackedBaseActivity;

import ui.binding.MenuHeaderBinding2;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public class DebugExperimentsActivity extends TrackedBaseActivity {

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(net.dordaren.R.layout.activity_debug_experiments, null, false);
        // The header id is recorded before its lookup, so a missing header is reported even when
        // the menu item is also absent.
        int missingId = net.dordaren.R.id.header;
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, net.dordaren.R.id.header);
        if (header != null) {
            missingId = net.dordaren.R.id.item_holiday_offer_banner;
            MenuItemView menuItem = (MenuItemView) ViewBindings.findChildViewById(view, net.dordaren.R.id.item_holiday_offer_banner);
            if (menuItem != null) {
                // The root must be a LinearLayout for this cast to succeed.
                return new MenuHeaderBinding2((LinearLayout) view, header, menuItem);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Both fields stay null until onCreate assigns them, so anything reading them through the
     * activity must run after creation.
     */
    public StatsValueSource experimentsManager;
    public GoalDataScreen debugViewModel;

    @Override
    public final String getScreenName() {
        return "DebugExperimentsActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        experimentsManager = Modules.get(StatsValueSource.class);
        debugViewModel = Modules.get(GoalDataScreen.class);

        ((MenuHeaderBinding2)binding).header.setBackClickListener(new com.google.gson.internal.DebugBackAndListCallbacks(2, this));

        ((MenuHeaderBinding2)binding).menuItem.setOnClickListener(new DebugExperimentsClickListener(this));
    }
}
