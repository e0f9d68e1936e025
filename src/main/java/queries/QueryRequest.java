package queries;

import app.stats.StatsRequest;

/**
 * A request of a goal detail screen, answered by the stats calculation that statsRequest names.
 */
public abstract class QueryRequest {
    public final StatsRequest statsRequest;

    public QueryRequest(StatsRequest statsRequest) {
        this.statsRequest = statsRequest;
    }
}
