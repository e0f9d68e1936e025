/*
 * Receives the loaded tag groups and then loads the request group's TagGroupWithTags entity. The
 * request, the entries captured at construction, the loaded groups and the loader's callback all
 * go on to a TagGroupCallback.
 */
package app.stats;

import java.util.Comparator;
import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagWithTwoQuantities;

public final class TagGroupResultHandler implements ResultListener {
    public TagGroupResultHandler(TagGroupLoader outerHandler, List entries) {
        this.outerHandler = outerHandler;
        this.entries = entries;
    }
    public final TagGroupLoader outerHandler;
    public final List entries;

    @Override
    public final void onResult(Object object) {
        List<TagGroupWithTags> tagGroups = (List<TagGroupWithTags>)object;

        TagGroupLoader tagGroupLoader = outerHandler;
        JunkFoodGoalProvider.JunkFoodGoalRequest arg = tagGroupLoader.request;
        StatsRequestCallback callback = tagGroupLoader.callback;
        Comparator<TagWithTwoQuantities> comparator = JunkFoodGoalProvider.ascendingComparator;

        // The request must carry a group, since its id is read before the load starts.
        RequestHandler.dataRequests().loadEntity(TagGroupWithTags.class, arg.group.getId(), new TagGroupCallback(arg, entries, tagGroups, callback));
    }
}
