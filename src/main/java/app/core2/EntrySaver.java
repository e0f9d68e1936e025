/*
 * A presenter that can also save an entry and reports through a MacrosCallback.
 */
package app.core2;

import app.base.Presenter;
import app.dashboard.MacrosCallback;

public interface EntrySaver extends Presenter {
    void saveEntry(MacrosCallback macrosCallback);
}
