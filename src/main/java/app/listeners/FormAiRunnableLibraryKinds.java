package app.listeners;

import camera.CameraManagerCompat;

/**
 * CameraX's camera-access-priorities forward, which the release build had merged into
 * FormAiRunnable as its default kind. The served camera library holds its own; nothing in the app
 * creates it, and it names a CameraManagerCompat that exists nowhere in the tree, so this file
 * stays out of the build.
 */
final class FormAiRunnableLibraryKinds implements Runnable {
    public final int actionId;
    public final Object target;

    FormAiRunnableLibraryKinds(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void run() {
        switch (actionId) {
            default:
                ((CameraManagerCompat.AvailabilityCallbackWrapper) target).callback.onCameraAccessPrioritiesChanged();
                return;
        }
    }
}
