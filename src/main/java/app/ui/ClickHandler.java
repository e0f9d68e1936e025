package app.ui;

import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.core2.BackupManager;
import app.di2.Modules;
import app.listeners.OnboardingBillingCallback;
import billing.PurchasePresenter;
import app.listeners.EditFormEntityActivity;
import app.navigation.ActionListSheet;
import app.navigation.WeightOptionsSheet;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.OnboardingActivity;
import net.dordaren.view.activities.UnitsActivity;
import net.dordaren.view.custom_views.HeaderView;

/**
 * One small callback object for several screens. kind picks what it does and what target is:
 * 1 closing an EditFormEntityActivity once its entity was deleted,
 * 2 archiving the goal of a GoalDetailsActivity once the user confirmed,
 * 3 an OnboardingActivity whose answers were stored: the purchase screen follows, with the free
 * trial when one is possible,
 * 4 the back action of UnitsActivity's header,
 * 5 the create-goal row of a WeightOptionsSheet,
 * 10 a BackupManager whose backup folder was cleared, which goes back to idle.
 */
public final class ClickHandler implements Refreshable, ActionCallback, HeaderView.BackClickListener,
        ActionListSheet.ItemActionCallback {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void refresh() {
        switch (kind) {
            case 1:
                // The deleted entity has nothing left to edit.
                ((EditFormEntityActivity) target).finish();
                return;
            case 3:
                Modules.get(PurchasePresenter.class).checkPremium(new OnboardingBillingCallback((OnboardingActivity) target));
                return;
            default:
                // State 0 is idle: the cleanup no longer blocks import and export.
                ((BackupManager) target).setState(0, null);
        }
    }

    @Override
    public void onAction() {
        GoalDetailsActivity.archiveGoal((GoalDetailsActivity) target);
    }

    @Override
    public void onBackClick() {
        ((UnitsActivity) target).onBackPressed();
    }

    @Override
    public void perform() {
        WeightOptionsSheet sheet = (WeightOptionsSheet) target;
        ((WeightOptionsSheet.Callbacks) sheet.actionListener).onGoalCreate();
    }
}
