/*
 * Defers a bulk refresh: refresh hands the stored Refreshable array to the stored module's
 * refreshAll.
 */
package camera.control;

import app.callback.Refreshable;

import core.DataModule;

public final class VarargsCallback implements Refreshable {
    public final Object module;
    public final Object callbacks;

    public VarargsCallback(Object module, Object callbacks) {
        this.module = module;
        this.callbacks = callbacks;
    }

    @Override
    public final void refresh() {
        DataModule dataModule = (DataModule) this.module;
        // Both fields are typed Object, so a wrong type fails only here, with a
        // ClassCastException, when refresh runs.
        Refreshable[] refreshables = (Refreshable[]) this.callbacks;
        int priority = DataModule.PRIORITY;
        dataModule.refreshAll(refreshables);
    }
}
