/*
 * Binds a LinearLayout container and a text view under a RelativeLayout root. getRoot returns the
 * outer root, not the container.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextLayoutBinding implements ViewBinding {
  public final LinearLayout container;

  public final TextView text;

  public final RelativeLayout root;

  public TextLayoutBinding(RelativeLayout root, LinearLayout container, TextView text) {
    this.root = root;
    this.container = container;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
