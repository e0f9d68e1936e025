/*
 * Receives a tag group with its tags, stores it in the goal description, and then reports the
 * group's id to the GoalCreationCallback through onSuccess.
 */
package app.core2;

import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.goals.descriptions.NewTagGroupGoalDescription;
import app.callback.ResultListener;

public final class TagGroupGoalCallback implements ResultListener {
    public final NewTagGroupGoalDescription goalDescription;
    public final GoalCreationCallback presenter;

    public TagGroupGoalCallback(NewTagGroupGoalDescription newTagGroupGoalDescription, GoalCreationCallback goalCreationCallback) {
        this.goalDescription = newTagGroupGoalDescription;
        this.presenter = goalCreationCallback;
    }

    @Override
    public final void onResult(Object obj) {
        TagGroupWithTags tagGroupWithTags = (TagGroupWithTags) obj;
        NewTagGroupGoalDescription newTagGroupGoalDescription = this.goalDescription;
        // The description is changed in place, so anything else holding this same description
        // object sees the new group as well.
        newTagGroupGoalDescription.setTagGroupWithTags(tagGroupWithTags);
        Long id = newTagGroupGoalDescription.getTagGroupWithTags().getId();
        // The goal is created for the id of the group just stored in the description.
        this.presenter.onSuccess(id);
    }
}
