package app.store;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;

/**
 * Library parts that the release build had merged into LessSweetsItem: a Compose modifier
 * helper that adds two pairs, and Glide's check for the API 34 hardware-bitmap (gainmap) copy
 * failure. The served libraries hold their own; nothing in the app calls these, and the gainmap
 * check is a supplier's get() without the supplier type it overrides, so this file stays out of
 * the build.
 */
final class LessSweetsItemLibraryParts {

    /**
     * Adds two pairs to target, the first pair before the second. Each pair is built with SurfaceConfig.create.
     */
    public static void addBoth(SurfaceConfig.ConfigType firstKey, SurfaceConfig.ConfigSize firstValue, SurfaceCombination target, SurfaceConfig.ConfigType secondKey, SurfaceConfig.ConfigSize secondValue) {
        target.addSurfaceConfig(SurfaceConfig.create(firstKey, firstValue));
        target.addSurfaceConfig(SurfaceConfig.create(secondKey, secondValue));
    }

    // On API 34, checks whether copying a bitmap to a hardware bitmap fails.
    @Override
    public Object get() {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean copyFailed = false;
        // The probe runs only on API 34; every other level returns false.
        if (sdkInt == 34) {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap hardwareCopy = bitmap.copy(Bitmap.Config.HARDWARE, false);
            // The source is freed as soon as the copy is attempted, because only the copy's
            // outcome matters.
            bitmap.recycle();
            if (hardwareCopy == null) {
                copyFailed = true;
            }
            Log.isLoggable("GainmapWorkaroundCalc", 2);
            // The copy is recycled too, so the probe leaves no hardware bitmap allocated.
            if (hardwareCopy != null) {
                hardwareCopy.recycle();
            }
        }
        // Autoboxed to Boolean because the method returns Object.
        return copyFailed;
    }
}
