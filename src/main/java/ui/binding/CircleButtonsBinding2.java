/*
 * Bundles an image, two circle buttons and two text views under a LinearLayout root so callers
 * reach them as fields. No lookup or validation happens here: the constructor stores exactly what
 * it receives, and getRoot returns the root passed in.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.CircleButton;

public final class CircleButtonsBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleButton firstButton;

  @NonNull
  public final CircleButton secondButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The NonNull marks are not checked at run time, so a null argument is stored as it is.
   */
  public CircleButtonsBinding2(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull CircleButton firstButton, @NonNull CircleButton secondButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
