/*
 * Handles a tag lookup result by treating it as a set of tags and passing it, with the parent
 * presenter's data service, to the source filter's availability check. A GoalResultCallback that
 * wraps this handler receives the outcome. The tag and loader fields are only stored here.
 */
package app.core2;

import app.callback.PairConsumer;
import app.calendar.FilterOption;
import app.callback.ResultListener;
import app.listeners.GoalResultCallback;

import java.util.Set;

public final class SetResultHandler implements ResultListener
{
    public final TagFilterPresenter parent;
    public final FilterOption source;
    public final String tag;
    public final PairConsumer<FilterOption, Boolean> loader;

    public SetResultHandler(TagFilterPresenter parent, FilterOption source, String tag, PairConsumer<FilterOption, Boolean> loader)
    {
        this.parent = parent;
        this.source = source;
        this.tag = tag;
        this.loader = loader;
    }

    @Override
    public void onResult(Object object)
    {
        // The result must be a Set; any other object throws ClassCastException here.
        Set tags = (Set) object;
        DataRequests dataRequests = parent.getDataService();
        GoalResultCallback callback = new GoalResultCallback(1, this);
        this.source.checkAvailability(dataRequests, tags, callback);
    }
}
