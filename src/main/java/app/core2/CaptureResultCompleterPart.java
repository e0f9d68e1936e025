package app.core2;

import java.util.ArrayList;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.view.PreviewStreamStateObserver;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Camera capture step that the release build had merged into CameraCaptureAction: the
 * constructor that holds a camera and a result list, and the completer that queues a
 * capture-result waiter on the camera's executor. The served library holds its own; nothing
 * in the app calls it, and it reads library internals kept private by the served library, so
 * this file stays out of the build.
 */
final class CaptureResultCompleterPart {

  static final class CameraCaptureAction {
    private final Object source;
    private final Object data;

    public CameraCaptureAction(PreviewStreamStateObserver captureOutput, CameraInfo request, ArrayList extra)
    {
        this.source = request;
        this.data = extra;
    }
  }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer)
    {
        // Valid only for instances built by the capture constructor; the new result is added to
        // the passed list before k is called.
        CameraInfo camera = (CameraInfo) this.source;
        ArrayList captureRequest = (ArrayList) this.data;

        y0.b_2 captureResult = new y0.b_2(completer, camera);
        captureRequest.add(captureResult);
        ((CameraInfoInternal) camera).addSessionCaptureCallback(CameraXExecutors.directExecutor(), captureResult);

        return "waitForCaptureResult";
    }
}
