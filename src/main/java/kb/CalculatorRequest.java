package kb;

import java.util.Arrays;
import java.util.List;

import app.stats.StatsRequest;

/**
 * A calculation of the water goal detail screen: the stats requests whose results together answer
 * it, in the order the results are handed back.
 */
public abstract class CalculatorRequest {
    public final List<StatsRequest> statsRequests;

    public CalculatorRequest(StatsRequest... statsRequests) {
        this.statsRequests = Arrays.asList(statsRequests);
    }
}
