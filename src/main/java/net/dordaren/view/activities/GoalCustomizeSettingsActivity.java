/*
 * Shows the customize screen for one goal that arrives as a Parceler-wrapped extra under "GOAL",
 * and hands that goal back under the same key when the user leaves with back. The goal is the only
 * shared state: handleIntentExtras reads it, onSaveInstanceState keeps it across recreation, and
 * each onResume asks DataRequests for its badge data through a callback that holds this activity.
 * onCreate wires the header's back button and a checkbox list controller onto the layout's
 * container.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import app.di2.Modules;
import ui.binding.RelativeHeaderBinding;
import org.parceler.Parcels;
import app.analytics.ErrorReporter;
import app.listeners.FlowCallbacks;
import app.listeners.GoalCustomizeResultCallback;
import app.listeners.NavigationListener;
import app.listeners.PinProtectedActivity;
import app.ui.binding.UtilsHelper;
import app.ui4.CheckboxListController;

import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.data.TextScaleGoalData;
import net.dordaren.view.custom_views.HeaderView;

import app.core2.DataRequests;

public class GoalCustomizeSettingsActivity extends PinProtectedActivity {

    public static final int REQUEST_CODE = 0;

    /**
     * Controller over the layout's LinearLayout container; its events go to a FlowCallbacks built
     * with code 3 and this activity.
     */
    public CheckboxListController headerHelper;
    public DataRequests goalPresenter;

    public Goal goal;
    public TextScaleGoalData textScaleData;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // The same "GOAL" key is used in onSaveInstanceState and in the result intent, so the
        // caller reads the result under it too.
        goal = Parcels.unwrap(extras.getParcelable("GOAL"));
    }

    @Override
    public final void onScreenReady() {
        // A missing goal is reported and the screen is closed rather than thrown on.
        if (goal == null) {
            ErrorReporter.report(new RuntimeException("Goal is not defined. Should not happen!"));
            finish();
        }
    }

    @Override
    public final String getScreenName() {
        return "GoalCustomizeSettingsActivity";
    }

    @Override
    public final void onBackPressed() {
        // Back always returns RESULT_OK with the current goal, so the caller never sees a
        // cancelled result from this path.
        Intent intent = new Intent();
        intent.putExtra("GOAL", Parcels.wrap(goal));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        goalPresenter = Modules.get(DataRequests.class);

        ((RelativeHeaderBinding) binding).header.setBackClickListener(new NavigationListener(1, this));

        headerHelper = new CheckboxListController();
        headerHelper.container = ((RelativeHeaderBinding) binding).container;
        headerHelper.listener = new FlowCallbacks(3, this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, so badge data is fetched again each time the screen returns to the
        // front.
        goalPresenter.loadGoalBadge(goal.getId(), new GoalCustomizeResultCallback(this));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("GOAL", Parcels.wrap(goal));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent; the root must be a RelativeLayout for the cast at the end to
        // hold.
        View inflate = getLayoutInflater().inflate(R.layout.activity_goal_customize_settings, null, false);
        int container = R.id.container;

        // The container variable holds the id being checked, so the error below names the first
        // view missing. Example: if container is found but header is not, the message carries the
        // resource name of R.id.header.
        LinearLayout container2 = (LinearLayout) UtilsHelper.findViewByIdRecursive(inflate, container);
        if (container2 != null) {
            container = R.id.header;
            HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(inflate, container);
            if (header != null) {
                return new RelativeHeaderBinding((RelativeLayout) inflate, container2, header);
            }
        }

        String missingId = inflate.getResources().getResourceName(container);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
