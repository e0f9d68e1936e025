package app.callbacks2;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

public final class DeferredSurfaceWrapper extends DeferrableSurface {
    public final DarkModeUtils owner;

    public DeferredSurfaceWrapper(DarkModeUtils owner, Size size) {
        super(34, size);
        this.owner = owner;
    }

    @Override
    public final me.i_2<Surface> f() {
        // Surface readiness is delegated entirely to the owner's surfaceFuture field.
        return owner.surfaceFuture;
    }
}
