package app.listeners;

import androidx.camera.core.ImageCaptureException;

import java.util.concurrent.ScheduledFuture;

import app.analytics.ErrorReporter;

/**
 * kind picks the action. 0 reports an ImageCaptureException. 1 cancels a ScheduledFuture and
 * interrupts it if it is running.
 */
public final class CleanupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CleanupRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ErrorReporter.report((ImageCaptureException) this.target);
                break;
            case 1:
                ((ScheduledFuture) this.target).cancel(true);
                break;
        }
    }
}
