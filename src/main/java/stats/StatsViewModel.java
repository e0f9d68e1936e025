package stats;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import app.stats.StatsValue;
import queries.QueryRequest;

/**
 * Runs the requests of the goal detail screens through the app's stats calculations and their
 * cache.
 */
public class StatsViewModel {
    public final AsyncRequestPresenter statsPresenter;

    public StatsViewModel(AsyncRequestPresenter statsPresenter) {
        this.statsPresenter = statsPresenter;
    }

    /**
     * Calculates the request's result, or takes it from the cache, and hands it to the listener
     * on the main thread.
     */
    public void runQuery(QueryRequest request, ResultListener<StatsValue> listener) {
        statsPresenter.sendRequest(request.statsRequest, listener);
    }
}
