/*
 * Generic source that yields a value of type T on each call.
 */
package anonymization;

public interface Supplier<T> {

    T get();
}
