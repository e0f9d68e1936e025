/*
 * Builds the list for the tag group goal suggestions screen once the data list arrives. It puts a
 * header image from the predefined tag group first, then suggestions for the tag group as a whole,
 * then per-tag suggestions. The whole list goes to the owner's result callback.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;
import app.store.PredefinedTagGroup;
import app.ui3.TagGroupGoalSuggestionsAdapter;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.TagGroupGoalSuggestionsActivity;

public final class SuggestionsBuilder implements ResultListener {
    public final TagGroupSuggestionsCallback owner;
    public final TagGroupWithTags tagGroup;

    public SuggestionsBuilder(TagGroupSuggestionsCallback tagGroupSuggestionsCallback, TagGroupWithTags tagGroupWithTags) {
        this.owner = tagGroupSuggestionsCallback;
        this.tagGroup = tagGroupWithTags;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        ArrayList arrayList = new ArrayList();
        TagGroupSuggestionsCallback tagGroupSuggestionsCallback = this.owner;
        PredefinedTagGroup predefinedTagGroup = tagGroupSuggestionsCallback.goalRepository;
        // The image item is added first, so it is always at index 0, even when both suggestion
        // lists are empty.
        arrayList.add(new TagGroupGoalSuggestionsAdapter.ImageItem(predefinedTagGroup.rectangleImageRes));
        TagGroupGoalSuggestionsActivity tagGroupGoalSuggestionsActivity = tagGroupSuggestionsCallback.activity;
        TagGroupWithTags tagGroupWithTags = this.tagGroup;
        // Both builders get the same loaded list, tag group and predefined group. The order of
        // these two calls sets the order of the sections.
        arrayList.addAll(GoalSuggestionsProvider.buildTagGroupSuggestions(tagGroupGoalSuggestionsActivity, list, tagGroupWithTags, predefinedTagGroup));
        arrayList.addAll(GoalSuggestionsProvider.buildTagSuggestions(tagGroupGoalSuggestionsActivity, list, tagGroupWithTags, predefinedTagGroup));
        tagGroupSuggestionsCallback.resultCallback.onResult(arrayList);
    }
}
