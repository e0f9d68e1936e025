/*
 * Request handler for weight goal completion counts per month. load fetches all WeightEntry
 * entities and continues in WeightMonthCountCallback with the key and the callback. The state maps
 * YearMonth to a count in a TreeMap, so months stay in order, and it is empty only when the map
 * has no months.
 */
package app.stats;

import android.content.Context;

import java.time.YearMonth;
import java.util.TreeMap;

import app.core2.StatsRequestCallback;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.goals.Goal;

public final class WeightTrendLoader implements RequestHandler {
  @Override
  public final void load(StatsRequest request, StatsRequestCallback query) {
    WeightTrendKey key = (WeightTrendKey) request;
    RequestHandler.dataRequests().loadEntities(WeightEntry.class, new WeightMonthCountCallback(key, query));
  }

  @Override
  public final StatsValue createState(Context context, StatsRequest data) {
    TreeMap counts = new TreeMap();
    // The initial map holds one month with count 0, so the initial state is not empty.
    counts.put(YearMonth.of(2021, 1), 0);
    return new WeightTrendState(counts);
  }

  public static final class WeightTrendKey extends StatsRequest {
    public final Goal goal;
    public final YearMonth month;

    public WeightTrendKey(Goal goal, YearMonth month) {
      // The goal and the month are passed to StatsRequest along with the detail type and are also
      // kept in this key's fields.
      super(StatsDetailType.WEIGHT_GOAL_COMPLETIONS, goal, month);
      this.goal = goal;
      this.month = month;
    }
  }

  public static final class WeightTrendState implements StatsValue {
    public final TreeMap countsByMonth;

    public WeightTrendState(TreeMap countsByMonth) {
      this.countsByMonth = countsByMonth;
    }

    @Override
    public final boolean isInvalid() {
      return false;
    }

    @Override
    public final boolean isEmpty() {
      return this.countsByMonth.isEmpty();
    }
  }
}
