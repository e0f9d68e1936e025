/*
 * One callback object that implements six interfaces for different screens, and each method casts
 * the shared target to the type it needs: weight goal settings, the goal customize screen, a
 * toolbar header controller, an app component, a tag action sheet or any ActionCallback. Each
 * method forwards a single event to that target. The caller must pair the target with the
 * interface it registers this object under.
 */
package app.listeners;

import net.dordaren.data.entities.goals.GoalScaleConstraint;
import net.dordaren.view.activities.GoalDescriptionCustomizeSettingsActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;
import net.dordaren.view.custom_views.HeaderView;

import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.core2.AppComponent;
import app.core2.DataRequests;
import app.navigation.ActionListSheet;
import app.navigation.TagActionSheet;
import app.query.Fetcher;
import app.ui.state.TagState;
import app.ui4.FloatPickerViewModel;
import app.ui4.CheckboxListController;
import app.ui4.ToolbarHeaderController;

public final class GoalSettingsCallbacks2 implements FloatPickerViewModel.OnValueSelected, CheckboxListController.ProgressListener,
        ActionListSheet.ItemActionCallback, HeaderView.BackClickListener, dialogs.AppDialog.DialogButtonCallback, Fetcher {
    public final Object target;

    public GoalSettingsCallbacks2(Object obj) {
        this.target = obj;
    }

    /**
     * Saves the picked value as the target weight, with the default options.
     */
    @Override
    public final void onValueChanged(float f) {
        ((WeightGoalSettingsActivity) this.target).descriptionProvider.saveTargetWeight(f, Refreshable.defaultOptions);
    }

    @Override
    public final void onProgressChanged(float f) {
        GoalDescriptionCustomizeSettingsActivity goalDescriptionCustomizeSettingsActivity = (GoalDescriptionCustomizeSettingsActivity) this.target;
        GoalScaleConstraint scaleConstraint = goalDescriptionCustomizeSettingsActivity.goalDescription.getScaleConstraint();
        // A missing scale constraint is only logged; nothing changes.
        if (scaleConstraint != null) {
            // Keeps the existing constraint and swaps in only the new value f; the old constraint
            // is replaced, not changed in place.
            GoalScaleConstraint goalScaleConstraint = new GoalScaleConstraint(scaleConstraint.getConstraint(), f);
            goalDescriptionCustomizeSettingsActivity.goalDescription.getCommonDescription().setScaleConstraint(goalScaleConstraint);
            // The scale description is refreshed only after the new constraint is stored, so it
            // shows the new value.
            goalDescriptionCustomizeSettingsActivity.updateScaleDescription();
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Scale constraint is null. Should not happen!");
    }

    /**
     * Leaves the back behaviour to the controller's own callbacks.
     */
    @Override
    public final void onBackClick() {
        ((ToolbarHeaderController) this.target).callbacks.onAction();
    }

    @Override
    public final void fetch(ResultListener resultListener) {
        DataRequests statsModule = (AppComponent) this.target;
        int i = AppComponent.DEFAULT_INDEX;
        // The listener receives the latest weight entry from the default requests.
        statsModule.getDefaultRequests().getLatestWeightEntry(resultListener);
    }

    @Override
    public final void perform() {
        // The deleted tag is the one held in the sheet's view-model state, and the sheet's
        // listener must be a TagActionListener.
        ActionListSheet actionListSheet = (TagActionSheet) this.target;
        ((TagActionSheet.TagActionListener) actionListSheet.actionListener).onTagDeleted(((TagState) actionListSheet.viewModel).tag);
    }

    /**
     * The pressed dialog is not used; the button simply runs the target's action.
     */
    @Override
    public final void onClick(dialogs.AppDialog dialog) {
        ((ActionCallback) this.target).onAction();
    }
}
