/*
 * One listener class serving three callback interfaces, each with its own target: back clicks go
 * back on a goal reminders settings screen, period selections reload a water goal details screen,
 * and dialog button clicks submit the dialog's entered text to a ResultListener. Each method casts
 * target to the type it needs, so an instance works only through the interface that matches its
 * target.
 */
package app.listeners;

import anonymization.Named;
import app.callback.ResultListener;
import dialogs.AppDialog;
import app.stats.DrinksOverviewLoader;
import app.stats.WaterGoalDetailProvider;
import app.stats2.StatsPeriod;
import app.util2.DialogFactory;
import net.dordaren.view.activities.GoalRemindersSettingsActivity;
import net.dordaren.view.activities.WaterGoalDetailsActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.SelectorView;

public final class GoalSettingsListener implements HeaderView.BackClickListener, SelectorView.OnObjectSelectedListener, AppDialog.DialogButtonCallback {
    public final int kind;
    public final Object target;

    public GoalSettingsListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onBackClick() {
        ((GoalRemindersSettingsActivity) this.target).onBackPressed();
    }

    @Override
    public void onObjectSelected(Named named) {
        WaterGoalResultHandler waterGoalResultHandler = (WaterGoalResultHandler) this.target;
        StatsPeriod statsPeriod = (StatsPeriod) named;
        WaterGoalDetailsActivity waterGoalDetailsActivity = waterGoalResultHandler.activity;
        // The period is stored first because the success rate request reads it back from the
        // activity, while the history request uses statsPeriod directly; both cards load for
        // today.
        waterGoalDetailsActivity.period = statsPeriod;
        waterGoalDetailsActivity.historyCard.load(new DrinksOverviewLoader.DrinksOverviewRequest(waterGoalDetailsActivity.today, statsPeriod));
        waterGoalDetailsActivity.successRateCard.load(new WaterGoalDetailProvider.WaterGoalDetailRequest(waterGoalDetailsActivity.today, waterGoalDetailsActivity.period));
    }

    @Override
    public void onClick(AppDialog appDialog) {
        DialogFactory.submitEnteredText(appDialog, false, (ResultListener) this.target);
    }
}
