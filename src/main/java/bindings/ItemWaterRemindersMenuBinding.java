/*
 * Binds the water reminders layout to final fields: a header, a container, the interval, start and
 * end time items, an empty placeholder and two switches. The items and switches are MenuItemView,
 * while the placeholder is EmptyPlaceholderView. bind finds the eight views under the root in
 * alphabetical id order. It stops at the first absent one and throws with that id's resource name;
 * otherwise it casts the root to RelativeLayout and passes the views to the constructor.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Water reminders screen: a header, the interval, start and end time items, the placeholder and the two switches.
 */
public final class ItemWaterRemindersMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView itemEndTime;

  @NonNull
  public final MenuItemView itemInterval;

  @NonNull
  public final MenuItemView itemStartTime;

  /**
   * Filled from the layout_empty id and typed as EmptyPlaceholderView, unlike the menu items
   * around it.
   */
  @NonNull
  public final EmptyPlaceholderView layoutEmpty;

  /**
   * Both switches are MenuItemView like the time items, filled from switch_reminders and
   * switch_stop.
   */
  @NonNull
  public final MenuItemView switchReminders;

  @NonNull
  public final MenuItemView switchStop;

  /**
   * Takes nine views and stores each reference unchanged.
   */
  public ItemWaterRemindersMenuBinding(
      @NonNull RelativeLayout root,
      @NonNull LinearLayout container,
      @NonNull HeaderView header,
      @NonNull MenuItemView itemEndTime,
      @NonNull MenuItemView itemInterval,
      @NonNull MenuItemView itemStartTime,
      @NonNull EmptyPlaceholderView layoutEmpty,
      @NonNull MenuItemView switchReminders,
      @NonNull MenuItemView switchStop) {
    this.root = root;
    this.container = container;
    this.header = header;
    this.itemEndTime = itemEndTime;
    this.itemInterval = itemInterval;
    this.itemStartTime = itemStartTime;
    this.layoutEmpty = layoutEmpty;
    this.switchReminders = switchReminders;
    this.switchStop = switchStop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ItemWaterRemindersMenuBinding bind(@NonNull View rootView) {
    // Set before every lookup so the code after the block can name the one that failed; the
    // success path never reads it.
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

      id = R.id.item_end_time;
      MenuItemView itemEndTime = ViewBindings.findChildViewById(rootView, id);
      if (itemEndTime == null) {
        break missingId;
      }

      id = R.id.item_interval;
      MenuItemView itemInterval = ViewBindings.findChildViewById(rootView, id);
      if (itemInterval == null) {
        break missingId;
      }

      id = R.id.item_start_time;
      MenuItemView itemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (itemStartTime == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // A view with this id that is not an EmptyPlaceholderView throws ClassCastException from the
      // assignment, not the missing-view error.
      EmptyPlaceholderView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.switch_reminders;
      MenuItemView switchReminders = ViewBindings.findChildViewById(rootView, id);
      if (switchReminders == null) {
        break missingId;
      }

      id = R.id.switch_stop;
      MenuItemView switchStop = ViewBindings.findChildViewById(rootView, id);
      if (switchStop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemWaterRemindersMenuBinding((RelativeLayout) rootView, container, header, itemEndTime, itemInterval,
        itemStartTime, layoutEmpty, switchReminders, switchStop);
    }
    // For example, with item_interval absent the fourth lookup breaks, id stays
    // R.id.item_interval, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
