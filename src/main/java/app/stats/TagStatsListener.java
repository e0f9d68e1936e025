/*
 * Finishes meal time statistics once the total number of days is known. It fills two maps inside
 * the MealTimeResult it holds. One gets the number of dates per meal time, taken from the sizes of
 * the date sets. The other gets each meal time's tags with their counts, sorted by
 * mealTagComparator. Both maps, the total and the tag group's color then go to the load callback
 * as MealTimeData.
 */
package app.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagWithQuantity;

import app.callback.ResultListener;
import app.store.DateTimeValue;

public final class TagStatsListener implements ResultListener {
   public final TagGroupTrendCallback3 owner;
   public final MealTimeStats.MealTimeResult data;

   public TagStatsListener(TagGroupTrendCallback3 owner, MealTimeStats.MealTimeResult data) {
      this.owner = owner;
      this.data = data;
   }

   @Override
   public void onResult(Object result) {
      Integer totalDays = (Integer)result;
      MealTimeStats.MealTimeResult mealTimeData = this.data;
      HashMap datesByTime = mealTimeData.tagsById;
      LinkedHashMap tagsByTime = mealTimeData.entriesByMealTime;
      HashMap dayCountsByTime = mealTimeData.datesByMealTime;
      Iterator iterator = datesByTime.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry dateEntry = (Entry)iterator.next();
         // A meal time whose set holds five dates records 5. A count above the total is logged but
         // still kept.
         int dayCount = ((Set)dateEntry.getValue()).size();
         dayCountsByTime.put((DateTimeValue)dateEntry.getKey(), Integer.valueOf(dayCount));
         if(dayCount > totalDays.intValue()) {
            com.google.gson.internal.ErrorLogger.log("Number of dates is greater than total number of days. Should not happen!");
         }
      }

      iterator = this.data.countsByMealTime.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry timeEntry = (Entry)iterator.next();
         ArrayList tags = new ArrayList();
         Iterator countIterator = ((Map)timeEntry.getValue()).entrySet().iterator();

         while(countIterator.hasNext()) {
            Entry countEntry = (Entry)countIterator.next();
            // Tag ids are looked up in tagsByTagId. An id without a tag is logged and left out of
            // the list.
            Tag tag = (Tag)this.data.tagsByTagId.get(countEntry.getKey());
            if(tag != null) {
               tags.add(new TagWithQuantity(((Integer)countEntry.getValue()).intValue(), tag));
            } else {
               com.google.gson.internal.ErrorLogger.log("Tag found in map does not exists in all tags. Should not happen!");
            }
         }

         Collections.sort(tags, MealTimeStats.mealTagComparator);
         // The sorted list replaces any earlier list for that meal time in entriesByMealTime.
         tagsByTime.put((DateTimeValue)timeEntry.getKey(), tags);
      }

      // The load callback two levels up supplies both the color and the success callback.
      TagGroupLoadCallback loadCallback = this.owner.parent.parent;
      MealTimeStats.MealTimeData mealTimeResult = new MealTimeStats.MealTimeData(loadCallback.query.entity.getColor(), totalDays, dayCountsByTime, tagsByTime);
      loadCallback.callback.onSuccess(mealTimeResult);
   }
}
