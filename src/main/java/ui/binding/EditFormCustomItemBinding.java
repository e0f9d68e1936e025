/*
 * Inflates the list item for a custom entry in an edit form and binds it: a text view, a reorder
 * handle, and three rows named group, note and scale, each wrapped in a GradientImageRowBinding.
 * inflate creates the tree unattached, looks up the children in order, binds each row container as
 * soon as it is found and passes the results to the constructor. getRoot returns the outer
 * LinearLayout. The first missing ID ends the process with a NullPointerException naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.UtilsHelper;

import androidx.viewbinding.ViewBinding;
import net.dordaren.R;
import net.dordaren.R;

public final class EditFormCustomItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final GradientImageRowBinding group;

  @NonNull
  public final GradientImageRowBinding note;

  @NonNull
  public final View reorderHandle;

  @NonNull
  public final GradientImageRowBinding scale;

  @NonNull
  public final TextView text;

  public EditFormCustomItemBinding(@NonNull LinearLayout root,
      @NonNull GradientImageRowBinding group, @NonNull GradientImageRowBinding note,
      @NonNull View reorderHandle, @NonNull GradientImageRowBinding scale,
      @NonNull TextView text) {
    this.root = root;
    this.group = group;
    this.note = note;
    this.reorderHandle = reorderHandle;
    this.scale = scale;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static EditFormCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller adds the
    // returned root to its container itself.
    View root = inflater.inflate(R.layout.list_item_edit_form_create_custom, parent, false);
    int id;
    // Labeled block: a break from any failed lookup skips the return and falls through to the
    // error code, with id still holding the failed ID.
    missingId: {
      id = R.id.group;
      View group = UtilsHelper.findViewByIdRecursive(root, id);
      if (group == null) {
        break missingId;
      }
      // Bound immediately, so a failure while binding the group row happens before note,
      // reorder_handle, scale or text are looked up.
      GradientImageRowBinding groupItemFormRow = GradientImageRowBinding.bind(group);

      id = R.id.note;
      View note = UtilsHelper.findViewByIdRecursive(root, id);
      if (note == null) {
        break missingId;
      }
      GradientImageRowBinding noteItemFormRow = GradientImageRowBinding.bind(note);

      id = R.id.reorder_handle;
      // Kept as a plain View with no cast, so any view type with this ID is accepted.
      View reorderHandle = UtilsHelper.findViewByIdRecursive(root, id);
      if (reorderHandle == null) {
        break missingId;
      }

      id = R.id.scale;
      View scale = UtilsHelper.findViewByIdRecursive(root, id);
      if (scale == null) {
        break missingId;
      }
      GradientImageRowBinding scaleItemFormRow = GradientImageRowBinding.bind(scale);

      id = R.id.text;
      TextView text = (TextView) UtilsHelper.findViewByIdRecursive(root, id);
      if (text == null) {
        break missingId;
      }

      // The three row fields receive the nested bindings, not the row views themselves.
      return new EditFormCustomItemBinding((LinearLayout) root, groupItemFormRow, noteItemFormRow,
          reorderHandle, scaleItemFormRow, text);
    }
    // For example, a layout without a note row gives a message ending in "id/note", after the
    // group row has already been bound.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
