package app.store;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

/**
 * Camera preview surface provider that the release build had merged into
 * MedicineReminderItem: it answers a surface request with a detached SurfaceTexture of the
 * requested size. The served library holds its own; nothing in the app calls it, and it reads
 * library internals kept private by the served library, so this file stays out of the build.
 */
final class PreviewSurfaceProviderPart {

    @Override
    public void a(SurfaceRequest request) {
        // The buffer takes the request's width and height before a Surface wraps it.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.mResolution.getWidth(), request.mResolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);

        request.provideSurface(surface, CameraXExecutors.directExecutor(), new m0.c_2(surface, surfaceTexture));
    }
}
