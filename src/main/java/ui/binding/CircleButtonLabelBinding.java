/*
 * Holds final references to a RelativeLayout root, its text label and its CircleButton, as handed
 * to the constructor; getRoot returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;

public final class CircleButtonLabelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final CircleButton setupButton;

  /**
   * The label and setupButton parameters differ in type, so passing them in swapped order fails to
   * compile.
   */
  public CircleButtonLabelBinding(@NonNull RelativeLayout rootView, @NonNull TextView label,
      @NonNull CircleButton setupButton) {
    this.rootView = rootView;
    this.label = label;
    this.setupButton = setupButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
