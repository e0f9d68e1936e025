package handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.journal.JournalFragment;

/**
 * Result of a screen started from the journal; kind 12 is the fasting screen, opened from the
 * journal's fasting banner: whatever was changed there (a fast started, ended or edited), the main
 * screen is reloaded on return so the banner shows the current fast.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final JournalFragment fragment;

    public ResultHandler(int kind, JournalFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        this.fragment.parentCallbacks.onRefresh();
    }
}
