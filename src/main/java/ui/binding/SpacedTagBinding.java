/*
 * Binds a root holding a container and a space child. bind finds both under the given view, stores
 * the root as a LinearLayout and always sets variant 0, throwing NullPointerException naming the
 * first missing id. The constructor accepts any variant, and getRoot uses it to choose how
 * rootView is cast.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;
import net.dordaren.view.custom_views.PlusTag;

public final class SpacedTagBinding implements ViewBinding {
  // 0: plain LinearLayout root; otherwise the root is a PlusTag.
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as View although bind finds it as a LinearLayout; cast it back to reach LinearLayout
   * methods.
   */
  @NonNull
  public final View container;

  @NonNull
  public final View space;

  public SpacedTagBinding(@NonNull LinearLayout rootView, @NonNull View container,
      @NonNull View space, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.container = container;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return (PlusTag) rootView;
    }
  }

  @NonNull
  public static SpacedTagBinding bind(@NonNull View rootView) {
    // viewId tracks the next lookup, so if container exists but space does not, the message names
    // space.
    int viewId = R.id.container;
    LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container != null) {
      viewId = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, R.id.space);
      if (space != null) {
        return new SpacedTagBinding((LinearLayout) rootView, container, space, 0);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
  }
}
