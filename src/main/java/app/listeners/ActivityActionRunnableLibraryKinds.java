package app.listeners;

/**
 * Material's clear-text icon animation (kind 2), which the release build had merged into
 * ActivityActionRunnable. The served library holds its own; nothing in the app creates this kind,
 * and it reads ClearTextEndIconDelegate, which the served Material library keeps package-private,
 * so this file stays out of the build.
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
