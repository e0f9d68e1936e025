package app.core2;

import app.listeners.TagSuggestionsResultCallback;
import app.callback.ResultListener;
import app.store.PredefinedTagGroup;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.TagGroupGoalSuggestionsActivity;

/**
 * Handles a loaded tag group by starting a goal suggestion load for it. The provider passed to the
 * constructor is not kept.
 */
public final class TagGroupSuggestionsCallback implements ResultListener {
   public final PredefinedTagGroup goalRepository;
   public final TagGroupGoalSuggestionsActivity activity;
   public final TagSuggestionsResultCallback resultCallback;

   public TagGroupSuggestionsCallback(GoalSuggestionsProvider provider, PredefinedTagGroup goalRepository, TagGroupGoalSuggestionsActivity activity, TagSuggestionsResultCallback resultCallback) {
      this.goalRepository = goalRepository;
      this.activity = activity;
      this.resultCallback = resultCallback;
   }

   @Override
   public final void onResult(Object result) {
      TagGroupWithTags tagsGroup = (TagGroupWithTags)result;
      // The builder gets this callback, so the stored activity and result callback reach the
      // suggestion step, with every goal (goals already set are not suggested again).
      Navigator.getDataService().loadGoals(new SuggestionsBuilder(this, tagsGroup));
   }
}
