/*
 * Deferred action that deletes the goals in ids through the handler held by owner and passes
 * listener along. Nothing runs until onAction is called.
 */
package app.ui4;

import app.callback.ActionCallback;
import app.callback.Refreshable;

import java.util.Set;

public final class DeleteGoalsCallback implements ActionCallback {
    public final EntityActionHandler.ActionOwner owner;
    public final Set ids;
    public final Refreshable listener;

    public DeleteGoalsCallback(final EntityActionHandler.ActionOwner owner, final Set list, final Refreshable ref) {
        this.owner = owner;
        this.ids = list;
        this.listener = ref;
    }

    @Override
    public final void onAction() {
        // The handler is read from owner at call time rather than stored at construction.
        EntityActionHandler.deleteGoals(this.owner.handler, this.ids, this.listener);
    }
}
