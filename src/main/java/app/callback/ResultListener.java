/*
 * Callback that receives a single result of type T.
 */
package app.callback;

public interface ResultListener<T> {
    void onResult(T t);
}
