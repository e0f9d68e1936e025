package app.views;

import android.view.Surface;

import androidx.camera.core.SurfaceOutput;

import processing.SurfaceCallback;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

/**
 * The CameraX surface-processing kind R8 merged into ActionRunnable: it attaches a session's
 * surface to a renderer (DefaultSurfaceProcessor members that the served camera-core keeps
 * private, and a SurfaceCallback that exists nowhere in the app). Moved here from
 * ActionRunnable; kept out of the build.
 */
public final class ActionRunnableCameraPart implements Runnable {
    public final Object first;
    public final Object second;

    public ActionRunnableCameraPart(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {

        DefaultSurfaceProcessor manager;
        SurfaceOutput session;

        switch (1) {
            default: {
                // first is the SurfaceManager, second the Session.
                manager = (DefaultSurfaceProcessor) this.first;
                session = (SurfaceOutput) this.second;

                SurfaceCallback callback = new SurfaceCallback(manager, session);
                Surface surface = session.getSurface(manager.mGlExecutor, callback);

                // The surface goes to the renderer first, then is recorded under its session in
                // outputSurfaces.
                manager.mGlRenderer.registerOutputSurface(surface);
                manager.mOutputSurfaces.put(session, surface);
            }
        }
    }
}
