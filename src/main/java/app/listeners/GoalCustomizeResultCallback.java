/*
 * Fills the goal customize screen from a loaded goal. A text-scale goal is stored on the activity,
 * and the names of its ordered values become checkbox items. These are then checked according to
 * the goal's scale constraint. A missing constraint or any other goal type instead clears the
 * stored data, empties the checkbox container and logs the condition.
 */
package app.listeners;

import android.view.ViewGroup;

import app.callback.ResultListener;
import app.goals2.GoalBadge;
import app.ui4.CheckboxListController;
import com.google.gson.internal.ErrorLogger;
import java.util.ArrayList;
import java.util.Collection;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.goals.GoalScaleConstraint;
import net.dordaren.data.entities.goals.data.TextScaleGoalData;
import net.dordaren.view.activities.GoalCustomizeSettingsActivity;

public final class GoalCustomizeResultCallback implements ResultListener {
    public final GoalCustomizeSettingsActivity activity;

    public GoalCustomizeResultCallback(GoalCustomizeSettingsActivity goalCustomizeSettingsActivity) {
        this.activity = goalCustomizeSettingsActivity;
    }

    @Override
    public final void onResult(Object obj) {
        GoalBadge goalBadge = (GoalBadge) obj;
        GoalCustomizeSettingsActivity goalCustomizeSettingsActivity = this.activity;
        boolean isTextScale = goalBadge instanceof TextScaleGoalData;
        if (isTextScale) {
            TextScaleGoalData textScaleGoalData = (TextScaleGoalData) goalBadge;
            // Stored before the constraint check; the failure paths below reset it to null.
            goalCustomizeSettingsActivity.textScaleData = textScaleGoalData;
            CheckboxListController checkboxListController = goalCustomizeSettingsActivity.headerHelper;
            Collection orderedValues = textScaleGoalData.getTextScaleWithValues().getOrderedValues();
            ArrayList<String> arrayList = new ArrayList<>();
            // A null value collection produces an empty item list, and values whose name is null
            // are skipped, so the item list can be shorter than the value list.
            if (orderedValues != null) {
                for (TextScaleValue textScaleValue : (Collection<TextScaleValue>) orderedValues) {
                    String name = textScaleValue.getName();
                    if (name != null) {
                        arrayList.add(name);
                    }
                }
            }
            // Items are set before the constraint is checked, so on the missing-constraint path
            // they are added and then removed again with the container's views.
            checkboxListController.setItems(arrayList);
            GoalScaleConstraint scaleConstraint = goalBadge.getGoal().getConfiguration().getScaleConstraint();
            if (scaleConstraint != null) {
                // The second argument is true only when the constraint code equals 1.
                goalCustomizeSettingsActivity.headerHelper.updateCheckboxes(scaleConstraint.getValue(), 1 == scaleConstraint.getConstraint());
                return;
            }
            // Resetting the data together with emptying the container leaves the screen with no
            // checkboxes.
            goalCustomizeSettingsActivity.textScaleData = null;
            ViewGroup container = goalCustomizeSettingsActivity.headerHelper.container;
            if (container != null) {
                container.removeAllViews();
            }
            ErrorLogger.log("Scale constraint is null. Should not happen!");
        } else {
            // Same cleanup as the missing-constraint path, used for any goal that is not a
            // TextScaleGoalData.
            goalCustomizeSettingsActivity.textScaleData = null;
            ViewGroup container = goalCustomizeSettingsActivity.headerHelper.container;
            if (container != null) {
                container.removeAllViews();
            }
            ErrorLogger.log("Unsupported goal type detected. Should not happen!");
        }
    }
}
