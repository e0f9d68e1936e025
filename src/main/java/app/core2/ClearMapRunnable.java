/*
 * Wraps AppComponent.clearCaches in a Runnable, so the call can be posted or run later.
 */
package app.core2;

public final class ClearMapRunnable implements Runnable {
    public final AppComponent owner;

    public ClearMapRunnable(AppComponent owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        owner.clearCaches();
    }
}
