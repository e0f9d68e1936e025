/*
 * Groups a lock object, an initially empty listener list and an isLocked flag that starts false.
 */
package app.compat;

import app.compat.u_2;

import java.util.ArrayList;

public final class ExecutorHolder {

    public final ArrayList listeners;

    public final Object lock;

    public boolean isLocked;

    public ExecutorHolder(u_2.c_2 executor, FullyDrawnSupplier callbackSupplier) {
        this.lock = new Object();
        this.listeners = new ArrayList();
    }
}
