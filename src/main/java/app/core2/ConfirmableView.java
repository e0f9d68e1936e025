package app.core2;

import callback.Refreshable;
import mvp.Presenter;

/**
 * A presenter that also receives lifecycle events and can take a message with a callback.
 */
public interface ConfirmableView extends Presenter, LifecycleListener {
    void confirmThen(String message, Refreshable callback);
}
