/*
 * Wraps a RelativeLayout root and four required child views so callers reach them through typed
 * fields. bind looks up each child by resource id on a given root and builds the binding only when
 * all four are found; otherwise it throws.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.ui.binding.UtilsHelper;

import net.dordaren.R;
import net.dordaren.view.custom_views.RectangleButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonDividerBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final RectangleButton button;
   public final FrameLayout buttonBox;
   public final View divider;
   public final View shadow;

   public ButtonDividerBinding(RelativeLayout rootView, RectangleButton button, FrameLayout buttonBox, View divider, View shadow) {
      this.rootView = rootView;
      this.button = button;
      this.buttonBox = buttonBox;
      this.divider = divider;
      this.shadow = shadow;
   }

   public static ButtonDividerBinding bind(View rootView) {
      // id is reassigned just before each lookup, so on failure it still holds the id that came
      // back null; for example, if button and button_box resolve but divider does not, the message
      // names R.id.divider.
      int id = R.id.button;
      RectangleButton button = (RectangleButton)UtilsHelper.findViewByIdRecursive(rootView, id);
      if (button != null) {
         id = R.id.button_box;
         FrameLayout buttonBox = (FrameLayout)UtilsHelper.findViewByIdRecursive(rootView, id);
         if (buttonBox != null) {
            id = R.id.divider;
            View divider = UtilsHelper.findViewByIdRecursive(rootView, id);
            if (divider != null) {
               id = R.id.shadow;
               View shadow = UtilsHelper.findViewByIdRecursive(rootView, id);
               if (shadow != null) {
                  // rootView is cast without a check, so a root that is not a RelativeLayout fails
                  // here with ClassCastException.
                  return new ButtonDividerBinding((RelativeLayout)rootView, button, buttonBox, divider, shadow);
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
