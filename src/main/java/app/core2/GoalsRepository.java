package app.core2;

import android.content.Context;

import java.time.LocalDate;
import java.util.Map;

import app.base.Presenter;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.Modules;
import app.model2.Unit;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.data.CaloriesGoalData;

/**
 * Presenter for one goal's values: daily values, the value for a date, start date, goal, number
 * scale and calories data, each delivered through a ResultListener.
 */
public interface GoalsRepository extends Presenter {

    interface DayChangeListener {
        void onDayChanged(int year, int month, Integer day, Unit unit);
    }

    /** Told whenever the calories goal is saved. */
    void registerListener(Refreshable listener);

    void updateGoalValue(Context context, float value, Refreshable refreshable);

    /**
     * Looks up DataRequests from Modules on every call; nothing is cached here.
     */
    default DataRequests goalRepository() {
        return Modules.get(DataRequests.class);
    }

    void loadDailyValues(DateRange dateRange, ResultListener<Map<LocalDate, Float>> resultListener);

    void loadValueForDate(LocalDate localDate, ResultListener<Float> resultListener);

    void loadStartDate(ResultListener<LocalDate> resultListener);

    void loadGoal(ResultListener<Goal> resultListener);

    void loadNumberScale(ResultListener<NumberScale> resultListener);

    void loadCaloriesGoalData(ResultListener<CaloriesGoalData> resultListener);

    void setDayChangeListener(DayChangeListener listener);

    /** Deletes the calories goal; the listener and the callback are told afterwards. */
    void delete(Refreshable refreshable);
}
