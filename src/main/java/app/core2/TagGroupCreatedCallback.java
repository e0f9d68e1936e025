/*
 * Continues creating a goal for a new tag once its tag group exists. The group goes on the
 * description, the tag is pointed at the group's id and then saved. When the save completes, the
 * tag's id goes to GoalCreationCallback, whose success path builds and saves the goal.
 */
package app.core2;

import app.callback.ResultListener;
import app.callback.Refreshable;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.goals.descriptions.NewTagGoalDescription;

public final class TagGroupCreatedCallback implements ResultListener {
    public final Tag                      tag;
    public final NewTagGoalDescription description;
    public final GoalManager                    manager;
    public final GoalCreationCallback creationCallback;

    public TagGroupCreatedCallback(GoalManager manager, NewTagGoalDescription description, Tag tag, GoalCreationCallback creationCallback) {
        this.manager = manager;
        this.description = description;
        this.tag = tag;
        this.creationCallback = creationCallback;
    }

    @Override
    public final void onResult(Object obj) {
        TagGroupWithTags tagGroupWithTags = (TagGroupWithTags) obj;
        // tagGroupWithTags must not be null, because getId is called on it directly.
        this.description.setTagGroupWithTags(tagGroupWithTags);
        // The group id is set before saving, so the stored tag refers to its group.
        this.tag.setTagGroupId(tagGroupWithTags.getId());
        // refresh reads tag.getId() after the save, so by then the id must be set on this same Tag
        // instance.
        this.manager.getReportService().saveEntity(this.tag, new Refreshable() {
            @Override
            public void refresh() {
                // Once saved, the tag goes on the description and its id to the goal creation; a
                // tag that got no id fails it.
                description.setTag(tag);
                if (tag.getId() > 0L) {
                    creationCallback.onSuccess(tag.getId());
                } else {
                    creationCallback.onFailure("Tag id is not found.");
                }
            }
        });
    }
}
