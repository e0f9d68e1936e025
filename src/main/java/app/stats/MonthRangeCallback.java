/*
 * Receives a from date and a to date and starts loading the goal for the range between them. One
 * DateRange goes both to a ValueMapLoader, built with the stats callback and false, and to the
 * GoalLoadedCallback that wraps it and is handed to the goals repository's loadGoal.
 */
package app.stats;

import java.time.LocalDate;

import net.dordaren.data.entities.DateRange;

import app.callback.PairConsumer;
import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class MonthRangeCallback implements PairConsumer<LocalDate, LocalDate> {

    public final MacronutrientsLoader loader;
    public final MacronutrientsLoader.MacronutrientsRequest request;
    public final StatsRequestCallback callback;

    public MonthRangeCallback(MacronutrientsLoader loader, MacronutrientsLoader.MacronutrientsRequest request, StatsRequestCallback callback) {
        this.loader = loader;
        this.request = request;
        this.callback = callback;
    }

    @Override 
    public final void accept(LocalDate fromDate, LocalDate toDate) {
        DateRange range = new DateRange(fromDate, toDate);
        ValueMapLoader valueMapLoader = new ValueMapLoader(this.loader, range, false, this.callback);
        Modules.get(GoalsRepository.class).loadGoal(new GoalLoadedCallback(this.loader, this.request, range, valueMapLoader));
    }
}
