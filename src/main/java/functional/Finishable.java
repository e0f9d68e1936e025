/*
 * Declares a contract joining a raw Holder with SuspendFunction1<Object, Object>, and adds
 * release().
 */
package functional;

import function.SuspendFunction1;

public interface Finishable<T, V> extends Holder, SuspendFunction1<Object, Object> {

    void release();

}
