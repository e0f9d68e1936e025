/*
 * Inflates the list item for one tag in an edit form and binds its menu button, reorder handle,
 * tag icon and name. Children are looked up by id in a fixed order, and the binding is built only
 * when all four are non-null. Otherwise a NullPointerException carries the resource name of the
 * first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.UtilsHelper;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.DragDropCircleButton;

import androidx.viewbinding.ViewBinding;

public final class EditFormTagItemBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final CircleButton iconMenu;
   public final DragDropCircleButton iconReorderHandle;
   public final ImageView iconTag;
   public final TextView name;

   public EditFormTagItemBinding(LinearLayout rootView, CircleButton iconMenu, DragDropCircleButton iconReorderHandle, ImageView iconTag, TextView name) {
      this.rootView = rootView;
      this.iconMenu = iconMenu;
      this.iconReorderHandle = iconReorderHandle;
      this.iconTag = iconTag;
      this.name = name;
   }

   public static EditFormTagItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // Passing false for attachToRoot returns the view detached, with parent only contributing
      // layout parameters; adding it to a container is left to the caller.
      View root = inflater.inflate(R.layout.list_item_edit_form_entity_tag, parent, false);
      // Each lookup first stores its id here. For example, a layout lacking the tag icon leaves id
      // equal to R.id.icon_tag when the chain falls through to the throw.
      int id = R.id.icon_menu;
      CircleButton iconMenu = (CircleButton)UtilsHelper.findViewByIdRecursive(root, id);
      if (iconMenu != null) {
         id = R.id.icon_reorder_handle;
         DragDropCircleButton iconReorderHandle = (DragDropCircleButton)UtilsHelper.findViewByIdRecursive(root, id);
         if (iconReorderHandle != null) {
            id = R.id.icon_tag;
            ImageView iconTag = (ImageView)UtilsHelper.findViewByIdRecursive(root, id);
            if (iconTag != null) {
               id = R.id.name;
               TextView name = (TextView)UtilsHelper.findViewByIdRecursive(root, id);
               if (name != null) {
                  // The cast of root assumes the layout's top element is a LinearLayout.
                  return new EditFormTagItemBinding((LinearLayout)root, iconMenu, iconReorderHandle, iconTag, name);
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
