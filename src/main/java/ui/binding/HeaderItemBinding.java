/*
 * Holds a header and a reorder handle for a list header row whose root type depends on the
 * variant. inflate creates the list_item_header layout unattached and passes it to bind. bind
 * finds both views by ID and always builds variant 1 with a FrameLayout root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.dordaren.R;

import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;

public final class HeaderItemBinding implements ViewBinding {
  // Layout variant: 0 has a LinearLayout root, otherwise a FrameLayout root
  public final int variant;

  public final ViewGroup rootView;

  /**
   * Stored as Object, but bind always puts a TextView here, so callers cast it back.
   */
  public final Object header;

  public final View iconReorderHandle;

  public HeaderItemBinding(ViewGroup rootView, Object header,
      View iconReorderHandle, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.header = header;
    this.iconReorderHandle = iconReorderHandle;
  }

  @Override
  public final View getRoot() {
    // The cast must match the root type given at construction: a variant 0 binding needs a
    // LinearLayout root, and any other variant needs a FrameLayout.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  public static HeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.list_item_header, parent, false);
    return bind(root);
  }

  public static HeaderItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      TextView header = (TextView) UtilsHelper.findViewByIdRecursive(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_reorder_handle;
      View iconReorderHandle = UtilsHelper.findViewByIdRecursive(rootView, R.id.icon_reorder_handle);
      if (iconReorderHandle == null) {
        break missingId;
      }

      return new HeaderItemBinding((FrameLayout) rootView, header, iconReorderHandle, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
