/*
 * Adds one method, which takes a message and a Refreshable, to the Presenter and LifecycleListener
 * contracts.
 */
package app.core2;

import app.callback.Refreshable;
import app.base.Presenter;

public interface ConfirmableView extends Presenter, LifecycleListener {
    void confirmThen(String message, Refreshable callback);
}
