package keyboard;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Remembers which layout listener KeyboardHelper put on an activity's root view, so the screen can
 * take it off again in onDestroy. Both are held weakly, so the watcher keeps neither alive.
 */
public final class KeyboardVisibilityWatcher {
    public final WeakReference<Activity> activityRef;
    public final WeakReference<ViewTreeObserver.OnGlobalLayoutListener> listenerRef;

    public KeyboardVisibilityWatcher(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listenerRef = new WeakReference<>(listener);
    }
}
