package app.util2;

import java.util.List;

import app.measurement.EmptyLists;
import app.measurement.ValueSupplier;

import com.google.android.gms.internal.measurement.gc_2;

/**
 * BillingUtils' second role as the release build had it: R8 merged a Firebase measurement flag
 * supplier into the billing helper. Nothing in the app uses BillingUtils as a supplier, and the
 * flag holder is known only by its release name, so this file stays out of the build.
 */
final class BillingUtilsLibraryPart implements ValueSupplier {

    @Override
    public Object get() {
        List emptyList = EmptyLists.EMPTY;
        return gc_2.G.get().U();
    }
}
