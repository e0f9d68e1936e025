/*
 * Edits a goal description that arrives as a Parceler-wrapped extra under "NEW_GOAL_DESCRIPTION",
 * and returns it with RESULT_OK under the same key on back. onCreate wires the back button and the
 * menu item, and builds a checkbox list controller only for text-scale-related descriptions;
 * otherwise the scale container is hidden. Each onResume redraws the menu item's description from
 * getGoalName and, for a NewTextScaleGoalDescription, reloads the scale items and their checked
 * state from the scale constraint. The description is kept in onSaveInstanceState so it survives
 * recreation.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import goal.GoalDescription;
import ui.binding.HeaderMenuBinding;
import org.parceler.Parcels;
import app.analytics.ErrorReporter;
import app.listeners.GoalDescriptionClickListener;
import app.listeners.GoalSettingsCallbacks2;
import app.listeners.MultiListener;
import app.listeners.PinProtectedActivity;
import app.ui.binding.UtilsHelper;
import app.ui4.CheckboxListController;

import com.google.gson.internal.ErrorLogger;

import net.dordaren.R;
import net.dordaren.data.entities.goals.GoalScaleConstraint;
import net.dordaren.data.entities.goals.descriptions.NewTextScaleGoalDescription;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public class GoalDescriptionCustomizeSettingsActivity extends PinProtectedActivity {

    public GoalDescription goalDescription;
    /**
     * Only set in onCreate when isTextScaleRelated() is true; it stays null for any other
     * description.
     */
    public CheckboxListController scaleHelper;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // The same key is used for the saved state and for the result intent.
        goalDescription = Parcels.unwrap(extras.getParcelable("NEW_GOAL_DESCRIPTION"));
    }

    @Override
    public final void onScreenReady() {
        if (this.goalDescription == null) {
            ErrorReporter.report(new RuntimeException("Goal description is not defined. Should not happen!"));
            finish();
        }
    }

    @Override
    public final String getScreenName() {
        return "GoalDescriptionCustomizeSettingsActivity";
    }

    /**
     * Relies on scaleHelper existing whenever goalDescription is a NewTextScaleGoalDescription,
     * that is, on isTextScaleRelated() returning true for such descriptions. Items are set first,
     * then the checkboxes are updated from the constraint's value and a flag that is true only
     * when getConstraint() equals 1. Example: a constraint of 1 passes true; 0 or 2 passes false.
     */
    public final void updateScaleDescription() {
        if (goalDescription instanceof NewTextScaleGoalDescription) {
            NewTextScaleGoalDescription description = (NewTextScaleGoalDescription) goalDescription;
            scaleHelper.setItems(description.getScaleValuesString(this));
            GoalScaleConstraint scaleConstraint = description.getScaleConstraint();
            if (scaleConstraint != null) {
                // true == (1 == c) has the same value as 1 == c.
                scaleHelper.updateCheckboxes(scaleConstraint.getValue(), true == (1 == scaleConstraint.getConstraint()));
            } else {
                // With no constraint the new items are shown but their checked state is left as
                // the controller had it, and only a log line records the case.
                ErrorLogger.log("Scale constraint is null. Should not happen!");
            }
        }
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        // Back always returns RESULT_OK with the current description, never a cancelled result.
        intent.putExtra("NEW_GOAL_DESCRIPTION", Parcels.wrap(goalDescription));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onScreenReady has closed a screen without its goal description; nothing is built then.
        if (isFinishing()) {
            return;
        }

        ((HeaderMenuBinding) this.binding).header.setBackClickListener(new MultiListener(2, this));
        // View.GONE for other descriptions also removes the container from layout, so it takes no
        // space.
        if (goalDescription.isTextScaleRelated()) {
            scaleHelper = new CheckboxListController();
            scaleHelper.container = ((HeaderMenuBinding) this.binding).container;
            scaleHelper.listener = new GoalSettingsCallbacks2(this);
            // Set to VISIBLE explicitly so this branch does not depend on the layout's initial
            // visibility.
            scaleHelper.container.setVisibility(View.VISIBLE);
        } else {
            ((HeaderMenuBinding) this.binding).container.setVisibility(View.GONE);
        }

        ((HeaderMenuBinding) this.binding).menuItem.setOnClickListener(new GoalDescriptionClickListener(this));
    }


    @Override
    public final void onResume() {
        super.onResume();

        ((HeaderMenuBinding) this.binding).menuItem.setDescription(goalDescription.getGoalName(this));
        // Runs after the name is set, so both are redrawn from the same goalDescription on each
        // return to the front.
        updateScaleDescription();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("NEW_GOAL_DESCRIPTION", Parcels.wrap(this.goalDescription));
    }

    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_goal_description_customize_settings, null, false);
        // The header variable holds the id being checked, in the order header, item_name,
        // scale_container, so the error names the first view missing.
        int header = R.id.header;

        HeaderView headerView = (HeaderView) UtilsHelper.findViewByIdRecursive(inflate, header);
        if (headerView != null) {
            header = R.id.item_name;
            MenuItemView itemNameView = (MenuItemView) UtilsHelper.findViewByIdRecursive(inflate, header);
            if (itemNameView != null) {
                header = R.id.scale_container;
                LinearLayout scaleContainer = (LinearLayout) UtilsHelper.findViewByIdRecursive(inflate, header);
                if (scaleContainer != null) {
                    // scale_container becomes the binding's container, which onCreate hands to
                    // scaleHelper.
                    return new HeaderMenuBinding((RelativeLayout) inflate, headerView, itemNameView, scaleContainer);
                }
            }
        }

        String missingId = inflate.getResources().getResourceName(header);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
