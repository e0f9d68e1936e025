/*
 * Fills one bottom sheet row from a SheetItem and attaches the given click listener to the whole
 * row. Each optional part is shown or hidden according to the item's fields, where a resource id
 * of 0 or an empty string means the part is absent.
 */
package app.navigation;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.ThemeColors;
import graphics.DrawableLoader;

import net.dordaren.R;
import net.dordaren.view.custom_views.GradientImageView;

import ui.binding.BottomSheetItemBinding;

public final class ListItemBinder {
   public static void bindItem(BottomSheetItemBinding binding, SheetItem item, View.OnClickListener listener) {
      View root = binding.getRoot();
      View dot = binding.dot;
      TextView name = binding.name;
      TextView descriptionSecondary = binding.descriptionSecondary;
      View plusTag = binding.plusTag;
      ImageView icon = binding.icon;
      TextView descriptionView = binding.description;
      GradientImageView gradientIcon = binding.gradientIcon;
      Context context = root.getContext();
      int badge = item.badge;
      boolean enabled = item.enabled;
      String descriptionText = item.description;
      int gradientBottomRes = item.gradientBottomRes;
      int gradientTopRes = item.gradientTopRes;
      int iconRes = item.iconRes;
      int gone = View.GONE;
      // A non-zero badge drawable goes into the icon view. Otherwise the icon is hidden.
      if (badge != 0) {
         icon.setImageDrawable(DrawableLoader.getDrawable(badge, context));
      } else {
         icon.setVisibility(gone);
      }
      // The gradient icon needs all three resources, and any one of them being 0 hides it.
      if (iconRes != 0 && gradientTopRes != 0 && gradientBottomRes != 0) {
         gradientIcon.setVisibility(View.VISIBLE);
         gradientIcon.setIcon(iconRes);
         gradientIcon.applyGradientBackground(gradientTopRes, gradientBottomRes);
      } else {
         gradientIcon.setVisibility(gone);
      }
      // Checked items show the plus tag in place of the description.
      if (item.locked) {
         // Decided by item.locked: a locked item shows the plus tag and hides its description even
         // when one is set.
         descriptionView.setVisibility(gone);
         plusTag.setVisibility(View.VISIBLE);
      } else {
         plusTag.setVisibility(gone);
         if (!TextUtils.isEmpty(descriptionText)) {
            descriptionView.setText(descriptionText);
         } else {
            descriptionView.setVisibility(gone);
         }
      }
      // isEmpty(null) is true, so the secondary description is always hidden.
      if (!TextUtils.isEmpty((CharSequence)null)) {
         descriptionSecondary.setText(null);
      } else {
         descriptionSecondary.setVisibility(gone);
      }
      int titleRes = item.titleRes;
      // A non-zero titleRes takes precedence over the title string.
      name.setText(titleRes != 0 ? context.getString(titleRes) : item.title);
      int textColorRes = item.textColorRes;
      // A textColorRes of 0 falls back to black.
      name.setTextColor(context.getColor(textColorRes == 0 ? R.color.black : textColorRes));
      // The dot stays hidden but its background is still tinted with the theme accent. That
      // background must be a GradientDrawable, or the cast throws.
      dot.setVisibility(gone);
      ((GradientDrawable) dot.getBackground()).setColor(context.getColor(ThemeColors.current().accentColorRes));
      // enabled only toggles the two dividers. The row receives the click listener either way.
      binding.topDivider.setVisibility(enabled ? View.VISIBLE : gone);
      binding.bottomDivider.setVisibility(enabled ? View.VISIBLE : gone);
      root.setOnClickListener(listener);
   }
}
