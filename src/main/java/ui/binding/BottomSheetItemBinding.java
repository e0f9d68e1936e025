/*
 * Binds one row of a bottom sheet list. inflate loads the list_item_bottom_sheet_item layout,
 * finds nine child views by ID and hands them, with the root, to the constructor. Callers then
 * reach the dividers, descriptions, dot, icons, name and PlusTag through the final fields, and
 * getRoot returns the row for adding to a parent. If any required child is absent, inflation fails
 * at once with a NullPointerException that names the missing resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.GradientImageView;
import net.dordaren.view.custom_views.PlusTag;

public final class BottomSheetItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionSecondary;

  @NonNull
  public final View dot;

  @NonNull
  public final GradientImageView gradientIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final PlusTag plusTag;

  @NonNull
  public final View topDivider;

  /**
   * Arguments are stored as given with no checks; after the root, the nine child views follow the
   * field order.
   */
  public BottomSheetItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull TextView description, @NonNull TextView descriptionSecondary, @NonNull View dot,
      @NonNull GradientImageView gradientIcon, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull PlusTag plusTag, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.description = description;
    this.descriptionSecondary = descriptionSecondary;
    this.dot = dot;
    this.gradientIcon = gradientIcon;
    this.icon = icon;
    this.name = name;
    this.plusTag = plusTag;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent set to false, so the parent only supplies layout parameters; the
   * caller or a list adapter must add the returned root itself.
   */
  @NonNull
  public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.list_item_bottom_sheet_item, parent, false);
    // Holds the ID currently being looked up, so that after a break out of the labeled block the
    // message names the exact view that was not found.
    int id;
    // Each lookup runs in order and the first null breaks out of the block; for example, if dot is
    // absent, id is still R.id.dot and the later lookups are skipped.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_secondary;
      TextView descriptionSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionSecondary == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.gradient_icon;
      GradientImageView gradientIcon = (GradientImageView) ViewBindings.findChildViewById(rootView, id);
      if (gradientIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.plus_tag;
      PlusTag plusTag = (PlusTag) ViewBindings.findChildViewById(rootView, id);
      if (plusTag == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout or a
      // ClassCastException follows.
      return new BottomSheetItemBinding((LinearLayout) rootView, bottomDivider, description,
          descriptionSecondary, dot, gradientIcon, icon, name, plusTag, topDivider);
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
