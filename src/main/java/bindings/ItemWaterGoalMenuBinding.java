/*
 * Binds the water goal settings layout, a header above a container of five menu items, to final
 * fields. bind looks up seven views by id in declaration order. The first null ends the labelled
 * block, and the id then in hand is turned into its resource name for the thrown error. When all
 * seven are found, the root is cast to RelativeLayout and every view goes into the constructor in
 * the same order as the fields.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Water goal settings screen: a header and the daily goal, list, reminders, stop-tracking and units items in a container.
 */
public final class ItemWaterGoalMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Filled from the container id. The menu items are looked up from the root as well, not from
   * inside this view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderView header;

  /**
   * The items dailyGoal, list, reminders, stopTracking and units map to item_daily_goal,
   * item_list, item_reminders, item_stop_tracking and item_units.
   */
  @NonNull
  public final MenuItemView itemDailyGoal;

  @NonNull
  public final MenuItemView itemList;

  @NonNull
  public final MenuItemView itemReminders;

  @NonNull
  public final MenuItemView itemStopTracking;

  @NonNull
  public final MenuItemView itemUnits;

  /**
   * Stores its eight arguments as references, unchanged and unchecked.
   */
  public ItemWaterGoalMenuBinding(
      @NonNull RelativeLayout root,
      @NonNull LinearLayout container,
      @NonNull HeaderView header,
      @NonNull MenuItemView itemDailyGoal,
      @NonNull MenuItemView itemList,
      @NonNull MenuItemView itemReminders,
      @NonNull MenuItemView itemStopTracking,
      @NonNull MenuItemView itemUnits) {
    this.root = root;
    this.container = container;
    this.header = header;
    this.itemDailyGoal = itemDailyGoal;
    this.itemList = itemList;
    this.itemReminders = itemReminders;
    this.itemStopTracking = itemStopTracking;
    this.itemUnits = itemUnits;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ItemWaterGoalMenuBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress. With seven lookups, a failure at the fifth leaves it
    // at R.id.item_reminders.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_daily_goal;
      // The generic result of findChildViewById is cast on assignment, so a view with this id but
      // of another class throws ClassCastException.
      MenuItemView itemDailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyGoal == null) {
        break missingId;
      }

      id = R.id.item_list;
      MenuItemView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.item_reminders;
      MenuItemView itemReminders = ViewBindings.findChildViewById(rootView, id);
      if (itemReminders == null) {
        break missingId;
      }

      id = R.id.item_stop_tracking;
      MenuItemView itemStopTracking = ViewBindings.findChildViewById(rootView, id);
      if (itemStopTracking == null) {
        break missingId;
      }

      id = R.id.item_units;
      MenuItemView itemUnits = ViewBindings.findChildViewById(rootView, id);
      if (itemUnits == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout throws ClassCastException.
      return new ItemWaterGoalMenuBinding((RelativeLayout) rootView, container, header, itemDailyGoal, itemList,
        itemReminders, itemStopTracking, itemUnits);
    }
    // Only reached by break, after a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
