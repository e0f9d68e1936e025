/*
 * Entry points for opening goal screens: goal suggestions, a predefined tag group, a tag group's
 * goals, day details and archived goals. Each method takes the target activity or context plus a
 * handler for the result. Two default methods route archive-screen names to showArchivedGoal. The
 * two static methods look up the shared DataRequests and AsyncRequestPresenter in Modules.
 */
package app.core2;

import android.content.Context;

import java.time.LocalDate;

import app.listeners.GoalArchivedListHandler;
import app.listeners.ResultDispatcher;
import app.listeners.ResultHandler;
import app.listeners.TagSuggestionsResultCallback;

import app.store.PredefinedTagGroup;

import app.di2.Modules;

import net.dordaren.data.entities.TagGroup;
import net.dordaren.view.activities.GoalArchivedActivity;
import net.dordaren.view.activities.GoalSuggestionsActivity;
import net.dordaren.view.activities.TagGroupGoalSuggestionsActivity;

import app.journal.GoalsListUpdateHandler;

public interface Navigator
{
    void showGoalSuggestions(GoalSuggestionsActivity activity, ResultDispatcher resultDispatcher);

    void showGoalSuggestion(TagGroupGoalSuggestionsActivity activity, PredefinedTagGroup predefinedTagGroup, TagSuggestionsResultCallback resultCallback);

    void showTagGroupGoals(TagGroupGoalSuggestionsActivity tagGoalActivity, TagGroup tagGroup, ResultHandler resultHandler);

    void showDayDetails(Context context, LocalDate localDate, GoalsListUpdateHandler updateHandler);

    void showArchivedGoal(GoalArchivedActivity goalArchivedActivity, GoalArchivedListHandler archivedListHandler);

    /** The archived goals list (showArchivedGoal), under the names the archive screen uses. */
    default void loadGoals(GoalArchivedActivity goalArchivedActivity, GoalArchivedListHandler archivedListHandler) {
        showArchivedGoal(goalArchivedActivity, archivedListHandler);
    }

    /**
     * This is a second alias with the same body as loadGoals, so both reach showArchivedGoal
     * unchanged.
     */
    default void load(GoalArchivedActivity goalArchivedActivity, GoalArchivedListHandler archivedListHandler) {
        showArchivedGoal(goalArchivedActivity, archivedListHandler);
    }

    /**
     * The service is looked up in Modules on every call, and nothing is cached in the interface.
     */
    static DataRequests getDataService()
    {
        return Modules.get(DataRequests.class);
    }

    /**
     * DayDataCallback uses this to send its weight goal overview request.
     */
    static AsyncRequestPresenter getGoalService()
    {
        return Modules.get(AsyncRequestPresenter.class);
    }
}
