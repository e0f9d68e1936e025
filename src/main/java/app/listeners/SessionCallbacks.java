/*
 * Serves three small roles on one stored object. As a callback it clears a weight new-goal
 * screen's pending-save flag. As a refreshable it opens the app settings for the camera permission
 * request's permission. As a Firebase component factory it hands back the stored object.
 */
package app.listeners;


import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import net.dordaren.view.activities.WeightNewGoalActivity;
import app.callback.Refreshable;
import app.ui2.Callback;
import app.ui4.CameraPermissionRequest;
import app.util2.LinkOpener;

public final class SessionCallbacks implements Callback, Refreshable, ComponentFactory {
    public final Object target;

    public SessionCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final void run() {
        ((WeightNewGoalActivity) this.target).saveRequested = false;
    }

    @Override
    public final void refresh() {
        LinkOpener.openAppSettings(((CameraPermissionRequest) this.target).permission);
    }

    @Override
    public final Object create(ComponentContainer container) {
        // The container is not used, and every call returns the same instance given at
        // construction.
        return this.target;
    }
}
