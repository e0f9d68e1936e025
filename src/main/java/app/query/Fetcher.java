/*
 * Starts a load and delivers its value to the given listener.
 */
package app.query;

import app.callback.ResultListener;

public interface Fetcher<T> {

  void fetch(ResultListener<T> resultListener);
}
