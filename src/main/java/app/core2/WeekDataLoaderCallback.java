package app.core2;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.goals.GoalRangeKey;
import app.goals2.GoalBadge;
import app.util2.DateFormats;
import net.dordaren.data.entities.Week;

/**
 * The weekly re-evaluation (GoalView.refreshGoals): with the badges of the active goals, every
 * week from the one of the last refresh up to the week before now is evaluated for each goal;
 * without a stored refresh, only last week. The timestamp updater runs when that is done.
 */
public final class WeekDataLoaderCallback implements ResultListener<List<GoalBadge>> {
    public final GoalSuggestionManager manager;
    public final Week now;
    public final Refreshable timestampUpdater;

    public WeekDataLoaderCallback(GoalSuggestionManager manager, Week now, Refreshable timestampUpdater) {
        this.manager = manager;
        this.now = now;
        this.timestampUpdater = timestampUpdater;
    }

    @Override
    public void onResult(List<GoalBadge> badges) {
        long lastRefresh = AppPreferences.read(AppPreferences.lastTimeGoalSuccessWeeksHasBeenRefreshed);
        Week lastWeek = now.minusWeeks(1);
        Week first = lastWeek;
        if (lastRefresh != -1L) {
            LocalDate lastRefreshDate = DateFormats.toLocalDateTime2(lastRefresh).toLocalDate();
            Week refreshedWeek = Week.from(lastRefreshDate);
            if (refreshedWeek.isBefore(lastWeek)) {
                first = refreshedWeek;
            }
        }
        HashSet keys = new HashSet();
        if (badges != null) {
            for (GoalBadge badge : badges) {
                for (Week week = first; !week.isAfter(lastWeek); week = week.plusWeeks(1)) {
                    keys.add(new GoalRangeKey(badge, week));
                }
            }
        }
        GoalSuggestionManager.enqueueRequest(manager, new GoalSuggestionManager.PendingRequest(keys, timestampUpdater));
    }
}
