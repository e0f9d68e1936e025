/*
 * Joins a map of loaded goal badges with the counts map held here. Each (badge, count) pair is
 * collected as a Pair2, and the list is sent as GoalDetailData to the GoalFilterCallback held by
 * the listener.
 */
package app.stats;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import app.callback.ResultListener;
import app.di2.Pair2;
import app.goals2.GoalBadge;

public final class MapResultCallback implements ResultListener {
  public final SwitchResultHandler listener;
  public final Map entries;

  public MapResultCallback(SwitchResultHandler switchResultHandler, Map map) {
    this.listener = switchResultHandler;
    this.entries = map;
  }

  @Override
  public final void onResult(Object obj) {
    Map map = (Map) obj;
    ArrayList arrayList = new ArrayList();
    for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
      // Entries with a zero or negative count are dropped, and so are keys that have no badge in
      // the loaded map.
      if (((Integer) entry.getValue()).intValue() > 0) {
        GoalBadge goalBadge = (GoalBadge) map.get(entry.getKey());
        if (goalBadge != null) {
          arrayList.add(new Pair2(goalBadge, (Integer) entry.getValue()));
        }
      }
    }
    ((GoalFilterCallback) this.listener.fragmentOrMap).callback.onSuccess(new GoalDetailProvider.GoalDetailData(arrayList));
  }
}
