/*
 * Receives the entries for a tag group's main range and pairs them with the entries of the
 * request's comparison range through TagGroupTrendLoader2. When there is no comparison range, that
 * loader is called at once with an empty list, so it always receives a second list.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

import java.util.Collections;
import java.util.List;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.TagGroup;

public final class TagGroupEntriesCallback implements ResultListener
{
    public final TagGroupRangeLoader2.TagGroupRangeRequest state;

    public final OccurrenceWithinEntry tagGroup;

    public final StatsRequestCallback callback;

    @Override
    public final void onResult(Object obj)
    {
        List entries = (List) obj;
        DateRange comparisonRange = this.state.comparisonRange;
        // The trend loader keeps this callback and the main-range entries, and it also serves as
        // the listener for the comparison load.
        TagGroupTrendLoader2 callback = new TagGroupTrendLoader2(this, entries);

        if (comparisonRange != null)
        {
            RequestHandler.dataRequests().loadDayEntriesInRange(comparisonRange.getFrom(), comparisonRange.getTo(), tagGroup, callback);
            return;
        }
        // An empty list stands for no comparison data.
        callback.onResult(Collections.emptyList());
    }

    public TagGroupEntriesCallback(TagGroupRangeLoader2 tagGroupRangeLoader2,
                            TagGroupRangeLoader2.TagGroupRangeRequest tagGroupRangeRequest, TagGroup tagGroup,
                            StatsRequestCallback statsRequestCallback)
    {
        this.state = tagGroupRangeRequest;
        this.tagGroup = tagGroup;
        this.callback = statsRequestCallback;
    }
}
