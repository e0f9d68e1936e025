package app.ui4;

import java.util.Set;

import app.callback.ActionCallback;
import app.callback.Refreshable;

/**
 * When run, deletes the goals in the captured set through the request's owner and passes the
 * refreshable along.
 */
public final class DeleteTagRunnable implements ActionCallback {
    public final EntityActionHandler.DeleteRequest outer;
    public final Set tags;
    public final Refreshable callback;

    public DeleteTagRunnable(EntityActionHandler.DeleteRequest deleteRequest, Set set, Refreshable refreshable) {
        this.outer = deleteRequest;
        this.tags = set;
        this.callback = refreshable;
    }

    @Override // app.callback.ActionCallback
    public final void onAction() {
        EntityActionHandler.deleteGoals(this.outer.owner, this.tags, this.callback);
    }
}
