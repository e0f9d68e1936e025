/*
 * Inflates the list_item_edit_form_space layout and binds its single required reorder handle; the
 * root must be a FrameLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import androidx.viewbinding.ViewBinding;

public final class EditFormSpaceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View reorderHandle;

  public EditFormSpaceBinding(@NonNull final View reorderHandle,
      @NonNull final FrameLayout rootView) {
    this.rootView = rootView;
    this.reorderHandle = reorderHandle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormSpaceBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // attachToRoot is false, so parent only supplies LayoutParams and the caller must add the view
    // itself.
    View root = inflater.inflate(R.layout.list_item_edit_form_space, parent, false);
    int id;
    // Left only by falling through when the handle is absent; id then names icon_reorder_handle
    // for the message below.
    missingId: {
      View reorderHandle;
      id = R.id.icon_reorder_handle;
      reorderHandle = ViewBindings.findChildViewById(root, id);
      if (reorderHandle != null) {
        return new EditFormSpaceBinding(reorderHandle, (FrameLayout) root);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
