package app.callbacks2;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import com.google.common.util.concurrent.ListenableFuture;

public final class DeferredSurfaceWrapper extends DeferrableSurface {
    public final DarkModeUtils owner;

    public DeferredSurfaceWrapper(DarkModeUtils owner, Size size) {
        super(34, size);
        this.owner = owner;
    }

    @Override
    public final ListenableFuture<Surface> f() {
        // Surface readiness is delegated entirely to the owner's surfaceFuture field.
        return owner.surfaceFuture;
    }
}
