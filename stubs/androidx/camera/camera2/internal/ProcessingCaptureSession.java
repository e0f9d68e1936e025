// Stand-in for CameraX's ProcessingCaptureSession (camera-camera2 before 1.6; the served 1.6.1 runs
// on camera2-pipe and no longer holds it): the processor surfaces that sessions hold open until
// each one terminates.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProcessingCaptureSession {
    /** The surfaces held open by processing sessions. */
    public static final List<DeferrableSurface> heldProcessorSurfaces = new CopyOnWriteArrayList<>();

    private ProcessingCaptureSession() {
    }
}
