package app.core2;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;

import app.callback.ResultListener;
import app.di2.Modules;
import app.goals2.GoalBadge;
import app.stats.GoalStatusLoader;
import app.stats.GoalStreakHandler;
import app.ui3.GoalsAdapter;
import app.util2.BackgroundTasks;
import net.dordaren.data.entities.goals.Goal;

/**
 * Last steps of loading the goals list: with every goal loaded, it gathers the active goals'
 * badges, streaks and progress on the request's date, the archived goals, the forms, whether
 * one more goal may be created and the goals locked for a free user, then builds the list
 * (GoalListBuilder) off the main thread and hands it to the request's callback.
 */
public final class GoalsLoadCallback2 implements ResultListener<List<Goal>> {
    public final ChartLoadCallback parent;
    /** The calories goal card, or null. */
    public final GoalsAdapter.GoalItem callback;

    public GoalsLoadCallback2(ChartLoadCallback parent, GoalsAdapter.GoalItem callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public final void onResult(List<Goal> goals) {
        ReminderPermissionCallback weightStep = parent.owner;
        GoalListData data = new GoalListData(weightStep.owner, weightStep.callback, parent.result, callback);
        data.goals = goals;
        DataRequests dataService = Navigator.getDataService();
        dataService.loadActiveGoalBadges(badges -> {
            // Water, weight and calories goals have cards of their own (GoalListData's items);
            // the list adds the goals of tags, groups and scales.
            for (GoalBadge badge : badges) {
                if (badge.getGoal().isEntityGoal()) {
                    data.badges.add(badge);
                }
            }
            loadGoalStats(data, () -> dataService.loadArchivedGoals(archived -> {
                data.archived = archived;
                dataService.loadFormEntities(false, forms -> {
                    data.forms = forms;
                    Modules.get(GoalsService.class).hasGoals(canCreate -> {
                        data.canCreateGoal = Boolean.TRUE.equals(canCreate);
                        Modules.get(GoalsService.class).loadActiveGoals(locked -> {
                            data.completed.addAll(locked);
                            BackgroundTasks.executeAsync(new GoalListBuilder(data), list -> data.config.callback.onResult(list));
                        });
                    });
                });
            }));
        });
    }

    /**
     * The streak and the status of each active goal on the request's date; next runs when all have
     * answered.
     */
    public static void loadGoalStats(GoalListData data, Runnable next) {
        if (data.badges.isEmpty()) {
            next.run();
            return;
        }
        LocalDate date = data.config.date;
        HashSet<Goal> pendingStreaks = new HashSet<>();
        HashSet<Goal> pendingStatuses = new HashSet<>();
        for (GoalBadge badge : data.badges) {
            pendingStreaks.add(badge.getGoal());
            pendingStatuses.add(badge.getGoal());
        }
        Runnable whenBoth = () -> {
            if (pendingStreaks.isEmpty() && pendingStatuses.isEmpty()) {
                next.run();
            }
        };
        AsyncRequestPresenter stats = Navigator.getGoalService();
        for (GoalBadge badge : data.badges) {
            Goal goal = badge.getGoal();
            stats.sendRequest(new GoalStreakHandler.GoalStreakRequest(goal, date),
                    new GoalValueCallback(data.streaks, goal, pendingStreaks, streaks -> whenBoth.run()));
            stats.sendRequest(new GoalStatusLoader.GoalStatusParams(goal, date),
                    new GoalResultCallback(data.progresses, goal, pendingStatuses, progresses -> whenBoth.run()));
        }
    }
}
