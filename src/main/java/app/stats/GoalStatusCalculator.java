/*
 * Works out a calorie goal's status over a date range from per-day values. load reads the goal
 * from the parent callback and the range ends from the outer range callback, then orders the days
 * newest first. For a weight-loss goal it collects the missed days and asks GoalHelper for gap
 * days. Otherwise it collects the met days and asks GoalHelper for streaks. The returned object is
 * whichever of those two results applies.
 */
package app.stats;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.dordaren.data.entities.goals.configurations.CalorieGoalConfiguration;
import net.dordaren.data.entities.goals.data.CaloriesGoalData;

import app.callback.Loader;
import util.FloatUtils;
import app.util2.GoalHelper;

public final class GoalStatusCalculator implements Loader {
   public final Map valuesByDate;
   public final CaloriesRangeCallback outer;

   public GoalStatusCalculator(CaloriesRangeCallback outer, Map valuesByDate) {
      this.outer = outer;
      this.valuesByDate = valuesByDate;
   }

   @Override
   public Object load() {
      CaloriesRangeCallback rangeCallback = this.outer;
      CaloriesGoalCallback3 goalCallback = rangeCallback.parent;
      LocalDate date = rangeCallback.to;
      float targetValue = goalCallback.goal.getGoal().getTargetValue();
      CaloriesGoalData goalData = goalCallback.goal;
      CalorieGoalConfiguration configuration = goalData.getGoal().getCalorieGoalConfiguration();
      boolean losingWeight;
      // A missing configuration counts as losing weight. Only a configuration that says it is not
      // losing weight takes the streak path.
      if(configuration != null && !configuration.isLosingWeight()) {
         losingWeight = false;
      } else {
         losingWeight = true;
      }

      Map values = this.valuesByDate;
      ArrayList dates = new ArrayList(values.keySet());
      // Days are sorted newest first, so the missed-day list built below keeps that order.
      Collections.sort(dates, Collections.reverseOrder());
      Object result;
      if(losingWeight) {
         // Days on which the goal was missed.
         ArrayList missedDates = new ArrayList();
         Iterator iterator = dates.iterator();

         while(iterator.hasNext()) {
            LocalDate day = (LocalDate)iterator.next();
            if(!FloatUtils.isTargetReached((Float)values.get(day), targetValue, true)) {
               missedDates.add(day);
            }
         }

         // Whether any values exist is passed along with the range ends and whether the goal is
         // archived, so an empty map is still handled by GoalHelper.
         boolean hasValues = !values.isEmpty();
         result = GoalHelper.calculateGapDays(missedDates, hasValues, rangeCallback.from, date, goalData.getGoal().isArchived());
      } else {
         // Days on which the goal was met.
         HashSet metDates = new HashSet();
         Iterator iterator = dates.iterator();

         while(iterator.hasNext()) {
            LocalDate day = (LocalDate)iterator.next();
            if(FloatUtils.isTargetReached((Float)values.get(day), targetValue, false)) {
               metDates.add(day);
            }
         }

         // Met days go into a set for lookup next to the full date list.
         result = GoalHelper.calculateStreaks(dates, metDates, rangeCallback.from, date);
      }

      return result;
   }
}
