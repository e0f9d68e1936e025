package app.listeners;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.data.store.FastEntity;
import app.achievements.DaysAchievement;
import app.journal.JournalFragment;
import fasting.onboarding.FastingRemindersStep;
import app.photo.DebugPhotoHolder;
import app.photo.DebugResultCallback;
import androidx.activity.result.ActivityResult;
import net.dordaren.data.entities.DateRange;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugGoalsActivity;
import net.dordaren.view.activities.DebugTipsActivity;
import net.dordaren.view.activities.SettingsActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.charts.ChartUtils;

/**
 * The camera library's pre-capture step that the release build had merged into ActionCallbacks.
 * The served camera library holds its own; nothing in the app creates this one, and it reads
 * camera internals known only by their release names, so this file stays out of the build.
 */
final class ActionCallbacksLibraryKinds implements app.futures.AsyncFunction {
    public final int kind;
    public final Object target;

    @Override
    public app.concurrent.PendingResult apply(Object o) {
        // When the task is disabled, this returns an already completed null future and never reads
        // the owner or its control.
        app.camera.CaptureUtils.PreCaptureTask task = (app.camera.CaptureUtils.PreCaptureTask) this.target;
        boolean enabled = task.enabled;
        if (enabled) {
            app.camera.CaptureControl control = task.owner.control;
            return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new HttpTransportCallbacks(9, control));
        }
        return app.futures.ImmediateFuture.Success.NULL_FUTURE;
    }

}
