package app.wrappers;

import app.callback.Refreshable;
import app.callback.ResultListener;

/**
 * Runs after a write and hands a value kept from before the write to a listener. Kind 2: the
 * onboarding's saved forms, keyed by the predefined item each was made from, go on to
 * FormLoadCallback once they are stored.
 */
public final class ListenerWrapper implements Refreshable {
    public final int kind;
    public final ResultListener listener;
    public final Object value;

    public ListenerWrapper(int kind, ResultListener listener, Object value) {
        this.kind = kind;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void refresh() {
        listener.onResult(value);
    }
}
