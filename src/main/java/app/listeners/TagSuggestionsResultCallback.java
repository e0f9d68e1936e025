/*
 * Replaces the suggestions adapter's items with the delivered list. The notifications are a
 * DiffUtil-computed set of insert, remove, move and change updates between the old and new items,
 * not a full refresh.
 */
package app.listeners;

import androidx.recyclerview.widget.DiffUtil;
import app.callback.ResultListener;
import app.ui3.EntriesDiffCallback;
import app.ui3.TagGroupGoalSuggestionsAdapter;
import java.util.ArrayList;
import java.util.List;
import net.dordaren.view.activities.TagGroupGoalSuggestionsActivity;

public final class TagSuggestionsResultCallback implements ResultListener {
    public final TagGroupGoalSuggestionsActivity activity;

    public TagSuggestionsResultCallback(TagGroupGoalSuggestionsActivity tagGroupGoalSuggestionsActivity) {
        this.activity = tagGroupGoalSuggestionsActivity;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        TagGroupGoalSuggestionsAdapter tagGroupGoalSuggestionsAdapter = this.activity.suggestionsAdapter;
        // Snapshot of the current items, taken before they are replaced, so the diff compares the
        // old contents with the new list.
        ArrayList arrayList = new ArrayList<>(tagGroupGoalSuggestionsAdapter.items);
        tagGroupGoalSuggestionsAdapter.items = list;
        EntriesDiffCallback diffCallback = new EntriesDiffCallback();
        diffCallback.newItems = list;
        diffCallback.oldItems = arrayList;
        // The diff is computed synchronously on the calling thread, after items already points to
        // the new list, as dispatchUpdatesTo expects.
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(tagGroupGoalSuggestionsAdapter);
    }
}
