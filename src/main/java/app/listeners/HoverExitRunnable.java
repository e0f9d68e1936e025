package app.listeners;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;
import app.hover.HoverView;

/**
 * Kind 0 runs form validation. Every other kind replays the stored hover event.
 */
public final class HoverExitRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public HoverExitRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((FormValidationCallback) obj).activity.validator.validate();
                return;
            default:
                HoverView hoverView = (HoverView) obj;
                // Hovering is cleared before the check. The stored event must be non-null and must
                // be a hover exit, otherwise this throws.
                hoverView.hovering = false;
                MotionEvent motionEvent = hoverView.lastHoverEvent;
                Intrinsics.checkNotNull(motionEvent);
                // 10 is MotionEvent.ACTION_HOVER_EXIT.
                if (motionEvent.getActionMasked() == 10) {
                    hoverView.sendHoverEvent(motionEvent);
                    return;
                } else {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
                }
        }
    }
}
