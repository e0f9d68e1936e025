package app.ui4;

import app.callback.Refreshable;

import java.util.Set;

/**
 * Deferred action that archives the goals in ids through the handler, passing listener along:
 * the archive button of an entity's archive and delete dialogs.
 */
public final class CompletionCallback implements app.callback.ActionCallback {
    public final EntityActionHandler owner;
    public final Set ids;
    public final Refreshable listener;

    public CompletionCallback(final EntityActionHandler owner, final Set list, final Refreshable ref) {
        this.owner = owner;
        this.ids = list;
        this.listener = ref;
    }

    @Override
    public final void onAction() {
        EntityActionHandler.archiveGoals(this.owner, this.ids, this.listener);
    }
}
