package app.callbacks2;

import android.hardware.camera2.TotalCaptureResult;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

/**
 * Library code that the release build had merged into NightTimeChecker: CameraX's check of a
 * capture result (camera-camera2 internals) and Gson's constructor of an empty collection (an
 * internal ObjectConstructor). The served libraries hold their own and nothing in the app calls
 * these, so this file stays out of the build.
 */
final class NightTimeCheckerLibraryPart implements ObjectConstructor, u.d0_2.f_2.a_2 {
    @Override // u.d0_2.f_2.a_2
    public final boolean a(TotalCaptureResult totalCaptureResult) {
        return u.d0_2.b(totalCaptureResult, false);
    }
    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        return ConstructorConstructor.h();
    }
}
