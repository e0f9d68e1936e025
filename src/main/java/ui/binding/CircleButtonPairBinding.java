/*
 * Binds two circle buttons and a text view under a RelativeLayout root. The constructor stores
 * each reference once, and getRoot returns the root so the whole group can be attached or measured
 * as one view.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.CircleButton;

import androidx.viewbinding.ViewBinding;

public final class CircleButtonPairBinding implements ViewBinding {
  public final CircleButton firstButton;

  public final CircleButton secondButton;

  public final TextView text;

  public final RelativeLayout root;

  public CircleButtonPairBinding(RelativeLayout root, CircleButton firstButton,
                                  CircleButton secondButton, TextView text) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
