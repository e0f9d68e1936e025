/*
 * Wraps a LinearLayout root holding one text view, with both references fixed at construction.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
  public final TextView text;

  public final LinearLayout root;

  public TextOnlyBinding(LinearLayout root, TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
