package com.google.gson.internal;

import app.callback.Refreshable;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.EditTagGroupActivity;

/**
 * Runs once a tag added to an already saved group is stored: the tag, which now has its id, joins
 * the group on the screen (an edited tag replaces its old version).
 */
public final class SavedGroupTagCallback implements Refreshable {
    public final EditTagGroupActivity activity;
    public final Tag tag;

    public SavedGroupTagCallback(EditTagGroupActivity activity, Tag tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void refresh() {
        activity.setEntity(((TagGroupWithTags) activity.entity).withTagUpdated(tag));
    }
}
