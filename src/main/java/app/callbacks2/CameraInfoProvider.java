/*
 * Reports a camera's IDs, lens facing and rotations; sensor rotation defaults to -1 for
 * implementations that do not report it.
 */
package app.callbacks2;

import androidx.lifecycle.LiveData;

public interface CameraInfoProvider {
    LiveData<v_2> getCameraIds();

    int getLensFacing();

    default int getSensorRotation() {
        return -1;
    }

    String getCameraId();

    int getSupportedRotation(int rotation);
}
