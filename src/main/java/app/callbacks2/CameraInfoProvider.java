package app.callbacks2;

public interface CameraInfoProvider {
    n6.r_2<v_2> getCameraIds();

    int getLensFacing();

    /**
     * Returns -1 unless an implementation overrides it.
     */
    default int getSensorRotation() {
        return -1;
    }

    String getCameraId();

    int getSupportedRotation(int rotation);
}
