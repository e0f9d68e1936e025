/*
 * Wraps a LinearLayout root holding two text views, first and second, with every reference fixed
 * at construction.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final LinearLayout root;

  public TwoTextBinding(LinearLayout root, TextView firstText, TextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
