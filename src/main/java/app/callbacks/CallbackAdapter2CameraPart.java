package app.callbacks;

import androidx.camera.core.ImageProxy;

import app.callbacks2.LogUtil;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.imagecapture.AutoValue_ProcessingNode_InputPacket;
import androidx.camera.core.imagecapture.CaptureNode;
import androidx.camera.core.imagecapture.ProcessingNode;

import java.util.Objects;

/**
 * CameraX code that the release build had merged into CallbackAdapter2: the capture node's
 * listener that hands the latest image of the queue on with its pending request. The served
 * camera library holds its own; nothing in the app creates the capture node or image queue it runs
 * on, and the served camera-core keeps CaptureNode and ProcessingNode's InputPacket
 * package-private, so this file stays out of the build.
 */
final class CallbackAdapter2CameraPart implements ImageReaderProxy.OnImageAvailableListener {
    public final Object target;

    CallbackAdapter2CameraPart(Object target) {
        this.target = target;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageQueue) {
        try {
            CaptureNode captureNode = (CaptureNode)this.target;

            try {
                ImageProxy image = imageQueue.acquireLatestImage();

                // No image is available, so there is nothing to handle.
                if (image == null) {
                    return;
                }

                // Without a pending request the image is not passed on, so it is closed here to
                // release it.
                if (captureNode.mCurrentRequest == null) {
                    LogUtil.isLoggable(5, "CaptureNode");
                    image.close();
                    return;
                }

                ProcessingNode.In captureNodeIn = captureNode.mOutputEdge;
                Objects.requireNonNull(captureNodeIn);
                ProcessingNode.InputPacket imageHolder = new AutoValue_ProcessingNode_InputPacket(captureNode.mCurrentRequest, image);
                captureNodeIn.getPostviewEdge().accept(imageHolder);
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
