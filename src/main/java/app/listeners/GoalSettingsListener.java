package app.listeners;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import anonymization.Named;
import app.callback.ResultListener;
import com.google.common.util.concurrent.ListenableFuture;
import dialogs.AppDialog;
import app.stats.DrinksOverviewLoader;
import app.stats.WaterGoalDetailProvider;
import app.stats2.StatsPeriod;
import app.util2.DialogFactory;
import net.dordaren.view.activities.GoalRemindersSettingsActivity;
import net.dordaren.view.activities.WaterGoalDetailsActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.SelectorView;

/**
 * One class serves several callback interfaces. Which type target must be depends on the interface
 * calling it and, in n, on kind.
 */
public final class GoalSettingsListener implements HeaderView.BackClickListener, SelectorView.OnObjectSelectedListener, CallbackToFutureAdapter.Resolver, AppDialog.DialogButtonCallback, wa.a_2.a_3 {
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
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 2 casts target to ListenableFuture. Any other kind casts it to u.y_2 and increments camera.S
        // once per call.
        switch (this.kind) {
            case 2:
                ListenableFuture future = (ListenableFuture) this.target;
                Futures.f(false, future, completer, CameraXExecutors.directExecutor());
                return "nonCancellationPropagating[" + future + "]";
            default:
                u.y_2 camera = (u.y_2) this.target;
                camera.H.execute(new ff.y_2(3, camera, completer));
                return "Release[request=" + camera.S.getAndIncrement() + "]";
        }
    }

    @Override
    public void onObjectSelected(Named named) {
        WaterGoalResultHandler waterGoalResultHandler = (WaterGoalResultHandler) this.target;
        StatsPeriod statsPeriod = (StatsPeriod) named;
        WaterGoalDetailsActivity waterGoalDetailsActivity = waterGoalResultHandler.activity;
        // period is stored first because the second request reads it back from the activity.
        waterGoalDetailsActivity.period = statsPeriod;
        waterGoalDetailsActivity.historyCard.load(new DrinksOverviewLoader.DrinksOverviewRequest(waterGoalDetailsActivity.today, statsPeriod));
        waterGoalDetailsActivity.successRateCard.load(new WaterGoalDetailProvider.WaterGoalDetailRequest(waterGoalDetailsActivity.today, waterGoalDetailsActivity.period));
    }

    @Override
    public void onClick(AppDialog appDialog) {
        DialogFactory.submitEnteredText(appDialog, false, (ResultListener) this.target);
    }

    @Override
    public Object c() {
        ua.l_2 initializer = (ua.l_2) this.target;
        // Calls initializer.c.a with 1 for every context, then returns null.
        for (oa.r_2 context : initializer.b.J()) {
            initializer.c.a(context, 1);
        }
        return null;
    }
}
