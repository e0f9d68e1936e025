/*
 * Deferred call with two modes; the constructor used fixes the mode, so the stored object always
 * matches the cast in invoke(). The activity mode lets fully-drawn reporting run later as a
 * Function0.
 */
package app.compat;

import androidx.activity.ComponentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 reports the activity as fully drawn and returns Unit.INSTANCE. Kind 1 returns N() of the
 * source.
 */
public final class FullyDrawnSupplier implements Function0 {

    public final Object instance;
    public final int kind;

    public FullyDrawnSupplier(
            ComponentActivity activity) {
        this.instance = activity;
        this.kind = 0;
    }

    public FullyDrawnSupplier(
            a3.e_2 source,
            long value) {
        this.instance = source;
        this.kind = 1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ComponentActivity baseActivity = (ComponentActivity) instance;
                int ignored = ComponentActivity.Z;
                baseActivity.reportFullyDrawn();
                return Unit.INSTANCE;
            default:
                // The source must be a y2.s0_2 at runtime, or this cast throws ClassCastException.
                return ((y2.s0_2) (a3.e_2) instance).N();
        }
    }
}
