package app.ui4;

import java.util.Set;

import app.callback.ActionCallback;
import app.callback.Refreshable;

/**
 * The delete button of an entity's delete dialog: deletes the entity's goals in the captured set,
 * then passes the refreshable along.
 */
public final class DeleteTagRunnable implements ActionCallback {
    public final EntityActionHandler outer;
    public final Set tags;
    public final Refreshable callback;

    public DeleteTagRunnable(EntityActionHandler handler, Set set, Refreshable refreshable) {
        this.outer = handler;
        this.tags = set;
        this.callback = refreshable;
    }

    @Override // app.callback.ActionCallback
    public final void onAction() {
        EntityActionHandler.deleteGoals(this.outer, this.tags, this.callback);
    }
}
