package app.stats;

import java.util.List;

import app.callback.ResultListener;

/**
 * Second step of a tag group's tag list: the day entries of the range are in, this one gets those
 * of the range before. Trends against it are worked out only where there is a range to compare.
 */
public final class TrackableEntriesCallback implements ResultListener {
    public final ListResultCallback2 parent;
    /** The day entries of the current range. */
    public final List tagGroups;

    public TrackableEntriesCallback(ListResultCallback2 parent, List tagGroups) {
        this.parent = parent;
        this.tagGroups = tagGroups;
    }

    @Override
    public final void onResult(Object o) {
        TagGroupHandler handler = (TagGroupHandler) parent.payload;
        new TagGroupChartCallback(this, (List) o).onResult(handler.previousRange != null);
    }
}
