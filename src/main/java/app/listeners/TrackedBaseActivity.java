/*
 * Base activity that ties screen lifecycle to a lock timer and to analytics. Subclasses supply
 * getScreenName(). onCreate fetches the shared SyncSettingsView, which onPause and onResume then
 * use, so subclasses must call super.onCreate.
 */
package app.listeners;

import android.os.Bundle;

import app.analytics.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import app.core2.BackupContract;
import app.core2.SyncSettingsView;
import app.di2.Modules;

public abstract class TrackedBaseActivity<T extends ViewBinding> extends ThemedActivity<T> {
    public SyncSettingsView tracker;

    public abstract String getScreenName();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The tracker comes from Modules and is kept for the activity's lifetime.
        this.tracker = Modules.get(SyncSettingsView.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen starts the lock countdown, and the log line records which subclass
        // left.
        this.tracker.startLockCountdown();
        ErrorReporter.log(getClass().getSimpleName() + " left");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back pauses the lock, then a "screen_visited" event carries the subclass's screen
        // name.
        this.tracker.pauseLock();
        ErrorReporter.log(getClass().getSimpleName() + " entered");
        String screenName = getScreenName();
        Bundle bundle = new Bundle();
        bundle.putString("name", screenName);
        ErrorReporter.logEvent(bundle, "screen_visited");
        // Every resume also calls refresh2() on the BackupContract taken from Modules.
        Modules.get(BackupContract.class).refresh2();
    }
}
