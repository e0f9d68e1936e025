package app.core2;

import app.callback.Refreshable;
import guard.SectionGuard;
import transport.TransportTarget;
import upload.BatchUploader;

/**
 * One class serves two roles. compute expects a BatchUploader owner with TransportTarget args, and
 * refresh an AppComponent owner with a Refreshable array; any other pairing throws
 * ClassCastException.
 */
public final class ActionTask implements Refreshable, SectionGuard.Section {

    public final Object owner;
    public final Object args;

    public ActionTask(Object owner, Object args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public Object compute() {
        return ((BatchUploader) this.owner).store.load((TransportTarget) this.args);
    }

    @Override
    public void refresh() {
        ((AppComponent) this.owner).refreshAll((Refreshable[]) this.args);
    }

}
