package app.callbacks2;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.atomic.AtomicReference;

/**
 * CameraX internals that the release build had merged into SurfaceRequestCallbacks: forwarding an
 * image reader's "image available" to its listener and the resolver of a surface request's
 * recreation future. The served camera-core holds its own; they read camera internals known only
 * by their release names and nothing in the app creates them, so this file stays out of the build.
 */
final class SurfaceRequestCallbacksCameraPart implements CallbackToFutureAdapter.Resolver, ImageReaderProxy.OnImageAvailableListener {
    public final Object first;
    public final Object second;

    SurfaceRequestCallbacksCameraPart(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy reader) {
        h0.d0_2 imageReader = (h0.d0_2) this.first;
        ImageReaderProxy.OnImageAvailableListener listener = (ImageReaderProxy.OnImageAvailableListener) this.second;
        // Throws NullPointerException when first is null, before the listener runs.
        imageReader.getClass();
        // The listener gets first, not the reader argument.
        listener.j(imageReader);
    }

    @Override // CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        x1_2 surfaceRequest = (x1_2) this.first;
        ((AtomicReference) this.second).set(completer);
        // The hash code, as in "SurfaceRequest-surface-recreation(42)", mostly keeps labels of
        // different requests apart.
        return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
    }
}
