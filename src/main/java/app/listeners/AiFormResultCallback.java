/*
 * Passes a photo picked for the AI form to the activity's AI controller, then calls the supplied
 * Refreshable.
 */
package app.listeners;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.ui4.PhotoUploadPresenter;
import net.dordaren.view.activities.FormAiActivity;

public final class AiFormResultCallback implements ResultListener {
    public final FormAiActivity activity;
    public final Refreshable refresher;

    public AiFormResultCallback(FormAiActivity formAiActivity, Refreshable refresher) {
        this.activity = formAiActivity;
        this.refresher = refresher;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a PhotoSelection. The controller receives it before refresh() runs.
        this.activity.aiController.onPhotoResult((PhotoUploadPresenter.PhotoSelection) obj);
        this.refresher.refresh();
    }
}
