/*
 * Handles two asynchronous results chosen by type: type 0 returns a picked meal from the meal
 * history screen, and any other type fills the store list. Type 0 expects a MealHistoryCallbacks
 * target and a DayEntry result. The default expects a StoreActivity target and a list of pairs,
 * each a store group with its products.
 */
package app.listeners;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.di2.Pair2;
import org.parceler.Parcels;
import app.store.StoreGroup;
import app.ui3.StoreAdapter;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.view.activities.MealHistoryActivity;
import net.dordaren.view.activities.StoreActivity;

public final class MultiResultHandler2 implements ResultListener {
   public final int type;
   public final Object target;

   public MultiResultHandler2(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onResult(Object result) {
      int type = this.type;
      Object target = this.target;
      switch (type) {
         case 0: {
            MealHistoryCallbacks handler = (MealHistoryCallbacks) target;
            DayEntry entry = (DayEntry) result;
            MealHistoryActivity activity = handler.activity;
            // A result that arrives after the screen stopped being active is ignored.
            if (activity.isHostActive()) {
               if (entry != null) {
                  Intent intent = new Intent();
                  // The entry is wrapped with Parceler under DAY_ENTRY and returned with result
                  // code -1, which is RESULT_OK, before the activity closes.
                  intent.putExtra("DAY_ENTRY", Parcels.wrap(entry));
                  activity.setResult(-1, intent);
                  ErrorReporter.logEvent("meal_history_meal_picked");
                  activity.finish();
               } else {
                  com.google.gson.internal.ErrorLogger.log("Day entry not found for meal history pick. Should not happen!");
               }
            }
            return;
         }
         default: {
            StoreActivity activity = (StoreActivity) target;
            List list = (List) result;
            // The items form one flat list: a header first, then a title and a group item for each
            // group. Example: two groups give 1 + 2 × 2 = 5 items.
            ArrayList<Object> items = new ArrayList<>();
            int headerImageResId = activity.storeItemsProvider.getHeaderImageResId();
            StoreAdapter.HeaderItem header = new StoreAdapter.HeaderItem();
            header.imageResId = headerImageResId;
            items.add(header);
            // Each pair holds a store group and the products listed under it
            for (Pair2 pair : (List<Pair2>) list) {
               // Each group adds two items in order: its name string, then an item holding its
               // layout type and products.
               items.add(activity.getString(((StoreGroup) pair.first).titleResId));
               // The group's position value is stored as the group item's type.
               int iconResId = ((StoreGroup) pair.first).position;
               List products = (List) pair.second;
               StoreAdapter.GroupItem groupItem = new StoreAdapter.GroupItem(0);
               groupItem.type = iconResId;
               groupItem.entities = products;
               items.add(groupItem);
            }
            // The subscription flag is set on the adapter before the new items go in, so the full
            // redraw below already uses it.
            activity.mAdapter.addEnabled = activity.userSettings.isSubscribed();
            StoreAdapter adapter = activity.mAdapter;
            adapter.items = items;
            adapter.notifyDataSetChanged();
            return;
         }
      }
   }
}
