package app.listeners;

/**
 * A Play services runnable (kind 2) that the release build had merged into ActivityActionRunnable.
 * The served library holds its own; nothing in the app creates this kind, and it reads a library
 * internal known only by its release name, so this file stays out of the build.
 */
final class ActivityActionRunnableLibraryKinds implements Runnable {
    public final Object target;

    ActivityActionRunnableLibraryKinds(Object obj) {
        this.target = obj;
    }

    @Override
    public final void run() {
                ((com.google.android.material.textfield.ClearTextEndIconDelegate) this.target).animateIcon(true);
    }
}
