package app.core2;

import java.util.ArrayList;
import p4.b_2;

/**
 * Camera capture step that the release build had merged into CameraCaptureAction: the
 * constructor that holds a camera and a result list, and the completer that queues a
 * capture-result waiter on the camera's executor. The served library holds its own; nothing
 * in the app calls it, and it reads library internals known only by their release names, so
 * this file stays out of the build.
 */
final class CaptureResultCompleterPart {

  static final class CameraCaptureAction {
    public CameraCaptureAction(androidx.camera.view.a_2 captureOutput, b0.t_2 request, ArrayList extra)
    {
        this.source = request;
        this.data = extra;
    }
  }

    @Override
    public Object n(b_2.a_2 completer)
    {
        // Valid only for instances built by the capture constructor; the new result is added to
        // the passed list before k is called.
        b0.t_2 camera = (b0.t_2) this.source;
        ArrayList captureRequest = (ArrayList) this.data;

        y0.b_2 captureResult = new y0.b_2(completer, camera);
        captureRequest.add(captureResult);
        ((i0.b0_2) camera).k(ga.a_2.b(), captureResult);

        return "waitForCaptureResult";
    }
}
