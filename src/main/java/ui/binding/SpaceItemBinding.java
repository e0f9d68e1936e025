/*
 * Inflates list_item_space, optionally adds it to a parent, and binds its one required reorder
 * handle.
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

public final class SpaceItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View reorderHandle;

  public SpaceItemBinding(@NonNull final View reorderHandle,
      @NonNull final FrameLayout rootView) {
    this.rootView = rootView;
    this.reorderHandle = reorderHandle;
  }

  /**
   * Returns the FrameLayout type itself, so callers need no cast to reach FrameLayout methods.
   */
  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false still takes LayoutParams from parent; addView below then
    // attaches the view with those params.
    View root = inflater.inflate(R.layout.list_item_space, parent, false);
    // The view is added before the handle check, so if the handle is missing, the exception is
    // thrown with root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      View reorderHandle;
      id = R.id.icon_reorder_handle;
      reorderHandle = ViewBindings.findChildViewById(root, id);
      if (reorderHandle != null) {
        return new SpaceItemBinding(reorderHandle, (FrameLayout) root);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
