/*
 * Rebuilds the AI form list when a stats result arrives. The stats object is only checked through
 * getClass, which throws NullPointerException when it is null, before any state changes.
 */
package app.listeners;

import app.callback.ResultListener;
import app.ui4.PhotoUploadPresenter;
import app.stats2.StatsHelper;
import app.ui3.FormAdapter;
import net.dordaren.view.activities.FormAiActivity;

/**
 * On a stats result, clears the AI controller's photo selection and resets the adapter, then applies the
 * analysis again.
 */
public final class FormAiResultCallback implements ResultListener {
    public final FormAiActivity activity;

    public FormAiResultCallback(FormAiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        StatsHelper statsHelper = (StatsHelper) obj;
        FormAiActivity formAiActivity = activity;
        PhotoUploadPresenter fastingState = formAiActivity.aiController;
        statsHelper.getClass();
        fastingState.photoSelection = null;
        FormAdapter formAdapter = formAiActivity.adapter;
        // notifyDataSetChanged runs only when the flag actually flips from true to false, so an
        // adapter already not premium is not redrawn here.
        if (formAdapter.isPremium) {
            formAdapter.isPremium = false;
            formAdapter.notifyDataSetChanged();
        }
        formAiActivity.adapter.setItems(null, false);
        FormAiActivity.applyAnalysisToItems(formAiActivity);
    }
}
