package app.listeners;

import camera.CameraManagerCompat;
import net.dordaren.view.activities.FormAiActivity;

/**
 * With actionId 0, target must be a FormAiActivity. Any other id treats target as an
 * AvailabilityCallbackWrapper and forwards the event to its callback.
 */
public final class FormAiRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    public FormAiRunnable(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void run() {
        switch (actionId) {
            case 0:
                ((FormAiActivity) target).repository.refresh();
                return;
            default:
                ((CameraManagerCompat.AvailabilityCallbackWrapper) target).callback.onCameraAccessPrioritiesChanged();
                return;
        }
    }
}
