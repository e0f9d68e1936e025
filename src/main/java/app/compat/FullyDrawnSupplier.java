package app.compat;

import app.compat.u_2;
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
            u_2 activity) {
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
                u_2 baseActivity = (u_2) instance;
                int ignored = u_2.Z;
                baseActivity.reportFullyDrawn();
                return Unit.INSTANCE;
            default:
                return ((y2.s0_2) (a3.e_2) instance).N();
        }
    }
}
