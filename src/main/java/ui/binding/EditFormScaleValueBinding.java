/*
 * Inflates the list item for one text scale value in an edit form and binds its delete button,
 * reorder handle, name and order number. inflate resolves each child by id in turn and returns the
 * binding only if all four were found. The first one missing raises a NullPointerException that
 * names its resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.UtilsHelper;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.DragDropCircleButton;

import androidx.viewbinding.ViewBinding;

public final class EditFormScaleValueBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final CircleButton iconDelete;
   public final DragDropCircleButton iconReorderHandle;
   public final TextView name;
   public final TextView orderNumber;

   public EditFormScaleValueBinding(LinearLayout rootView, CircleButton iconDelete, DragDropCircleButton iconReorderHandle, TextView name, TextView orderNumber) {
      this.rootView = rootView;
      this.iconDelete = iconDelete;
      this.iconReorderHandle = iconReorderHandle;
      this.name = name;
      this.orderNumber = orderNumber;
   }

   public static EditFormScaleValueBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // attachToRoot is false, so parent only supplies layout parameters and the view comes back
      // detached for the caller to add.
      View root = inflater.inflate(R.layout.list_item_edit_form_entity_text_scale_value, parent, false);
      // id tracks the view being looked up, so the throw below reports the exact missing id. If
      // icon_delete resolves but icon_reorder_handle does not, the message names
      // icon_reorder_handle.
      int id = R.id.icon_delete;
      CircleButton iconDelete = (CircleButton)UtilsHelper.findViewByIdRecursive(root, id);
      if (iconDelete != null) {
         id = R.id.icon_reorder_handle;
         DragDropCircleButton iconReorderHandle = (DragDropCircleButton)UtilsHelper.findViewByIdRecursive(root, id);
         if (iconReorderHandle != null) {
            id = R.id.name;
            TextView name = (TextView)UtilsHelper.findViewByIdRecursive(root, id);
            if (name != null) {
               id = R.id.order_number;
               TextView orderNumber = (TextView)UtilsHelper.findViewByIdRecursive(root, id);
               if (orderNumber != null) {
                  // root is cast to LinearLayout, so a layout whose top element is another type
                  // fails with ClassCastException.
                  return new EditFormScaleValueBinding((LinearLayout)root, iconDelete, iconReorderHandle, name, orderNumber);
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
