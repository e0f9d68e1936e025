/*
 * Close listener that closes a second image whenever the watched proxy is closed, so the two are
 * released together.
 */
package app.callbacks2;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

public final class ImageCloser implements ForwardingImageProxy.OnImageCloseListener {
    public final ImageProxy image;
    public final ImageProxy imageToClose;

    public ImageCloser(ImageProxy image, ImageProxy imageToClose) {
        this.image = image;
        this.imageToClose = imageToClose;
    }

    @Override // ForwardingImageProxy.OnImageCloseListener
    public final void onImageClose(ImageProxy closedImage) {
        try {
            int value = ImageProcessingUtil.sImageCount;
            // Closes imageToClose whichever proxy is passed in; closing it a second time is left
            // to that image's own close().
            this.imageToClose.close();
        } catch (Throwable throwable) {
            // Checked exceptions from close() are rethrown unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
