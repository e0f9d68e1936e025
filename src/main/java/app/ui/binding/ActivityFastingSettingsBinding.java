package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Holds the fasting settings screen: a header over the menu items for the start time, the goal,
 * the days, the reminders, the meal reminders and turning fasting off.
 */
public final class ActivityFastingSettingsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout container;

  public final HeaderView header;

  public final MenuItemView itemDays;

  public final MenuItemView itemGoal;

  public final MenuItemView itemMealReminders;

  public final MenuItemView itemReminders;

  public final MenuItemView itemStart;

  public final MenuItemView itemTurnOff;

  public ActivityFastingSettingsBinding(LinearLayout rootView, LinearLayout container,
      HeaderView header, MenuItemView itemDays, MenuItemView itemGoal,
      MenuItemView itemMealReminders, MenuItemView itemReminders, MenuItemView itemStart,
      MenuItemView itemTurnOff) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.itemDays = itemDays;
    this.itemGoal = itemGoal;
    this.itemMealReminders = itemMealReminders;
    this.itemReminders = itemReminders;
    this.itemStart = itemStart;
    this.itemTurnOff = itemTurnOff;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
