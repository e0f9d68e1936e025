/*
 * Gives typed access to the goal settings screen's views, all of them passed ready to the
 * constructor, which looks nothing up itself; getRoot hands back the outer RelativeLayout as the
 * layout's single root view.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * The goal settings screen (activity_goal_settings): the header and the menu rows for the name,
 * start date, frequency, reminders, customizing, archiving and deleting the goal, in their
 * container.
 */
public final class ActivityGoalSettingsBinding implements ViewBinding {
  /**
   * The outermost view of the layout, and the one that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView itemArchive;

  @NonNull
  public final MenuItemView itemCustomizeGoal;

  @NonNull
  public final MenuItemView itemDelete;

  @NonNull
  public final MenuItemView itemFrequency;

  @NonNull
  public final MenuItemView itemName;

  @NonNull
  public final MenuItemView itemReminders;

  @NonNull
  public final MenuItemView itemStartDate;

  public ActivityGoalSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull HeaderView header,
      @NonNull MenuItemView itemArchive, @NonNull MenuItemView itemCustomizeGoal,
      @NonNull MenuItemView itemDelete, @NonNull MenuItemView itemFrequency,
      @NonNull MenuItemView itemName, @NonNull MenuItemView itemReminders,
      @NonNull MenuItemView itemStartDate) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.itemArchive = itemArchive;
    this.itemCustomizeGoal = itemCustomizeGoal;
    this.itemDelete = itemDelete;
    this.itemFrequency = itemFrequency;
    this.itemName = itemName;
    this.itemReminders = itemReminders;
    this.itemStartDate = itemStartDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same RelativeLayout on every call, typed as the plain View that the ViewBinding
    // interface declares.
    return rootView;
  }
}
