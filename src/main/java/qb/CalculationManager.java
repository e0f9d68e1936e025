package qb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import kb.CalculatorRequest;
import kb.CalculatorResult;

/**
 * Runs the calculations of the water goal detail screen through the app's stats calculations and
 * their cache.
 */
public class CalculationManager {
    public final AsyncRequestPresenter statsPresenter;

    public CalculationManager(AsyncRequestPresenter statsPresenter) {
        this.statsPresenter = statsPresenter;
    }

    /**
     * Sends each of the calculation's stats requests and hands all their results to the callback
     * once the last one has arrived.
     */
    public void execute(CalculatorRequest request, ResultListener<CalculatorResult> callback) {
        int count = request.statsRequests.size();
        List<StatsValue> values = new ArrayList<>(Collections.nCopies(count, null));
        int[] missing = {count};
        for (int i = 0; i < count; i++) {
            int index = i;
            StatsRequest statsRequest = request.statsRequests.get(i);
            statsPresenter.sendRequest(statsRequest, (StatsValue value) -> {
                values.set(index, value);
                missing[0]--;
                if (missing[0] == 0) {
                    callback.onResult(new CalculatorResult(values));
                }
            });
        }
    }
}
