package launch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.journal.JournalFragment;

/**
 * Result of a screen started from the journal; kind 10 is the new water goal screen: a created
 * goal (result code 101) reloads the main screen, so the water card shows it.
 */
public final class LaunchResultCallback implements ActivityResultCallback<ActivityResult> {
    /** Result code of the new goal screens once a goal was created. */
    public static final int RESULT_GOAL_CREATED = 101;

    public final int kind;
    public final JournalFragment fragment;

    public LaunchResultCallback(int kind, JournalFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (RESULT_GOAL_CREATED == result.getResultCode()) {
            this.fragment.parentCallbacks.onRefresh();
        }
    }
}
