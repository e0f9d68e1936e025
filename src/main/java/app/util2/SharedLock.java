/*
 * Single shared monitor object for code that synchronizes on it.
 */
package app.util2;

public final class SharedLock {
    public static final Object LOCK = new Object();
}
