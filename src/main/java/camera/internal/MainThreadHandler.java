/*
 * Creates one async Handler on the main looper on first use and returns that same handler on every
 * later call.
 */
package camera.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class MainThreadHandler {
    /**
     * Handler of the main thread, created on first use.
     */
    public static volatile Handler handler;

    public static Handler getHandler() {
        // Double-checked locking: the volatile read skips the lock once the handler is set, and
        // the inner check keeps two threads from both creating one.
        if (handler != null) {
            return handler;
        }

        synchronized (MainThreadHandler.class) {
            if (handler == null) {
                handler = HandlerCompat.createAsync(Looper.getMainLooper());
            }
        }
        return handler;
    }

}
