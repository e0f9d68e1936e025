/*
 * Provides a fresh days-count stats object, the remember-medicine name and a static seeded string
 * hash.
 */
package app.store;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import app.callback.Nameable;
import anonymization.Supplier;
import app.stats.DaysCountStats;


import net.dordaren.R;

public final class MedicineReminderItem implements Nameable, Supplier {
    /**
     * Int arithmetic wraps on overflow, so large hash codes or multipliers can give negative
     * results; a null text throws.
     */
    public static int hashWithSeed(String text, int seed, int multiplier) {
        return (text.hashCode() + seed) * multiplier;
    }

    @Override
    public Object get() {
        return new DaysCountStats();
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_remember_medicine);
    }
}
