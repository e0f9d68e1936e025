/*
 * Archives goals when the action fires. The three fields are cast back to the tag confirm handler,
 * the goal set and the tag group listener, then passed to EntityActionHandler.archiveGoals.
 */
package app.ui4;

import java.util.Set;

import app.callback.ActionCallback;
import app.listeners.TagGroupActionListener;

// Shared by several callbacks; what the three fields hold depends on the callback in use.
public final class TagArchiveActions implements ActionCallback {
    public final Object archiveState;
    public final Object selectedGroups;
    public final Object callbacks;

    public TagArchiveActions(Object archiveState, Object selectedGroups, Object callbacks) {
        this.archiveState = archiveState;
        this.selectedGroups = selectedGroups;
        this.callbacks = callbacks;
    }

    @Override
    public void onAction() {
        // These casts match only the layout ArchiveTagConfirmHandler creates; any other layout
        // throws ClassCastException here.
        ArchiveTagConfirmHandler archiveTagConfirmHandler = (ArchiveTagConfirmHandler) this.archiveState;
        Set set = (Set) this.selectedGroups;
        TagGroupActionListener tagGroupActionListener = (TagGroupActionListener) this.callbacks;
        // archiveActions is the EntityActionHandler the confirm handler was built with.
        EntityActionHandler.archiveGoals(archiveTagConfirmHandler.archiveActions, set, tagGroupActionListener);
    }
}
