/*
 * Wraps the weight settings layout in typed fields for its header, the current and target weight
 * items, the target switch and the reminders item. bind looks up each required child in turn and
 * passes them to the constructor only when all five are present. The constructor only stores them,
 * and getRoot returns the same root view that bind was given.
 */
package core.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Weight settings screen: a header, the current and target weight items, the target switch and the reminders item.
 */
public final class ActivityWeightBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout there; any other top element type makes bind
   * fail with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView itemCurrentWeight;

  @NonNull
  public final MenuItemView itemReminders;

  @NonNull
  public final MenuItemView itemTargetWeight;

  /**
   * A MenuItemView like the other items, not a platform switch widget; any on/off state lives in
   * that view.
   */
  @NonNull
  public final MenuItemView switchTargetWeight;

  public ActivityWeightBinding(
      @NonNull RelativeLayout root,
      @NonNull HeaderView header,
      @NonNull MenuItemView itemCurrentWeight,
      @NonNull MenuItemView itemReminders,
      @NonNull MenuItemView itemTargetWeight,
      @NonNull MenuItemView switchTargetWeight) {
    this.root = root;
    this.header = header;
    this.itemCurrentWeight = itemCurrentWeight;
    this.itemReminders = itemReminders;
    this.itemTargetWeight = itemTargetWeight;
    this.switchTargetWeight = switchTargetWeight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ActivityWeightBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null and breaks out, id still holds
    // the view that was missing.
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_current_weight;
      MenuItemView itemCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentWeight == null) {
        break missingId;
      }

      // Searched third: if both item_reminders and switch_target_weight are missing, the message
      // names only item_reminders.
      id = R.id.item_reminders;
      MenuItemView itemReminders = ViewBindings.findChildViewById(rootView, id);
      if (itemReminders == null) {
        break missingId;
      }

      id = R.id.item_target_weight;
      MenuItemView itemTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemTargetWeight == null) {
        break missingId;
      }

      id = R.id.switch_target_weight;
      MenuItemView switchTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (switchTargetWeight == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the arguments follow the constructor's parameter
      // order.
      return new ActivityWeightBinding((RelativeLayout) rootView, header, itemCurrentWeight, itemReminders,
        itemTargetWeight, switchTargetWeight);
    }
    // The resource name has the form package:id/entry and is added after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
