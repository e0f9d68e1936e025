/*
 * Wraps a RelativeLayout root holding a single RectangleButton, with both references set once.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import net.dordaren.view.custom_views.RectangleButton;

import androidx.viewbinding.ViewBinding;

public final class SingleButtonBinding implements ViewBinding {
  public final RectangleButton button;

  public final RelativeLayout root;

  public SingleButtonBinding(RelativeLayout root, RectangleButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
