package app.callbacks;

import androidx.camera.core.ImageProxy;

import app.callbacks2.LogUtil;
import app.camera.ImageQueue;
import app.capture.CaptureOutput;
import app.capture.CapturePipeline;
import app.capture.ImagePacket;

import java.util.Objects;

/**
 * CameraX code that the release build had merged into CallbackAdapter2: the capture node's
 * listener that hands the latest image of the queue on with its pending request. The served
 * camera library holds its own; nothing in the app creates the capture node or image queue it runs
 * on, and they are known only by their release names, so this file stays out of the build.
 */
final class CallbackAdapter2CameraPart implements ImageQueue.Listener {
    public final Object target;

    CallbackAdapter2CameraPart(Object target) {
        this.target = target;
    }

    @Override
    public void onImageCaptured(ImageQueue imageQueue) {
        try {
            CapturePipeline captureNode = (CapturePipeline)this.target;

            try {
                ImageProxy image = imageQueue.acquireLatest();

                // No image is available, so there is nothing to handle.
                if (image == null) {
                    return;
                }

                // Without a pending request the image is not passed on, so it is closed here to
                // release it.
                if (captureNode.request == null) {
                    LogUtil.isLoggable(5, "CaptureNode");
                    image.close();
                    return;
                }

                CaptureOutput captureNodeIn = captureNode.output;
                Objects.requireNonNull(captureNodeIn);
                ImagePacket imageHolder = new ImagePacket(captureNode.request, image);
                captureNodeIn.imageConsumer.accept(imageHolder);
                return;
            } catch (IllegalStateException e) {
                LogUtil.logErrorMessage("CaptureNode");
                return;
            }
        } catch (Throwable throwable) {
            // rethrow never returns. The throw only makes this statement end the method.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
