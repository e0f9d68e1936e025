package app.listeners;

/*
 * Roles moved out of TagGroupCallback2, which nothing in the app creates it for: the camera
 * library's flash-availability supplier (merged in by R8) and a weight summary fetch through a
 * repository that WeightService does not have in this version. Kept verbatim; this file is not
 * built.
 */

import android.hardware.camera2.CameraCharacteristics;
import app.ui2.ResultCallback;
import app.cameracompat.CharacteristicsWrapper;
import app.core2.WeightService;
import app.supply.ValueSupplier;

public final class TagGroupCallback2OtherKinds implements ValueSupplier {

// --- final fields ---
  public final Object target;

    public TagGroupCallback2OtherKinds(Object target) {
        this.target = target;
    }

    @Override
    public Object get() {
        // Reports whether the camera has a flash unit, returned as the wrapper gives it.
        CameraCharacteristics.Key<Boolean> key = CameraCharacteristics.FLASH_INFO_AVAILABLE;
        return ((CharacteristicsWrapper) target).get(key);
    }

    @Override
    public void fetch(ResultCallback callback) {
        WeightService service = (WeightService) this.target;
        // Loads the weight summary, while DispatchingCallback's fetch loads the full data.
        service.getRepository().loadSummary(callback);
    }
}
