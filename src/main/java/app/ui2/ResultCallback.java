/*
 * A generic one-method callback that receives a single value of type T.
 */
package app.ui2;

public interface ResultCallback<T> {
  void onResult(T t);
}
