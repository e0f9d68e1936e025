package managers;

import app.listeners.PinProtectedActivity;
import app.ui4.WeightGoalController;
import net.dordaren.view.custom_views.NoTouchRecyclerView;

/**
 * The toasts of a screen (goal accomplished, limit reached, streaks), shown in the screen's toast
 * container while the screen is in front. The toasts come from the goal checks that
 * WeightGoalController runs once attached.
 */
public class ToastQueue {
    /** The goal checks of the attached container; null while none is attached. */
    public WeightGoalController controller;

    /**
     * Starts showing toasts in the container, which belongs to a pin protected screen. A container
     * attached before is let go first.
     */
    public void attach(NoTouchRecyclerView container) {
        detach();
        controller = new WeightGoalController((PinProtectedActivity) container.getContext(), container);
        controller.start();
    }

    /** Stops the goal checks of the attached container; nothing happens when none is attached. */
    public void detach() {
        if (controller != null) {
            controller.stop();
            controller = null;
        }
    }
}
