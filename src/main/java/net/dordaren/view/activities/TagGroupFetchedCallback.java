/*
 * Completes moving the activity's tag into another group once that group and its tags are fetched.
 * The tag takes the clicked group's id, the group's state and the group's next order. Goals linked
 * to the moved tag are then loaded with a MoveToGroupCallback that carries a
 * TagSelectedResultAction built from this callback and the tag. A null group is only logged.
 */
package net.dordaren.view.activities;

import app.callback.ResultListener;
import app.listeners.MoveToGroupCallback;

import com.google.gson.internal.ErrorLogger;

import java.util.Collections;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupFetchedCallback implements ResultListener {
    public final MoveToAnotherGroupClickListener parent;
    public final long groupId;

    public TagGroupFetchedCallback(MoveToAnotherGroupClickListener parent, long groupId) {
        this.parent = parent;
        this.groupId = groupId;
    }

    @Override
    public final void onResult(Object value) {
        TagGroupWithTags group = (TagGroupWithTags) value;
        if (group == null) {
            ErrorLogger.log("Tag group with tags fetched from DB is null. Should not happen!");
        } else {
            MoveToAnotherGroupActivity activity = parent.activity;

            // The id comes from the click and not from the fetched group object.
            activity.tag.setTagGroupId(groupId);
            Tag currentTag = activity.tag
                    .withState(group.getState())
                    .withGroupOrder(group.getNextGroupOrder());

            final TagSelectedResultAction action = new TagSelectedResultAction(this, currentTag);
            // A single-element set limits the goal lookup to the moved tag alone.
            activity.viewModel.loadGoalsForLinks(Collections.singleton(currentTag),
                    new MoveToGroupCallback(activity, currentTag, action));
        }
    }
}
