/*
 * Can be refreshed, and holds one shared public static StartExercisingItem constant.
 */
package app.callback;

import app.store.StartExercisingItem;

public interface Refreshable {
    StartExercisingItem defaultOptions = new StartExercisingItem();

    void refresh();
}
