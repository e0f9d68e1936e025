/*
 * Hands a SurfaceRequest's pending surface to CameraX as a deferrable surface of the given size,
 * returning the request's surface future instead of creating a surface.
 */
package app.callbacks2;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;
import com.google.common.util.concurrent.ListenableFuture;

public final class DeferredSurfaceWrapper extends DeferrableSurface {
    public final SurfaceRequest owner;

    public DeferredSurfaceWrapper(SurfaceRequest owner, Size size) {
        super(size, 34);
        this.owner = owner;
    }

    @Override
    public final ListenableFuture<Surface> provideSurface() {
        return owner.mSurfaceFuture;
    }
}
