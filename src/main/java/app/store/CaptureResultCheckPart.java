package app.store;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Camera capture-result check that the release build had merged into StartExercisingItem; it
 * always answers false. The served library holds its own; nothing in the app calls it, and
 * it reads library internals known only by their release names, so this file stays out of
 * the build.
 */
final class CaptureResultCheckPart {

    /**
     * Always returns FALSE whatever the capture result holds.
     */
    @Override
    public Object apply(Object obj) {
        // Input that is not a TotalCaptureResult throws ClassCastException.
        TotalCaptureResult input = (TotalCaptureResult) obj;
        int value = u.d0_2.g_2.g;
        return Boolean.FALSE;
    }
}
