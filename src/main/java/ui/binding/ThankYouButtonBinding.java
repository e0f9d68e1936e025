/*
 * Holds the thank-you layout's RelativeLayout root and its single RectangleButton in final fields
 * set once by the constructor; getRoot returns that root for the host to display.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.RectangleButton;

/**
 * The thank-you screen of the subscription (activity_plus_thank_you): its close button.
 */
public final class ThankYouButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RectangleButton button;

  public ThankYouButtonBinding(@NonNull RelativeLayout rootView, @NonNull RectangleButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
