/*
 * Declares the calls for tag-group goals over a StatsPeriod: loading goals, tag groups and stats
 * items, saving a goal with its form, selecting a period, and changing, deleting or showing tag
 * groups and goal details. Every method returns void, so results come back only through the
 * listener or callback arguments.
 */
package app.core2;

import java.time.LocalDate;
import java.util.List;

import app.callback.ResultListener;
import app.journal.CaloriesGoalResultHandler;
import app.journal.PeriodEntityCallback;
import app.stats.GoalDetailsCallback;
import app.stats2.StatsPeriod;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.SortType;
import net.dordaren.data.entities.TagGroup;

public interface TagGroupGoalPresenter {
    void loadGoals(ResultListener<List<StatsPeriod>> resultHandler);

    void saveTagGroupGoal(StatsPeriod item, FormEntity form, PeriodEntityCallback onComplete);

    void loadTagGroups(ResultListener<StatsPeriod> resultHandler);

    void updateTagGroup(TagGroup tagGroup, SortType sortType);

    void loadStatsItems(LocalDate date, StatsPeriod period, GoalDetailsCallback onComplete);

    void showGoalDetail(CaloriesGoalResultHandler resultHandler);

    void setSelectedPeriod(StatsPeriod item);

    void deleteTagGroup(TagGroup tagGroup);
}
