/*
 * Gives the edit-meal-time screen typed references to its root and seven child views: the header,
 * three menu items, the icon's layout, the icon and the plus tag. bind searches for them one id at
 * a time, in the order the fields are listed. Any miss jumps out of the labelled block to the
 * exception, so a binding exists only when all seven are found. getRoot hands back the same
 * RelativeLayout stored at construction.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.PlusTag;

/**
 * Edit-meal-time screen: a header, the name, start time and delete items, the meal-time icon and the plus tag.
 */
public final class ActivityEditMealTimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final PlusTag iconPlusTag;

  @NonNull
  public final MenuItemView itemDelete;

  @NonNull
  public final MenuItemView itemName;

  @NonNull
  public final MenuItemView itemStartTime;

  @NonNull
  public final LinearLayout layoutMealTimeIcon;

  @NonNull
  public final ImageView mealTimeIcon;

  public ActivityEditMealTimeBinding(
      @NonNull RelativeLayout root,
      @NonNull HeaderView header,
      @NonNull PlusTag iconPlusTag,
      @NonNull MenuItemView itemDelete,
      @NonNull MenuItemView itemName,
      @NonNull MenuItemView itemStartTime,
      @NonNull LinearLayout layoutMealTimeIcon,
      @NonNull ImageView mealTimeIcon) {
    this.root = root;
    this.header = header;
    this.iconPlusTag = iconPlusTag;
    this.itemDelete = itemDelete;
    this.itemName = itemName;
    this.itemStartTime = itemStartTime;
    this.layoutMealTimeIcon = layoutMealTimeIcon;
    this.mealTimeIcon = mealTimeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ActivityEditMealTimeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and lands on the throw below; the block has no
    // other way out, since its last statement returns.
    missingId: {
      // Ids are tried in a fixed order and the first miss ends the search. With both item_name and
      // item_delete absent, the message names item_delete, the earlier one.
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_plus_tag;
      PlusTag iconPlusTag = ViewBindings.findChildViewById(rootView, id);
      if (iconPlusTag == null) {
        break missingId;
      }

      id = R.id.item_delete;
      MenuItemView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_name;
      MenuItemView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_start_time;
      MenuItemView itemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (itemStartTime == null) {
        break missingId;
      }

      id = R.id.layout_meal_time_icon;
      LinearLayout layoutMealTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutMealTimeIcon == null) {
        break missingId;
      }

      id = R.id.meal_time_icon;
      ImageView mealTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mealTimeIcon == null) {
        break missingId;
      }

      return new ActivityEditMealTimeBinding((RelativeLayout) rootView, header, iconPlusTag, itemDelete, itemName,
        itemStartTime, layoutMealTimeIcon, mealTimeIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, a missing
    // meal_time_icon yields a message ending in id/meal_time_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
