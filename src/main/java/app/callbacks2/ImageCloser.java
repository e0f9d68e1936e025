package app.callbacks2;

import androidx.camera.core.ImageProcessingUtil;

public final class ImageCloser implements androidx.camera.core.b_2.a_2 {
    public final androidx.camera.core.c_2 image;
    public final androidx.camera.core.c_2 imageToClose;

    public ImageCloser(androidx.camera.core.c_2 image, androidx.camera.core.c_2 imageToClose) {
        this.image = image;
        this.imageToClose = imageToClose;
    }

    /**
     * Closes imageToClose, whichever image is passed in.
     */
    @Override // androidx.camera.core.b_2.a_2
    public final void e(androidx.camera.core.b_2 closedImage) {
        try {
            int value = ImageProcessingUtil.a;
            this.imageToClose.close();
        } catch (Throwable throwable) {
            // A failure from close() is rethrown unchanged, even if it is checked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
