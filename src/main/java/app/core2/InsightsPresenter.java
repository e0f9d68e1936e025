/*
 * Holds the latest meal progress for today and serves it three ways: showLoading stores it in
 * viewState and notifies observers, setReminderListener passes it to a listener, and showDetails
 * hands the result to a StatsRangeCallback. Each call sends a fresh request for LocalDate.now()
 * through the AsyncRequestPresenter module.
 */
package app.core2;

import app.callback.TaskCallback;

import android.content.Context;

import java.time.LocalDate;

import anonymization.UiObserverRegistry;

import app.callback.ResultListener;
import app.callbacks.UploadCallback;
import app.di2.Modules;
import app.stats.MealsChartLoader;

public class InsightsPresenter extends UiObserverRegistry implements GoalSettingsView {
    public final Context context;
    public MealsChartLoader.MealsProgress viewState;

    public InsightsPresenter(Context context) {
        this.context = context;
        // Starts as the shared empty progress until a request succeeds.
        this.viewState = MealsChartLoader.MealsProgress.EMPTY;
    }

    @Override
    public final void showLoading() {
        Modules.get(AsyncRequestPresenter.class).sendRequestWithCallback(new MealsChartLoader.MealsRequest(LocalDate.now()), new TaskCallback<MealsChartLoader.MealsProgress>() {
            @Override
            public void onSuccess(MealsChartLoader.MealsProgress progress) {
                // Stored before notifying, so observers that read viewState see the new value.
                viewState = progress;
                notifyObservers();
            }

            @Override
            public void onStart() {
                // The calculation failed: the shown progress stays.
            }

            @Override
            public void onFinish() {
                // Nothing was calculated: the shown progress stays.
            }
        });
    }

    @Override
    public final void setReminderListener(ResultListener reminderListener) {
        Modules.get(AsyncRequestPresenter.class).sendRequestWithCallback(
                new MealsChartLoader.MealsRequest(LocalDate.now()), new TaskCallback<MealsChartLoader.MealsProgress>() {
                    @Override
                    public void onSuccess(MealsChartLoader.MealsProgress progress) {
                        // The listener gets the loaded progress on success and MealsProgress.EMPTY
                        // from onStart and from onFinish.
                        reminderListener.onResult(progress);
                    }

                    @Override
                    public void onStart() {
                        reminderListener.onResult(MealsChartLoader.MealsProgress.EMPTY);
                    }

                    @Override
                    public void onFinish() {
                        reminderListener.onResult(MealsChartLoader.MealsProgress.EMPTY);
                    }
                });
    }

    @Override
    public final void showDetails(UploadCallback uploadCallback) {
        // Today's date is taken on each call, so a request made after midnight asks for the new
        // day.
        Modules.get(AsyncRequestPresenter.class).sendRequestWithCallback(new MealsChartLoader.MealsRequest(LocalDate.now()), new StatsRangeCallback(uploadCallback));
    }
}
