/*
 * Declares a contract joining Holder<V> and SuspendFunction2<D, E, V>, and adds reset().
 */
package functional;

import function.SuspendFunction2;

public interface Disposable<D, E, V> extends Holder<V>, SuspendFunction2<D, E, V> {

    void reset();

}
