/*
 * Builds the item list for the tag group goal suggestions screen once the goals arrive. The list
 * holds an image item, then the suggestions for the tag group, then the suggestions for its tags,
 * and it is handed to the parent's result callback.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import app.ui3.TagGroupGoalSuggestionsAdapter;
import app.callback.ResultListener;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.TagGroupGoalSuggestionsActivity;

public final class TagGroupSuggestionsLoaded implements ResultListener {
   public final TagGroupGoalCallback2 parent;
   public final TagGroupWithTags tagGroup;

   public TagGroupSuggestionsLoaded(TagGroupGoalCallback2 parent, TagGroupWithTags tagGroup) {
      this.parent = parent;
      this.tagGroup = tagGroup;
   }

   @Override
   public final void onResult(Object result) {
      List goals = (List)result;
      ArrayList items = new ArrayList();
      TagGroupGoalCallback2 parent = this.parent;
      // The image comes from the parent's tagGroup, while both suggestion builders use this
      // object's tagGroup.
      Object image = new TagGroupGoalSuggestionsAdapter.ImageItem(parent.tagGroup.getSquareResId());
      items.add(image);
      TagGroupGoalSuggestionsActivity activity = parent.activity;
      TagGroupWithTags tagGroup = this.tagGroup;
      // Both builders get the same goals and null as the last argument. The order of the addAll
      // calls fixes the order of the list.
      List suggestions = GoalSuggestionsProvider.buildTagGroupSuggestions(activity, goals, tagGroup, null);
      items.addAll(suggestions);
      suggestions = GoalSuggestionsProvider.buildTagSuggestions(activity, goals, tagGroup, null);
      items.addAll(suggestions);
      parent.resultCallback.onResult(items);
   }
}
