/*
 * Runnable whose run only reads a constant from the debug screen and has no other effect.
 */
package app.listeners;

import net.dordaren.view.activities.DebugActivity;

public final class EmptyDebugRunnable implements Runnable {

    @Override
    public final void run() {
        int defaultCode = DebugActivity.DEFAULT_CODE;
    }
}
