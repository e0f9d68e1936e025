/*
 * Describes an entity linked to a goal that can be counted within day entries. Its default methods
 * derive badge colors from getColor and the goal's objective, and they total counts across
 * multi-day entries by summing getCountWithinEntry.
 */
package app.goals2;

import android.content.Context;

import form.FormGroup;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.DayEntryCountable;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.MultiDayEntry;

import app.util2.ThemeColors;
import app.util2.GoalHelper;

import app.goals.GoalLinked;

public interface GoalBadge extends OccurrenceWithinEntry, DayEntryCountable {
   DayEntryCountable getAssociatedCountEntity();

   String getAssociatedEntityName(Context context);

   FormGroup getAssociatedFormGroup();

   GoalLinked getAssociatedGoalEntity();

   OccurrenceWithinEntry getAssociatedOccurrenceEntity();

   ThemeColors getColor();

   Goal getGoal();

   boolean isAssociatedWithPremiumEntity();

   boolean isGoalAccomplished(List<MultiDayEntry> entries);

   boolean isGoalVisibleInCalendar(MultiDayEntry entry);

   GoalBadge withGoal(Goal goal);

   /**
    * Both badge colors call getGoal().getObjective(), so getGoal must not return null here.
    */
   default int getBadgeBottomColorInt(Context context) {
      return GoalHelper.getGoalTextColor(context, this.getColor(), this.getGoal().getObjective());
   }

   default int getBadgeTopColorInt(Context context) {
      return GoalHelper.getGoalSecondaryColor(context, this.getColor(), this.getGoal().getObjective());
   }

   /**
    * Walks every DayEntry of every MultiDayEntry. An empty list gives 0, and entries whose day
    * counts are 1, 2 and 3 give 6.
    */
   default int getCountWithinMultiDayEntries(List<MultiDayEntry> entries) {
      Iterator<MultiDayEntry> iterator = entries.iterator();
      int count = 0;

      while(iterator.hasNext()) {
         for(DayEntry entry : iterator.next().m_dayEntries) {
            count += this.getCountWithinEntry(entry);
         }
      }

      return count;
   }

   /**
    * Every implementer gets this drawable unless it overrides the method.
    */
   default int getImageRectangleResId() {
      return R.drawable.img_store_food_rectangle;
   }

   /**
    * Wraps the entry in a singleton list, so implementers only have to supply the list overload.
    */
   default boolean isGoalAccomplished(MultiDayEntry entry) {
      return this.isGoalAccomplished(Collections.singletonList(entry));
   }
}
