/*
 * Wraps a LinearLayout root holding two RectangleButtons, first and second, each set once in the
 * constructor and read directly by callers.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import net.dordaren.view.custom_views.RectangleButton;

import androidx.viewbinding.ViewBinding;

public final class TwoButtonBinding implements ViewBinding {
  public final RectangleButton firstButton;

  public final RectangleButton secondButton;

  public final LinearLayout root;

  public TwoButtonBinding(LinearLayout root, RectangleButton firstButton,
                           RectangleButton secondButton) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
