package app.listeners;

import app.callback.ResultListener;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.EditTagGroupActivity;

/**
 * Receives the tag group read again from the database when its edit screen resumes, so changes
 * made on child screens (a tag edited or moved) show. A group that is not stored yet reads back
 * as null and the screen keeps its own copy.
 */
public final class TagGroupReloadCallback implements ResultListener<TagGroupWithTags> {
    public final EditTagGroupActivity activity;

    public TagGroupReloadCallback(EditTagGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(TagGroupWithTags group) {
        if (group != null) {
            // Taken as it is stored, so nothing is saved again.
            activity.entity = group;
            activity.refreshViews();
        }
    }
}
