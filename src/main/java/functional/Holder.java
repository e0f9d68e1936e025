package functional;

/**
 * Holds a value that is made on the first get() and handed out unchanged on every later call.
 */
public interface Holder<T> {

    T get();
}
