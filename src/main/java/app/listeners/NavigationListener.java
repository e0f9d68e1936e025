package app.listeners;

import android.content.Intent;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;
import java.time.LocalDateTime;

import app.ui.state.TagState;
import app.navigation.ActionListSheet;
import app.navigation.TagActionSheet;
import app.ui4.DateRangePresenter;
import app.ui4.FormDependencies;
import app.ui4.GoalEditor;
import app.ui4.PlanItem;
import app.ui4.SubscriptionCardBinder;
import app.ui4.WeightGoalController;
import net.dordaren.data.entities.PurchaseCard;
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

/**
 * Each method casts owner to its own type, so the owner must match the interface the instance is
 * registered as. kind matters only for back clicks.
 */
public final class NavigationListener implements WeightGoalController.GoalAccomplishedCallback, HeaderView.BackClickListener, ActionCallback, ActionListSheet.ItemActionCallback, DateRangePresenter.DateCallback, SubscriptionCardBinder.OnPlanClickListener, AppDialog.DialogButtonCallback, CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object owner;

    public NavigationListener(int i10, Object obj) {
        this.kind = i10;
        this.owner = obj;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        u.g1_2 session = (u.g1_2) this.owner;
        // Under session.a, the check expects no release completer to be stored yet. The returned
        // string only labels it.
        synchronized (session.a) {
            Preconditions.checkState(session.l == null, "Release completer expected to be null");
            session.l = completer;
            return "Release[session=" + session + "]";
        }
    }

    @Override
    public final void onGoalClick(Goal goal) {
        CalendarActivity calendarActivity = (CalendarActivity) this.owner;
        int i10 = CalendarActivity.DEFAULT_CODE;
        GoalHelper.openGoalDetails(calendarActivity, goal.getId(), false);
    }

    @Override
    public final void onClick(AppDialog appDialog) {
        ((com.google.gson.internal.k_2) this.owner).a();
    }

    @Override
    public final void onDateTimeSelected(LocalDateTime localDateTime) {
        GoalEditor goalEditor = ((FormDependencies) this.owner).tagRepository;
        Object obj = goalEditor.state;
        // A null or EMPTY state means no goal is being edited, so the date is reported rather than
        // forwarded.
        if (obj != null && !GoalEditState.EMPTY.equals(obj)) {
            GoalEditState goalEditState = goalEditor.state;
            goalEditor.listener.onDateTimeSelected(localDateTime, goalEditState.goalId);
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Data is not defined. Should not happen!");
    }

    @Override
    public final void onBackClick() {
        // kind 1 is the customize-settings screen. Every other value, including 0, is the free
        // offer screen.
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
    public final void onCreateGoalClick() {
        WeightGoalDisabledActivity weightGoalDisabledActivity = (WeightGoalDisabledActivity) this.owner;
        int i10 = WeightGoalDisabledActivity.DEFAULT_FLAGS;
        // Request code 112 identifies this result when it comes back in onActivityResult.
        weightGoalDisabledActivity.startActivityForResult(new Intent(weightGoalDisabledActivity, WeightNewGoalActivity.class), 112);
    }

    @Override
    public final void onPlanClick(PurchaseCard purchaseCard) {
        ((PlanItem) ((GoalSettingsCallbacks2) this.owner).target).listener.onPlanSelected(purchaseCard);
    }

    @Override
    public final void onItemAction() {
        // The tag is read from the sheet's view model at click time, not when the listener was
        // made.
        TagActionSheet tagActionSheet = (TagActionSheet) this.owner;
        ((TagActionSheet.TagActionListener) tagActionSheet.actionListener).onTagSelected(((TagState) tagActionSheet.viewModel).tag);
    }
}
