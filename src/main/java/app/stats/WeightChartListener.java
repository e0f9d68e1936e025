/*
 * Turns a list of dates and the owner's weight entries into per-day values for a weight chart.
 * Each date starts at zero and takes the weight of an entry on that date. DrinkCreationHandler
 * then finishes the work. It is called directly, or only after an earlier entry is looked up when
 * the first day has no weight.
 */
package app.stats;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import net.dordaren.data.entities.WeightEntry;

import app.callback.ResultListener;

public final class WeightChartListener implements ResultListener {
   public final WeightGoalDetailLoader2.WeightGoalState callback;
   public final TagGroupStatsCallback owner;

   public WeightChartListener(TagGroupStatsCallback owner, WeightGoalDetailLoader2.WeightGoalState callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public void onResult(Object result) {
      List dates = (List)result;
      List entries = (List)this.owner.parent.data;
      LinkedHashMap valuesByDate = new LinkedHashMap();
      Iterator iterator = dates.iterator();

      while(iterator.hasNext()) {
         valuesByDate.put((LocalDate)iterator.next(), Float.valueOf(0.0F));
      }

      iterator = entries.iterator();

      while(iterator.hasNext()) {
         WeightEntry entry = (WeightEntry)iterator.next();
         LocalDate date = entry.getDate();
         // Only dates in the incoming list have keys, so entries on other dates are logged and
         // dropped. A later entry on a listed date overwrites an earlier one.
         if(valuesByDate.get(date) != null) {
            valuesByDate.put(date, Float.valueOf(entry.getWeight()));
         } else {
            com.google.gson.internal.ErrorLogger.log("Weight entry days of month is out of scope of initialized values map. Suspicious!");
         }
      }

      // The values keep the order of the incoming dates because the map is a LinkedHashMap.
      ArrayList values = new ArrayList(valuesByDate.values());
      StatsProvider provider = ((DateRangeEntriesCallback2)this.owner.parent.parent).parent.loader;
      DrinkCreationHandler handler = new DrinkCreationHandler(this, values, dates, 0);
      // Without a weight on the first day, look up an earlier entry first.
      if(((Float)values.get(0)).floatValue() <= 0.0F) {
         LocalDate firstDate = (LocalDate)dates.get(0);
         RequestHandler.dataRequests().loadWeightEntryBefore(firstDate, new WeightEntryCallback2(provider, firstDate, values, handler));
      } else {
         handler.onResult(Boolean.FALSE);
      }

   }
}
