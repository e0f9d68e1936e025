/*
 * Implements seven callback interfaces around one untyped target, and each method casts target to
 * the type its caller supplies. An instance therefore serves only the role that matches its
 * target. The roles are: forwarding progress to a tag repository, passing plan picks to an entry
 * pick listener, reloading a goal badge, closing the meal history screen, relaying result 109 from
 * a child screen, archiving a tag from an action sheet, and running an action from a dialog
 * button.
 */
package app.listeners;

import app.callback.ActionCallback;
import app.callback.Refreshable;
import dialogs.AppDialog;
import app.navigation.ActionListSheet;
import app.navigation.TagActionSheet;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.ui.state.TagState;
import app.ui4.DataLoaderPresenter;
import app.ui4.FormDependencies;
import app.ui4.SourceSection;
import app.ui4.SubscriptionCardBinder;
import net.dordaren.data.entities.PurchaseCard;
import net.dordaren.view.activities.EditFormActivity;
import net.dordaren.view.activities.GoalCustomizeSettingsActivity;
import net.dordaren.view.activities.MealHistoryActivity;
import net.dordaren.view.custom_views.HeaderView;

/**
 * The target's runtime type must match whichever interface method is invoked.
 */
public final class MultiActionCallbacks implements ActivityResultCallback, Refreshable, HeaderView.BackClickListener, ActionListSheet.ItemActionCallback, DataLoaderPresenter.ProgressListener, SubscriptionCardBinder.OnPlanClickListener, AppDialog.DialogButtonCallback {
    public final Object target;

    public MultiActionCallbacks(Object obj) {
        this.target = obj;
    }

    /**
     * Passes the progress value to the tag repository as the changed value.
     */
    @Override // app.ui4.DataLoaderPresenter.ProgressListener
    public void onProgress(int i) {
        ((FormDependencies) this.target).tagRepository.notifyValueChanged(i);
    }

    @Override // app.ui4.SubscriptionCardBinder.OnPlanClickListener
    public void onPlanSelected(PurchaseCard purchaseCard) {
        ((SourceSection.EntryPickListener) this.target).onEntryPicked(purchaseCard);
    }

    @Override // app.callback.Refreshable
    public void refresh() {
        GoalCustomizeSettingsActivity goalCustomizeSettingsActivity = (GoalCustomizeSettingsActivity) this.target;
        int i = GoalCustomizeSettingsActivity.REQUEST_CODE;
        // Each refresh hands a new GoalCustomizeResultCallback for this activity to receive the
        // loaded badge.
        goalCustomizeSettingsActivity.goalPresenter.loadGoalBadge(goalCustomizeSettingsActivity.goal.getId(), new GoalCustomizeResultCallback(goalCustomizeSettingsActivity));
    }

    @Override // net.dordaren.view.custom_views.HeaderView.BackClickListener
    public void onBackClick() {
        ((MealHistoryActivity) this.target).finish();
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        EditFormActivity editFormActivity = (EditFormActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = EditFormActivity.DEFAULT_VALUE;
        editFormActivity.getClass();
        // Only result 109 is passed on: the activity sets it as its own result and finishes,
        // moving it one screen further back. Other codes are ignored.
        if (109 == activityResult.getResultCode()) {
            editFormActivity.setResult(109);
            editFormActivity.finish();
        }
    }

    @Override // app.navigation.ActionListSheet.ItemActionCallback
    public void perform() {
        // The sheet's listener and view model are cast to the tag types, so this works only on a
        // TagActionSheet.
        ActionListSheet actionListSheet = (TagActionSheet) this.target;
        ((TagActionSheet.TagActionListener) actionListSheet.actionListener).onTagArchived(((TagState) actionListSheet.viewModel).tag);
    }

    /**
     * Any dialog button wired to this runs the target's action and ignores the dialog argument.
     */
    @Override // dialogs.AppDialog.DialogButtonCallback
    public void onClick(AppDialog appDialog) {
        ((ActionCallback) this.target).onAction();
    }
}
