package app.callbacks2;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.MetadataImageReader;

/**
 * CameraX code that the release build had merged into CallbackDispatcher: an image reader
 * listener that counts the images handed out under the reader's lock, then passes the reader on.
 * The served camera library holds its own; nothing in the app creates it, and the reader it runs
 * on is kept private by the served library, so this file stays out of the build.
 */
final class CallbackDispatcherCameraPart implements ImageReaderProxy.OnImageAvailableListener {
    public final Object target;

    CallbackDispatcherCameraPart(Object target) {
        this.target = target;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReader) {
        MetadataImageReader reader = (MetadataImageReader) this.target;
        // The counter c is changed under reader.a's lock, and l(imageReader) is called after that
        // lock is released.
        synchronized (reader.mLock) {
            reader.mUnAcquiredAvailableImageCount++;
        }
        reader.imageIncoming(imageReader);
    }
}
