package modules;

import managers.ToastQueue;
import net.dordaren.view.custom_views.NoTouchRecyclerView;

/**
 * Shows the app's toasts (goal accomplished, streaks) in a screen's toast container while the
 * screen is in front.
 */
public class ScreenTracker {
    public final ToastQueue toastQueue;

    public ScreenTracker(ToastQueue toastQueue) {
        this.toastQueue = toastQueue;
    }

    /**
     * Starts showing toasts in the container; the container's screen must be pin protected.
     */
    public void start(NoTouchRecyclerView container) {
        toastQueue.attach(container);
    }

    /** Stops showing toasts; nothing happens when none are shown. */
    public void stop() {
        toastQueue.detach();
    }
}
