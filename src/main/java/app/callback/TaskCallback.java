/*
 * Task hooks for start, for finish, and for success with a StatsValue-typed result.
 */
package app.callback;

import app.stats.StatsValue;

public interface TaskCallback<TResult extends StatsValue> {
    void onFinish();

    void onStart();

    void onSuccess(TResult tresult);
}
