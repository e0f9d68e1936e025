/*
 * Extends LifecycleListener with one method that takes a Refreshable to run as a progress task.
 */
package app.core2;

import app.callback.Refreshable;

public interface ProgressPresenter extends LifecycleListener {
    void runProgressTask(Refreshable callback);
}
