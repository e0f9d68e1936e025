/*
 * Forwards six kinds of UI callback to a single owner object: goal accomplishment, dialog
 * confirmation, date selection, back clicks and two action callbacks. Only onBackClick reads kind.
 * Each other method casts owner to its own fixed type, so one instance serves only the callbacks
 * its owner type fits.
 */
package app.listeners;

import android.content.Intent;

import java.time.LocalDateTime;

import app.ui.state.TagState;
import app.navigation.ActionListSheet;
import app.navigation.TagActionSheet;
import app.ui4.DateRangePresenter;
import app.ui4.FormDependencies;
import app.ui4.GoalEditorSection;
import app.ui4.WeightGoalController;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.CalendarActivity;
import net.dordaren.view.activities.GoalCustomizeSettingsActivity;
import net.dordaren.view.activities.StatusFreeOfferActivity;
import net.dordaren.view.activities.WeightGoalDisabledActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.custom_views.HeaderView;
import app.util2.GoalHelper;
import app.callback.ActionCallback;
import dialogs.AppDialog;
import app.ui4.GoalEditorSection.GoalEditState;

public final class NavigationListener implements WeightGoalController.GoalAccomplishedCallback, HeaderView.BackClickListener, ActionCallback, ActionListSheet.ItemActionCallback, DateRangePresenter.DateCallback, AppDialog.DialogButtonCallback {
    public final int kind;
    public final Object owner;

    public NavigationListener(int i10, Object obj) {
        this.kind = i10;
        this.owner = obj;
    }

    @Override
    public final void onGoalAccomplished(Goal goal) {
        CalendarActivity calendarActivity = (CalendarActivity) this.owner;
        int i10 = CalendarActivity.DEFAULT_CODE;
        // Opens the details of the goal that was just accomplished, identified by its id.
        GoalHelper.openGoalDetails(calendarActivity, goal.getId(), false);
    }

    @Override
    public final void onClick(AppDialog appDialog) {
        ((com.google.gson.internal.TagGroupPhotoAndColorCallbacks) this.owner).runConfirmedChoice();
    }

    @Override
    public final void onDateSelected(LocalDateTime localDateTime) {
        GoalEditorSection goalEditor = ((FormDependencies) this.owner).tagRepository;
        Object obj = goalEditor.data;
        // As with deletion in ActionCallback2, the new end date is applied only when the editor
        // holds a real goal state; a null or EMPTY state is only logged.
        if (obj != null && !GoalEditState.EMPTY.equals(obj)) {
            GoalEditState goalEditState = goalEditor.data;
            goalEditor.listener.onEndDateChanged(localDateTime, goalEditState.goalId);
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Data is not defined. Should not happen!");
    }

    @Override
    public final void onBackClick() {
        // kind 1 uses GoalCustomizeSettingsActivity, and every other value, including 0, falls
        // through to StatusFreeOfferActivity.
        switch (this.kind) {
            case 1:
                ((GoalCustomizeSettingsActivity) this.owner).onBackPressed();
                return;
            default:
                ((StatusFreeOfferActivity) this.owner).onBackPressed();
                return;
        }
    }

    @Override
    public final void onAction() {
        WeightGoalDisabledActivity weightGoalDisabledActivity = (WeightGoalDisabledActivity) this.owner;
        int i10 = WeightGoalDisabledActivity.DEFAULT_FLAGS;
        // The new-goal screen is started for a result, which comes back to the activity's
        // onActivityResult with request code 112.
        weightGoalDisabledActivity.startActivityForResult(new Intent(weightGoalDisabledActivity, WeightNewGoalActivity.class), 112);
    }

    @Override
    public final void perform() {
        // Passes the tag held by the sheet's view model to its action listener. Both fields are
        // cast, so they must hold a TagState and a TagActionListener.
        TagActionSheet tagActionSheet = (TagActionSheet) this.owner;
        ((TagActionSheet.TagActionListener) tagActionSheet.actionListener).onTagSelected(((TagState) tagActionSheet.viewModel).tag);
    }
}
