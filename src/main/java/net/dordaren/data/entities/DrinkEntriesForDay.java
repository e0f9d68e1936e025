/*
 * Holds one day's drink entries, copied and sorted by descending id, and checks their summed
 * volume against a goal's value.
 */
package net.dordaren.data.entities;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.util2.DrinkStats;

public final class DrinkEntriesForDay {
  public final LocalDate date;
  public final ArrayList<DrinkEntry> drinks;

  /**
   * Reverses the natural Long order of the ids that DrinkIdExtractor yields, so the largest id
   * comes first.
   */
  public static final Comparator<DrinkEntry> DRINK_ORDER =
      Comparator.comparing(new DrinkIdExtractor()).reversed();

  public DrinkEntriesForDay(LocalDate date, List<DrinkEntry> drinks) {
    this.date = date;
    // Copies the list first, so the sort below leaves the caller's list untouched.
    this.drinks = new ArrayList<>(drinks);
    Collections.sort(this.drinks, DRINK_ORDER);
  }

  public final float getTopValue() {
    return DrinkStats.sumVolumes(drinks).second;
  }

  /**
   * Counts as reached unless the value plus 1e-5 falls below the goal; e.g. 1.999995 against 2.0
   * still counts, and a NaN on either side also yields true.
   */
  public final boolean isGoalReached(GoalProgress progress) {
    // small tolerance for float rounding
    return !(getTopValue() + 1e-5f < progress.value);
  }
}
