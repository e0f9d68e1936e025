package app.anonymization;

import anonymization.Refreshable;

/**
 * An observer told that the data of a module it registered with has changed. The registries
 * notify a Refreshable through onRefresh, which here is onDataChanged.
 */
public interface DataChangeListener extends Refreshable {

    /** Called on the main thread after the observed module's data changed. */
    void onDataChanged();

    @Override
    default void onRefresh() {
        onDataChanged();
    }
}
