/*
 * Finds the tag that a predefined goal description points to. The predefined tag's name resource
 * is resolved to text in the given context and compared by exact name with the group's ordered
 * tags. The callback gets the match's id, or a failure message when no usable tag is found.
 */
package app.core2;

import android.content.Context;

import app.callback.Refreshable;
import app.store.TagObject;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.goals.descriptions.NewTagGoalDescription;

import java.util.Collection;
import java.util.Iterator;

public final class PredefinedTagFinder implements Refreshable {
    public final NewTagGoalDescription predefinedDescription;
    public final Context context;
    public final TagGroupWithTags tagGroup;
    public final GoalCreationCallback callback;

    public PredefinedTagFinder(NewTagGoalDescription newTagGoalDescription, Context context, TagGroupWithTags tagGroupWithTags, GoalCreationCallback yearlyCardBinding) {
        this.predefinedDescription = newTagGoalDescription;
        this.context = context;
        this.tagGroup = tagGroupWithTags;
        this.callback = yearlyCardBinding;
    }

    @Override
    public final void refresh() {
        TagObject predefinedTag = this.predefinedDescription.getPredefinedTag();
        // Matching uses the string resolved in this context's language, so a tag matches only if
        // its stored name equals that exact text.
        String string = this.context.getString(predefinedTag.nameResId);
        Collection collection = this.tagGroup.getOrderedTags();
        Tag tag = null;
        if (collection != null) {
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                Tag candidate = (Tag) it.next();
                if (candidate.getName().equals(string)) {
                    tag = candidate;
                    // The first tag with the name wins, and later duplicates are ignored.
                    break;
                }
            }
        }
        GoalCreationCallback yearlyCardBinding = this.callback;
        if (tag == null) {
            yearlyCardBinding.onFailure("Tag name was not found.");
        } else if (tag.getId() > 0L) {
            yearlyCardBinding.onSuccess(tag.getId());
        } else {
            yearlyCardBinding.onFailure("Tag id was not found.");
        }
    }
}
