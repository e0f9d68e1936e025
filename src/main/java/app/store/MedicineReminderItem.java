package app.store;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import app.callback.Nameable;
import anonymization.Supplier;
import app.stats.DaysCountStats;

import app.callbacks2.d1_2;
import app.callbacks2.x1_2;

import net.dordaren.R;

public final class MedicineReminderItem implements Nameable, Supplier, d1_2.c_2 {
    /**
     * Seed is added before multiplying: a hashCode of 10, seed 3 and multiplier 31 give 403. Int
     * overflow wraps silently, and a null text throws.
     */
    public static int hashWithSeed(String text, int seed, int multiplier) {
        return (text.hashCode() + seed) * multiplier;
    }

    @Override
    public void a(x1_2 request) {
        // The buffer takes the request's width and height before a Surface wraps it.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);

        request.a(surface, CameraXExecutors.directExecutor(), new m0.c_2(surface, surfaceTexture));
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
