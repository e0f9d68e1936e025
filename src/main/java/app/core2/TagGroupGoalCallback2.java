/*
 * Turns a loaded custom tag group into a list of goal suggestions. It loads the current goals and
 * passes them, with the group and its tags, to GoalSuggestionsProvider. An absent group yields an
 * empty list and an error report.
 */
package app.core2;

import java.util.ArrayList;

import java.util.Collections;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.listeners.ResultHandler;
import app.ui3.TagGroupGoalSuggestionsAdapter;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.TagGroupGoalSuggestionsActivity;

public final class TagGroupGoalCallback2 implements ResultListener {
    public final TagGroupGoalSuggestionsActivity activity;
    public final ResultHandler resultCallback;
    public final TagGroup tagGroup;

    public TagGroupGoalCallback2(GoalSuggestionsProvider goalSuggestionsProvider, TagGroup tagGroup2, TagGroupGoalSuggestionsActivity tagGroupGoalSuggestionsActivity, ResultHandler resultHandler) {
        this.tagGroup = tagGroup2;
        this.activity = tagGroupGoalSuggestionsActivity;
        this.resultCallback = resultHandler;
    }

    @Override
    public final void onResult(Object obj) {
        TagGroupWithTags tagGroupWithTags = (TagGroupWithTags) obj;
        if (tagGroupWithTags != null) {
            // A custom group has no preset: the suggestions come from the group's own tags, and
            // goals already set are not suggested again.
            Navigator.getDataService().loadGoals(goals -> {
                ArrayList suggestions = new ArrayList();
                // The group's image item goes first, ahead of the group-level suggestions and then
                // the per-tag suggestions.
                suggestions.add(new TagGroupGoalSuggestionsAdapter.ImageItem(tagGroup.getSquareResId()));
                suggestions.addAll(GoalSuggestionsProvider.buildTagGroupSuggestions(activity, goals, tagGroupWithTags, null));
                suggestions.addAll(GoalSuggestionsProvider.buildTagSuggestions(activity, goals, tagGroupWithTags, null));
                resultCallback.onResult(suggestions);
            });
            return;
        }
        // The empty list is delivered before the report, so the caller always receives a result.
        this.resultCallback.onResult(Collections.emptyList());
        ErrorReporter.report(new RuntimeException("Custom tag group does not exist. Should not happen!"));
    }
}
