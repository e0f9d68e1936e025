package app.core2;

import app.callback.Refreshable;

/**
 * Runs after a write of the data module: refresh tells the AppComponent owner's observers and
 * then the Refreshable array of the caller.
 */
public final class ActionTask implements Refreshable {

    public final Object owner;
    public final Object args;

    public ActionTask(Object owner, Object args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public void refresh() {
        ((AppComponent) this.owner).refreshAll((Refreshable[]) this.args);
    }

}
