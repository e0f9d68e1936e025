/*
 * A single ResultListener with three behaviours, chosen by which constructor built it and recorded
 * in kind. Kind 0 pairs a goal list with the loaded badges by position into a map for a
 * MapResultCallback. Kind 1 checks the water tracking settings, then loads drink entries over the
 * stored range and continues in ListResultHandler. Kind 2 takes goal progress data and loads the
 * goals for the notification overview. target and source are typed Object and cast again for each
 * kind.
 */
package app.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.callback.ResultListener;
import app.callbacks.ResultHandler;
import app.core2.DataRequests;
import app.core2.DrinkService;
import app.core2.NotificationItemsCallback;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.goals2.GoalBadge;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.NotificationOverviewActivity;

public final class MultiStepCallback implements ResultListener {
  /**
   * The real types of target and source depend on kind; the casts in onResult rely on each
   * constructor setting them as a matched pair.
   */
  public final Object target;
  public final int kind;
  public final Object source;

  public MultiStepCallback(ResultHandler target, GoalProgress source) {
    this.kind = 2;
    this.target = target;
    this.source = source;
  }

  public MultiStepCallback(ArrayList source, MapResultCallback target) {
    this.kind = 0;
    this.source = source;
    this.target = target;
  }

  public MultiStepCallback(
      StatsPreviewData preview,
      DateRange drinkRange,
      StatsRequestCallback errors) {
    this.kind = 1;
    this.source = drinkRange;
    this.target = errors;
  }

  @Override
  public final void onResult(Object result) {
    switch (this.kind) {
      case 0:
        {
          List<GoalBadge> badges = (List<GoalBadge>) result;
          MapResultCallback preview = (MapResultCallback) this.target;
          ArrayList goals = (ArrayList) this.source;
          // Pairing is by index, so badge i must belong to goal i. If the sizes differ, an empty
          // map is sent instead of a partial one; for example, 3 goals and 2 badges give an empty
          // map.
          if (goals.size() == badges.size()) {
            HashMap badgeMap = new HashMap();
            for (int i = 0; i < goals.size(); i++) {
              badgeMap.put((Goal) goals.get(i), (GoalBadge) badges.get(i));
            }
            preview.onResult(badgeMap);
          } else {
            preview.onResult(Collections.EMPTY_MAP);
          }
          return;
        }
      case 1:
        {
          GoalProgress goalSettings = (GoalProgress) result;
          DateRange drinkRange = (DateRange) this.source;
          // Same isAboveGoal check as DrinkStatsLoaderCallback, but here the stored range decides
          // which entries are loaded.
          if (goalSettings.isAboveGoal) {
            Modules.get(DrinkService.class)
                .getEntriesBetween(
                    drinkRange.getFrom(),
                    drinkRange.getTo(),
                    new ListResultHandler(this, goalSettings));
          } else {
            ((StatsRequestCallback) this.target)
                .onError("Water tracking is not enabled, but stats are being calculated. Suspicious!");
          }
          return;
        }
      default:
        {
          // Kind 2 expects a GoalProgress2 result and goes on to load the goal rows with it. The
          // handler keeps the notification screen and its callback; no other sections come with it.
          GoalProgress2 preview = (GoalProgress2) result;
          ResultHandler owner = (ResultHandler) this.target;
          // Arguments in order: the screen from owner.value, an empty list, the stored
          // GoalProgress, the loaded GoalProgress2, and owner.target as the listener.
          Modules.get(DataRequests.class)
              .loadGoals(
                  new NotificationItemsCallback(
                      (NotificationOverviewActivity) owner.value, Collections.EMPTY_LIST, (GoalProgress) this.source, preview, (ResultListener<List>) owner.target));
          return;
        }
    }
  }
}
