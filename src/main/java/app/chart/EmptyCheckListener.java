/*
 * Turns a list result into a Boolean: the wrapped listener gets true when the list has elements
 * and false when it is empty.
 */
package app.chart;

import app.callback.ResultListener;

import java.util.List;

public final class EmptyCheckListener implements ResultListener {
    public final ResultListener delegate;

    public EmptyCheckListener(ResultListener resultListener) {
        this.delegate = resultListener;
    }

    @Override
    public final void onResult(Object obj) {
        // A result that is not a List throws ClassCastException.
        this.delegate.onResult(Boolean.valueOf(!((List) obj).isEmpty()));
    }
}
