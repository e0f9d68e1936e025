/*
 * Builds a REPORT_TAG_GROUP_TREND request for the group and both ranges, all taken from the
 * entries callback's state. It sends the request through the presenter, and TagGroupTrendCallback2
 * receives the answer along with the list loaded here.
 */
package app.stats;

import java.util.List;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupTrendLoader2 implements ResultListener {
    public final TagGroupEntriesCallback entriesCallback;
    public final List tagGroups;

    public TagGroupTrendLoader2(TagGroupEntriesCallback tagGroupEntriesCallback, List list) {
        this.entriesCallback = tagGroupEntriesCallback;
        this.tagGroups = list;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        AsyncRequestPresenter presenter = BaseReportLoader.statsService();
        TagGroupWithTags tagGroupWithTags = this.entriesCallback.state.tagGroupWithTags;
        DateRange range = this.entriesCallback.state.range;
        DateRange comparisonRange = this.entriesCallback.state.comparisonRange;
        // The group id and both ranges go into the parameter array for the base request. They are
        // also set on the TagGroupParams fields below.
        TagGroupDetailLoader.TagGroupParams request = new TagGroupDetailLoader.TagGroupParams(StatsDetailType.REPORT_TAG_GROUP_TREND,
                new Object[]{tagGroupWithTags.getId(), range, comparisonRange});
        request.tagGroupWithTags = tagGroupWithTags;
        request.dateRange = range;
        request.compareRange = comparisonRange;
        presenter.sendRequest(request, new TagGroupTrendCallback2(this, list));
    }
}
