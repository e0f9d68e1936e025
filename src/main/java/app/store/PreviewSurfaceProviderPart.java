package app.store;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import app.callbacks2.x1_2;

/**
 * Camera preview surface provider that the release build had merged into
 * MedicineReminderItem: it answers a surface request with a detached SurfaceTexture of the
 * requested size. The served library holds its own; nothing in the app calls it, and it reads
 * library internals known only by their release names, so this file stays out of the build.
 */
final class PreviewSurfaceProviderPart {

    @Override
    public void a(x1_2 request) {
        // The buffer takes the request's width and height before a Surface wraps it.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);

        request.a(surface, ga.a_2.b(), new m0.c_2(surface, surfaceTexture));
    }
}
