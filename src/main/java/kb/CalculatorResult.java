package kb;

import java.util.List;

import app.stats.StatsValue;

/**
 * The results of a calculation's stats requests, in the order of the requests.
 */
public final class CalculatorResult {
    public final List<StatsValue> values;

    public CalculatorResult(List<StatsValue> values) {
        this.values = values;
    }

    /**
     * The result of the first (for most calculations the only) request.
     */
    public StatsValue getValue() {
        return values.get(0);
    }
}
