package functional;

import function.Provider;

/**
 * Joins Holder and Provider under the single value type V.
 */
public interface ValueSupplier<V> extends Holder<V>, Provider<V> {

    V get();

}
