/*
 * Binds a LinearLayout section by delegating its parts to their own bindings: bind finds the
 * layout_header and layout_number_picker children and hands them to TitleButtonBinding.bind and
 * PickerGroupBinding.bind. A missing child among the three ids it checks stops the search and
 * throws with that id's name.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

public final class PickerSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TitleButtonBinding layoutHeader;

  @NonNull
  public final PickerGroupBinding layoutNumberPicker;

  public PickerSectionBinding(@NonNull LinearLayout root,
      @NonNull TitleButtonBinding layoutHeader,
      @NonNull PickerGroupBinding layoutNumberPicker) {
    this.root = root;
    this.layoutHeader = layoutHeader;
    this.layoutNumberPicker = layoutNumberPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PickerSectionBinding bind(@NonNull View root) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // divider is checked first, so a layout lacking it fails here before either nested binding
      // is built.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(root, id);
      if (layoutHeader == null) {
        break missingId;
      }
      TitleButtonBinding binding_layoutHeader = TitleButtonBinding.bind(layoutHeader);

      id = R.id.layout_number_picker;
      View layoutNumberPicker = ViewBindings.findChildViewById(root, id);
      if (layoutNumberPicker == null) {
        break missingId;
      }
      // Nested bind calls run as soon as each child is found, so a view missing inside the picker
      // group throws from PickerGroupBinding.bind, naming an id such as picker_1 rather than one
      // of this layout's ids.
      PickerGroupBinding binding_layoutNumberPicker = PickerGroupBinding.bind(layoutNumberPicker);

      // The cast requires root to be a LinearLayout.
      return new PickerSectionBinding((LinearLayout) root, binding_layoutHeader,
          binding_layoutNumberPicker);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
