/*
 * Holds one int type and one untyped target fixed at construction, and serves three listener
 * interfaces by casting the target to whatever the called method expects. As a task continuation
 * it counts down a latch so that a thread waiting on it can go on. As a header back listener it
 * forwards the click to the back handling of an edit-tag or goal-settings activity. As an activity
 * result callback it closes a weight picker when the launched screen answers 101. A target that
 * does not match the called method throws ClassCastException.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.CountDownLatch;

import net.dordaren.view.activities.EditTagActivity;
import net.dordaren.view.activities.GoalSettingsActivity;
import net.dordaren.view.activities.WeightPickerActivity;
import net.dordaren.view.custom_views.HeaderView;

public final class ActivityBackCallback implements HeaderView.BackClickListener, ActivityResultCallback, Continuation {
    /**
     * Only onBackClick reads this: 0 sends the click to the edit-tag activity and any other value
     * to goal settings.
     */
    public final int type;
    public final Object target;

    public ActivityBackCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public final void onBackClick() {
        switch (this.type) {
            case 0:
                EditTagActivity editTagActivity = (EditTagActivity) this.target;
                editTagActivity.onBackPressed();
                return;
            default:
                GoalSettingsActivity goalSettingsActivity = (GoalSettingsActivity) this.target;
                goalSettingsActivity.onBackPressed();
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        WeightPickerActivity weightPickerActivity = (WeightPickerActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        int defaultFlags = WeightPickerActivity.DEFAULT_FLAGS;
        // Result codes other than 101 leave the weight picker open.
        if (101 == result.getResultCode()) {
            // The picker passes 107 with no data to its own caller before it closes.
            weightPickerActivity.setResult(107, null);
            weightPickerActivity.finish();
        }
    }
}
