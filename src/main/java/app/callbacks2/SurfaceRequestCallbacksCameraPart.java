package app.callbacks2;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.atomic.AtomicReference;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.imagecapture.NoMetadataImageReader;

/**
 * CameraX internals that the release build had merged into SurfaceRequestCallbacks: forwarding an
 * image reader's "image available" to its listener and the resolver of a surface request's
 * recreation future. The served camera-core holds its own; nothing in the app creates these.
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
        NoMetadataImageReader imageReader = (NoMetadataImageReader) this.first;
        ImageReaderProxy.OnImageAvailableListener listener = (ImageReaderProxy.OnImageAvailableListener) this.second;
        // Throws NullPointerException when first is null, before the listener runs.
        imageReader.getClass();
        // The listener gets first, not the reader argument.
        listener.onImageAvailable(imageReader);
    }

    @Override // CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        SurfaceRequest surfaceRequest = (SurfaceRequest) this.first;
        ((AtomicReference) this.second).set(completer);
        // The hash code, as in "SurfaceRequest-surface-recreation(42)", mostly keeps labels of
        // different requests apart.
        return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
    }
}
