/*
 * Holds an input row's views under a LinearLayout root: a label, an EditText, a message text and a
 * CircleButton.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;

public final class TitleEditBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CircleButton circleButton;

  public final TextView label;

  public final EditText mEditText;

  public final TextView message;

  /**
   * label and message are both TextViews, so swapping their arguments still compiles but binds the
   * wrong views.
   */
  public TitleEditBinding(LinearLayout rootView, CircleButton circleButton,
      TextView label, EditText mEditText, TextView message) {
    this.rootView = rootView;
    this.circleButton = circleButton;
    this.label = label;
    this.mEditText = mEditText;
    this.message = message;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
