/*
 * Collects one integer result per goal into a map shared by a batch of collectors, and removes the
 * goal from a shared pending set. Whichever collector empties the set delivers the whole map to
 * the listener.
 */
package app.stats;

import java.util.HashMap;
import java.util.HashSet;

import app.callback.ResultListener;
import net.dordaren.data.entities.goals.Goal;

public final class GoalResultCollector implements ResultListener {
  public final HashMap results;
  public final Goal goal;
  public final HashSet pending;
  public final SwitchResultHandler listener;

  public GoalResultCollector(HashMap hashMap, Goal goal, HashSet hashSet, SwitchResultHandler callback) {
    this.results = hashMap;
    this.goal = goal;
    this.pending = hashSet;
    this.listener = callback;
  }

  @Override
  public final void onResult(Object object) {
    Integer result = (Integer) object;
    // Only positive results are stored; zero or negative results still count as finished.
    if (result > 0) {
      this.results.put(this.goal, result);
    }
    this.pending.remove(this.goal);
    // Example: pending {A, B}; A returns 0, so it is not stored and pending becomes {B}; B returns
    // 3, so {B: 3} is delivered.
    if (this.pending.isEmpty()) {
      this.listener.onResult(this.results);
    }
  }
}
