package app.listeners;

import capture.CaptureUtils;
import net.dordaren.view.activities.FormActivity;

public final class ViewActionRunnable implements Runnable {

    public final int action;
    public final Object target;

    public ViewActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                FormActivity activity = (FormActivity) target;
                // 0 is View.VISIBLE, so this reveals the form content.
                ((databinding.ActivityFormBinding) activity.binding).overlayLoading.setVisibility(0);
                break;
            // Every non-zero action treats target as a ViewTask and signals completion to its
            // listener.
            default:
                CaptureUtils.ViewTask task = (CaptureUtils.ViewTask) target;
                task.listener.onComplete();
                break;
        }
    }
}
