/*
 * Takes the last drink entry and works out the drink range for a water-goal detail request. The
 * range ends at the request date and starts at DateFormats.maxDate of the period start and the
 * last drink's date. If that range has days, the drink entries in it are loaded and passed to
 * DrinkAverageCallback; otherwise an error goes to the owner's stats callback.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.core2.DrinkService;
import app.di2.Modules;
import app.stats2.StatsPeriod;
import app.util2.DateFormats;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.GoalProgress;

public final class DrinkStatsCallback implements ResultListener {
  public final DrinkStatsLoaderCallback owner;
  public final GoalProgress settings;

  public DrinkStatsCallback(DrinkStatsLoaderCallback owner, GoalProgress settings) {
    this.owner = owner;
    this.settings = settings;
  }

  @Override
  public final void onResult(Object result) {
    DrinkEntry lastDrink = (DrinkEntry) result;
    WaterGoalDetailProvider.WaterGoalDetailRequest key = this.owner.key;
    LocalDate maxEndDate = key.date;
    // Example: a 7-day period ending on day 10 starts on day 4 (10 minus 6), which counts both
    // ends. ALL_TIME leaves this bound null, so only the last drink's date applies.
    LocalDate previousEndDate = StatsPeriod.ALL_TIME.equals(key.period) ?
        null :
        maxEndDate.minusDays(key.period.days - 1);
    LocalDate startDate = DateFormats.maxDate(previousEndDate,
        lastDrink != null ? lastDrink.getDate() : null);
    DateRange range = new DateRange(startDate, maxEndDate);
    // A range with zero days reports an error instead of running an empty query.
    if (range.getNumberOfDays() > 0) {
      Modules.get(DrinkService.class)
          .getEntriesBetween(startDate, maxEndDate,
              new DrinkAverageCallback(this, range, lastDrink, startDate));
    } else {
      this.owner.errors.onError("Current period is too short. Should not happen!");
    }
  }
}
