package app.stats;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback.ResultListener;
import app.util2.BackgroundTasks;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagWithQuantity;
import net.dordaren.data.entities.TaggedQuantity;

/**
 * Finishes the tag list of a tag group: counts how often each tag of the loaded group was logged
 * in the day entries of the range (at the requested meal time, when one is set) and reports the
 * used tags, in the requested order.
 */
public final class TagGroupLoadedCallback implements ResultListener {
    public final TagGroupStatsCallback2 parent;
    public final List entries;

    public TagGroupLoadedCallback(TagGroupStatsCallback2 parent, List entries) {
        this.parent = parent;
        this.entries = entries;
    }

    @Override
    public final void onResult(Object obj) {
        TagGroupWithTags tagGroup = (TagGroupWithTags) obj;
        TagStatsProvider.TagListParams params = this.parent.params;
        TagStatsProvider.TagCounter counter = new TagStatsProvider.TagCounter();
        counter.entries = this.entries;
        counter.tagGroupId = tagGroup.getId();
        counter.mealFilter = params.mealTime;
        BackgroundTasks.executeAsyncOn(counter, counts -> {
            Map<Long, Integer> countsByTag = (Map<Long, Integer>) counts;
            ArrayList<TaggedQuantity> items = new ArrayList<>();
            for (Tag tag : tagGroup.getOrderedTags()) {
                Integer count = countsByTag.get(tag.getId());
                if (count != null && count > 0) {
                    items.add(new TagWithQuantity(count, tag));
                }
            }
            params.variant.sort(items);
            List sorted = items;
            this.parent.listener.onSuccess(new TagStatsProvider.TagListSection(params.tagGroup.getColor(), params.variant, (List<TagWithQuantity>) sorted));
        }, AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
