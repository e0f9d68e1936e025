/*
 * Wraps the water settings layout in typed fields for its header, tracking switch, three setting
 * items and empty placeholder. bind looks up each required child by id in turn. It builds the
 * binding only when all six are found; otherwise it throws naming the first missing id. The
 * constructor only stores the references, and getRoot hands back the same root view that bind was
 * given.
 */
package core.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Water settings screen: a header, the tracking switch, the reminder, cup size and daily goal items and the placeholder shown when tracking is off.
 */
public final class ActivityWaterBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout there; a layout with a different top element
   * fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView itemCupSize;

  @NonNull
  public final MenuItemView itemDailyGoal;

  @NonNull
  public final MenuItemView itemReminders;

  @NonNull
  public final EmptyPlaceholderView layoutEmpty;

  /**
   * Typed as MenuItemView, the same type as the plain items, so its toggle behaviour comes from
   * that view and not from a platform switch widget.
   */
  @NonNull
  public final MenuItemView switchTracking;

  public ActivityWaterBinding(
      @NonNull RelativeLayout root,
      @NonNull HeaderView header,
      @NonNull MenuItemView itemCupSize,
      @NonNull MenuItemView itemDailyGoal,
      @NonNull MenuItemView itemReminders,
      @NonNull EmptyPlaceholderView layoutEmpty,
      @NonNull MenuItemView switchTracking) {
    this.root = root;
    this.header = header;
    this.itemCupSize = itemCupSize;
    this.itemDailyGoal = itemDailyGoal;
    this.itemReminders = itemReminders;
    this.layoutEmpty = layoutEmpty;
    this.switchTracking = switchTracking;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ActivityWaterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still set
    // to the view being searched.
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_cup_size;
      MenuItemView itemCupSize = ViewBindings.findChildViewById(rootView, id);
      if (itemCupSize == null) {
        break missingId;
      }

      id = R.id.item_daily_goal;
      MenuItemView itemDailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyGoal == null) {
        break missingId;
      }

      id = R.id.item_reminders;
      MenuItemView itemReminders = ViewBindings.findChildViewById(rootView, id);
      if (itemReminders == null) {
        break missingId;
      }

      // If only the placeholder is missing, header and the three items are found first and then
      // discarded, and the message names layout_empty.
      id = R.id.layout_empty;
      EmptyPlaceholderView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.switch_tracking;
      MenuItemView switchTracking = ViewBindings.findChildViewById(rootView, id);
      if (switchTracking == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so the constructor's non-null
      // annotations hold.
      return new ActivityWaterBinding((RelativeLayout) rootView, header, itemCupSize, itemDailyGoal, itemReminders,
        layoutEmpty, switchTracking);
    }
    // getResourceName gives the full resource name of the missing id, in the form
    // package:id/entry, which is joined to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
