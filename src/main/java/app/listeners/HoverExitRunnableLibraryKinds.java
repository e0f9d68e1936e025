package app.listeners;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.platform.AndroidComposeView;

/**
 * Compose's hover-exit replay (a view's stored hover event sent again once the pointer has left),
 * which the release build had merged into HoverExitRunnable as its other kind. The served Compose
 * UI holds its own; nothing in the app posts this kind, and it reads AndroidComposeView members
 * that the served Compose UI keeps private, so this file stays out of the build.
 */
final class HoverExitRunnableLibraryKinds implements Runnable {
    // kind and target: the fields and constructor of HoverExitRunnable, which stand there alone.

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            default:
                AndroidComposeView hoverView = (AndroidComposeView) obj;
                // Hovering is cleared before the check. The stored event must be non-null and must
                // be a hover exit, otherwise this throws.
                hoverView.hoverExitReceived = false;
                MotionEvent motionEvent = hoverView.previousMotionEvent;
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
