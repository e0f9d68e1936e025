/*
 * Receives the set of hidden keys loaded for the quick menu, rebuilds the presenter's sheet items
 * from it, and then calls the refresh callback so the menu can open. Items are added in a fixed
 * order: an optional date label, the summary circles or a standalone weight group, the daily
 * summary group, and, only when meal times are enabled, a group of meal-time items. Flags, date,
 * context and adapter are all read from the QuickMenuPresenter, so they must be set before the
 * load completes.
 */
package app.ui4;

import android.content.Context;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import ui.ScreenCallbacks;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.core2.FastingPresenter;
import app.store.DateTimeValue;
import app.ui3.MealTimeClickAction;
import app.ui3.QuickSheetAdapter;
import app.util2.DateFormats;
import net.dordaren.R;

public final class DailySummaryLoader implements ResultListener {
   public final QuickMenuPresenter presenter;
   public final Refreshable callback;

   public DailySummaryLoader(QuickMenuPresenter presenter, Refreshable callback) {
      this.presenter = presenter;
      this.callback = callback;
   }

   @Override
   public final void onResult(Object result) {
      // The result is cast to a set of hidden keys. A key such as "drinks", "weight" or "fasting"
      // in it suppresses the matching item.
      Set<String> hiddenKeys = (Set<String>) result;
      boolean showDrinks = !hiddenKeys.contains("drinks");
      QuickMenuPresenter presenter = this.presenter;
      FastingPresenter fastingPresenter = presenter.userSettings;
      boolean showSummary = presenter.showSummary;
      boolean showDate = presenter.showDate;
      Context context = presenter.context;
      boolean fastingActive = fastingPresenter.isFastingActive();
      boolean mealTimesEnabled = presenter.preferences.isEnabled();
      Refreshable callback = this.callback;
      // Both branches share the date, summary and daily summary steps. Only this branch adds the
      // weight fallback and the meal-time group.
      if (mealTimesEnabled) {
         ArrayList<Object> items = new ArrayList<>();
         if (showDate) {
            String dateText = DateFormats.formatDayLong(context, presenter.date);
            items.add(new QuickSheetAdapter.LabelItem(dateText));
         }

         if (showSummary) {
            items.add(presenter.buildItems(showDrinks, fastingActive, hiddenKeys));
         } else if (presenter.showWeight && !hiddenKeys.contains("weight")) {
            String title = context.getString(R.string.weight);
            ScreenCallbacks clickAction = new ScreenCallbacks(presenter);
            QuickSheetAdapter.QuickSheetItem item = new QuickSheetAdapter.QuickSheetItem();
            item.iconRes = R.drawable.ic_40_scale;
            item.title = title;
            item.description = null;
            item.colorRes = R.color.white;
            item.action = clickAction;
            item.payload = null;
            item.showDot = false;
            List weightItems = Collections.singletonList(item);
            items.add(new QuickSheetAdapter.GroupItem(100, weightItems, R.color.predefined_pink_gradient_bottom, R.color.predefined_pink_gradient_top));
         }

         items.add(presenter.buildDailySummary());
         DateTimeValue.fromTime(LocalTime.now());
         ArrayList<Object> mealItems = new ArrayList<>();
         ArrayList mealGroups = new ArrayList();
         ArrayList snackTimes = new ArrayList();

         // Standalone meal times get an item each, the rest share one snack item
         for (DateTimeValue mealTime : DateTimeValue.values()) {
            if (mealTime.isMainMeal()) {
               mealGroups.add(Collections.singletonList(mealTime));
            } else {
               snackTimes.add(mealTime);
            }
         }

         // The snack group is added last even when it is empty, so it always takes the final slot.
         // An empty group logs an error below and yields no item.
         mealGroups.add(snackTimes);

         // A PLACEHOLDER goes after every group but the last. For example, three main meals plus
         // two snack times make four groups, giving item, placeholder, item, placeholder, item,
         // placeholder, snack item.
         for (int i = 0; i < mealGroups.size(); i++) {
            List mealGroup = (List) mealGroups.get(i);
            if (!mealGroup.isEmpty()) {
               DateTimeValue firstTime = (DateTimeValue) mealGroup.get(0);
               int iconRes = firstTime.getIconRes();
               String label;
               // A one-time group uses that time's own name, so a snack group holding a single
               // time shows that time's name. Larger groups are labeled as a snack and use the
               // first time's icon.
               if (mealGroup.size() == 1) {
                  label = firstTime.getName(context);
               } else {
                  label = context.getString(R.string.object_snack);
               }

               MealTimeClickAction clickAction = new MealTimeClickAction(presenter, mealGroup);
               QuickSheetAdapter.QuickSheetItem item = new QuickSheetAdapter.QuickSheetItem();
               item.iconRes = iconRes;
               item.title = label;
               item.description = null;
               item.colorRes = R.color.black;
               item.action = clickAction;
               // The whole group is both the payload and what the click action receives, so a
               // snack item stands for every time in it.
               item.payload = mealGroup;
               item.showDot = false;
               mealItems.add(item);
            } else {
               com.google.gson.internal.ErrorLogger.log("Meal times list is empty. Should not happen!");
            }

            if (i < mealGroups.size() - 1) {
               mealItems.add(QuickSheetAdapter.PLACEHOLDER);
            }
         }

         items.add(new QuickSheetAdapter.GroupItem(500, mealItems, R.color.foreground_element, R.color.foreground_element));
         // The items are replaced before refresh runs, so the opening transition shows the new
         // list.
         presenter.adapter.setItems(items);
         callback.refresh();
      } else {
         // Without meal times, the list holds at most the date label, the summary circles and the
         // daily summary.
         ArrayList<Object> items = new ArrayList<>();
         if (showDate) {
            String dateText = DateFormats.formatDayLong(context, presenter.date);
            items.add(new QuickSheetAdapter.LabelItem(dateText));
         }

         if (showSummary) {
            items.add(presenter.buildItems(showDrinks, fastingActive, hiddenKeys));
         }

         items.add(presenter.buildDailySummary());
         presenter.adapter.setItems(items);
         callback.refresh();
      }

   }
}
