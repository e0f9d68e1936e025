/*
 * Builds a daily weight bar summary for a date span. It lays out one zero slot per day from start
 * to end inclusive and fills each slot with the weight of the entry on that day. When no day has a
 * weight, it falls back to the goal's start value. It then finds the minimum and maximum over the
 * positive values and the goal target. The slots, target and range go to the callback as a
 * StatsValueSummary.
 */
package app.stats;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.goals.Goal;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class WeightBarsListener implements ResultListener {
   public final StatsRequestCallback callback;
   public final Goal goal;
   public final LocalDate start;
   public final LocalDate end;

   public WeightBarsListener(StatsRequestBase requestBase, LocalDate start, LocalDate end, Goal goal, StatsRequestCallback callback) {
      this.start = start;
      this.end = end;
      this.goal = goal;
      this.callback = callback;
   }

   @Override
   public void onResult(Object result) {
      List entries = (List)result;
      ArrayList values = new ArrayList();
      ChronoUnit unit = ChronoUnit.DAYS;
      LocalDate start = this.start;
      // The count is inclusive: a start and end 30 days apart give 31 slots.
      int dayCount = (int)(Math.abs(unit.between(start, this.end)) + 1L);

      for(int i = 0; i < dayCount; ++i) {
         values.add(Float.valueOf(0.0F));
      }

      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         WeightEntry entry = (WeightEntry)iterator.next();
         // The slot index is the day distance from start, so an entry three days after start fills
         // slot 3. A later entry on the same day overwrites an earlier one, and an entry past the
         // last slot is logged and dropped.
         int index = (int)Math.abs(ChronoUnit.DAYS.between(start, entry.getDate()));
         if(index < values.size()) {
            values.set(index, Float.valueOf(entry.getWeight()));
         } else {
            com.google.gson.internal.ErrorLogger.log("Weight entry days of month is out of scope of initialized bar heights array. Suspicious!");
         }
      }

      Goal goal = this.goal;
      float targetValue = goal.getTargetValue();
      int filledCount = 0;
      Iterator valueIterator = values.iterator();

      while(valueIterator.hasNext()) {
         if(((Float)valueIterator.next()).floatValue() > 0.0F) {
            ++filledCount;
         }
      }

      // With no weights at all, fall back to the goal's start value.
      if(filledCount == 0) {
         values.set(0, goal.getStartValue());
      }

      // Min and max start at the float extremes, and only positive values move them. If neither
      // any value nor the target is positive, both keep those starting values.
      float min = Float.MAX_VALUE;
      float max = Float.MIN_VALUE;
      valueIterator = values.iterator();

      while(valueIterator.hasNext()) {
         float value = ((Float)valueIterator.next()).floatValue();
         if(value > 0.0F) {
            if(max < value) {
               max = value;
            }

            if(min > value) {
               min = value;
            }
         }
      }

      // The target is part of the displayed range too.
      if(targetValue > 0.0F) {
         if(max < targetValue) {
            max = targetValue;
         }

         if(min > targetValue) {
            min = targetValue;
         }
      }

      StatsRequestBase.StatsValueSummary summary = new StatsRequestBase.StatsValueSummary(this.start, this.end, values, targetValue, min, max);
      this.callback.onSuccess(summary);
   }
}
