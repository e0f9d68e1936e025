package app.util2;

import android.content.Context;

/**
 * PurchaseWrapper's second role as the release build had it: R8 merged a Firebase datatransport
 * store factory into the purchase wrapper. Nothing in the app creates it as a factory, and the
 * types it builds are known only by their release names, so this file stays out of the build.
 */
final class PurchaseWrapperLibraryPart implements qa.b_2 {

    // a Purchase when used as a purchase, a context provider when used as a factory
    public final Object source;

    PurchaseWrapperLibraryPart(Object source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return new va.r_2(Integer.valueOf(va.r_2.I), ((Context) ((nh.a_2) source).get()), "com.google.android.datatransport.events");
    }
}
