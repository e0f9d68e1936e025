/*
 * Drives a simulated progress display on the main thread while the analysis runs. Each run maps
 * the current progress to a status string, stores both in the FormAiActivity reached through the
 * reporter's listener, refreshes that activity's items, then advances the value and reposts
 * itself. The value sits in a one-element array, so successive runs share it.
 */
package app.ai;

import android.os.Handler;

import app.callbacks.AiErrorReporter;
import app.util2.AiErrorKeys;

import java.util.HashSet;
import java.util.Random;

import net.dordaren.R;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.FormAiListener;

public final class AnalysisProgressTicker implements Runnable {

    public final AiErrorReporter callback;

    public final Handler handler;

    public final DefaultAiAnalyzer analyzer;

    /**
     * Single-element holder that successive runs share; DefaultAiAnalyzer starts it at 0.
     */
    public final Float[] progressValues;

    public AnalysisProgressTicker(DefaultAiAnalyzer analyzer, AiErrorReporter callback, Float[] progressValues, Handler handler) {
        this.analyzer = analyzer;
        this.callback = callback;
        this.progressValues = progressValues;
        this.handler = handler;
    }

    // Shows a simulated progress that advances in random steps and reschedules itself.
    @Override
    public final void run() {
        Random random = analyzer.random;
        Float[] args = progressValues;


        Float progress = args[0];
        float progressValue = progress;
        FormAiActivity activity = ((FormAiListener) callback.request.listener).activity;

        HashSet primaryCategories = AiErrorKeys.primaryCategories;

        String status;

        // The thresholds pick the label: below 0.32 analysing, below 0.51 sorting, below 0.68
        // macros, below 0.81 database search, and finalising from there on.
        if (progressValue < 0.32F) {
            status = activity.getString(R.string.analysing_meal_three_dots);

        } else if (progressValue < 0.51F) {
            status = activity.getString(R.string.sorting_ingredients_three_dots);

        } else if (progressValue < 0.68F) {
            status = activity.getString(R.string.calculating_macros_three_dots);

        } else if (progressValue < 0.81F) {
            status = activity.getString(R.string.searching_database_three_dots);

        } else {
            status = activity.getString(R.string.finalising_result_three_dots);
        }
        activity.analysisState = new FormAiActivity.AnalysisState(progressValue, status);

        FormAiActivity.applyAnalysisToItems(activity);

        // Each step adds 0.00 to 0.09, capped at 0.99. For example, 0.30 plus a draw of 5 gives
        // 0.35, so the next run shows the sorting label.
        float value = (float) random.nextInt(10) / 100.0F;

        args[0] = Math.min(progress + value, 0.99F);

        if (args[0] <= 1.0F) {
            // The next tick follows after 0 to 699 ms.
            long allowedTime = random.nextInt(700);
            handler.postDelayed(this, allowedTime);
        }
    }
}
