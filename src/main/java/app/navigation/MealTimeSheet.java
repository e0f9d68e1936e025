/*
 * Meal-time chooser built on ItemSelectorFragment. It turns the TagListState's DateTimeValue list
 * into rows, each named and iconed by its value, optionally followed by a daily summary row. A
 * click passes the chosen DateTimeValue, or SharedLock.LOCK for the summary row, to the host's
 * ItemClickListener together with the state's request code.
 */
package app.navigation;

import app.store.DateTimeValue;
import app.ui.state.BaseState;
import app.ui.state.TagListState;
import app.util2.SharedLock;
import com.google.gson.internal.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;

public class MealTimeSheet extends ItemSelectorFragment<Object, TagListState> {
   @Override
   public final ItemSelectorFragment.SelectorHeader createHeader() {
      return new ItemSelectorFragment.SelectorHeader(this.getString(R.string.select_meal_time), 0);
   }

   @Override
   public final ArrayList createItems(BaseState baseState) {
      TagListState state = (TagListState)baseState;
      ArrayList list = new ArrayList<>();
      List<DateTimeValue> values = state.items;
      String text;
      // A null list is logged and produces no meal rows, but the summary row can still be added.
      if (values != null) {
         for (DateTimeValue value : values) {
            // requireContext throws if the sheet is no longer attached when the items are built.
            text = value.getName(this.requireContext());
            int badge = value.getIconRes();
            SheetItem item = new SheetItem<>(0);
            item.value = value;
            item.title = text;
            item.titleRes = 0;
            item.description = null;
            item.badge = badge;
            item.iconRes = 0;
            item.gradientTopRes = 0;
            item.gradientBottomRes = 0;
            // Meal rows hide their dividers, while the summary row below shows them.
            item.enabled = false;
            item.locked = false;
            item.textColorRes = 0;
            list.add(item);
         }
      } else {
         ErrorLogger.log("Meal times is null. Should not happen!");
      }

      if (state.showDailySummary) {
         text = this.getString(R.string.daily_summary);
         SheetItem item = new SheetItem<>(0);
         // This value marks the summary row for the listener, because it is not a DateTimeValue
         // like the other rows.
         item.value = SharedLock.LOCK;
         item.title = text;
         item.titleRes = 0;
         item.description = null;
         item.badge = R.drawable.ic_64_sunset;
         item.iconRes = 0;
         item.gradientTopRes = 0;
         item.gradientBottomRes = 0;
         item.enabled = true;
         item.locked = false;
         item.textColorRes = 0;
         list.add(item);
      }

      return list;
   }

   @Override
   public final Class<TagListState> getViewModelClass() {
      return TagListState.class;
   }
}
