package app.callbacks2;

import androidx.camera.core.impl.ImageReaderProxy;

/**
 * CameraX code that the release build had merged into CallbackDispatcher: an image reader
 * listener that counts the images handed out under the reader's lock, then passes the reader on.
 * The served camera library holds its own; nothing in the app creates it, and the reader it runs
 * on is known only by its release name, so this file stays out of the build.
 */
final class CallbackDispatcherCameraPart implements ImageReaderProxy.OnImageAvailableListener {
    public final Object target;

    CallbackDispatcherCameraPart(Object target) {
        this.target = target;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReader) {
        androidx.camera.core.d_2 reader = (androidx.camera.core.d_2) this.target;
        // The counter c is changed under reader.a's lock, and l(imageReader) is called after that
        // lock is released.
        synchronized (reader.a) {
            reader.c++;
        }
        reader.l(imageReader);
    }
}
