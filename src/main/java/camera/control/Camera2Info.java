/*
 * Holds the Camera2 implementation behind a camera info, together with a list of characteristic
 * key/value pairs. It is resolved from a generic camera info through that info's implementation,
 * which must be a CameraInfoImpl. The implementation's own instance is returned, except for
 * wrapped infos carrying overrides.
 */
package camera.control;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Pair;

import app.callbacks2.CameraInfoProvider;

import camera.CameraInfoImpl;
import camera.UnsupportedCameraInfo;

import androidx.camera.core.impl.CameraInfoInternal;
import info.WrappedCameraInfo;

import app.tasks.CoroutineUtils;

import java.util.Collections;
import java.util.List;

public final class Camera2Info {
    public CameraInfoImpl cameraControl;
    public List<Pair<CameraCharacteristics.Key, Object>> cameraCharacteristics;

    public static Camera2Info from(CameraInfoProvider cameraInfo) {
        // Unsupported infos have no Camera2 data, so callers must handle a null result.
        if (cameraInfo instanceof UnsupportedCameraInfo) {
            return null;
        }

        CameraInfoInternal internalCameraInfo = (CameraInfoInternal) cameraInfo;
        CameraInfoInternal implementation = internalCameraInfo.getImplementation();

        // Guards the cast on the next line against any other implementation type.
        CoroutineUtils.checkArgument(
                "CameraInfo doesn't contain Camera2 implementation.",
                implementation instanceof CameraInfoImpl
        );
        Camera2Info camera2Info = ((CameraInfoImpl) implementation).camera2Info;

        // A wrapped info with overrides gets a copy without the characteristics list.
        if (cameraInfo instanceof WrappedCameraInfo) {
            WrappedCameraInfo wrappedCameraInfo = (WrappedCameraInfo) cameraInfo;
            // A wrapped info without overrides falls through and shares the implementation's
            // instance.
            if (wrappedCameraInfo.overrides != null) {
                List list = Collections.EMPTY_LIST;
                // A fresh object keeps the same controller but gets an immutable empty list, so
                // the shared instance's characteristics stay untouched.
                Camera2Info camera2Info2 = new Camera2Info();
                camera2Info2.cameraControl = camera2Info.cameraControl;
                camera2Info2.cameraCharacteristics = list;
                return camera2Info2;
            }
        }

        return camera2Info;
    }
}
