package app.core2;

import app.callback.Refreshable;
import net.dordaren.data.entities.TagGroupWithTags;

/**
 * Runs once the tag group made from a predefined one is saved: its new id goes on to the goal
 * creation; a group that got no id fails it.
 */
public final class TagGroupSaveCallback implements Refreshable {
    public final TagGroupWithTags tagGroup;
    public final GoalCreationCallback callback;

    public TagGroupSaveCallback(TagGroupWithTags tagGroup, GoalCreationCallback callback) {
        this.tagGroup = tagGroup;
        this.callback = callback;
    }

    @Override
    public void refresh() {
        if (tagGroup.getId() > 0) {
            callback.onSuccess(tagGroup.getId());
        } else {
            callback.onFailure("Tag group id is not found.");
        }
    }
}
