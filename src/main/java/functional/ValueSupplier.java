/*
 * Joins Holder<V> and Provider<V> under one get() that yields a V.
 */
package functional;

import app.di.Provider;

public interface ValueSupplier<V> extends Holder<V>, Provider<V> {

    V get();

}
