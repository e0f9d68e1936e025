/*
 * Groups two CircleButton views and two text views under a LinearLayout root so a caller can wire
 * both buttons and fill the title and subtitle through one object; getRoot returns that
 * LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;

public final class DualButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleButton primaryButton;

  @NonNull
  public final CircleButton secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Assigns the five references unchanged; no lookup happens here, so the caller supplies views
   * already found in the layout.
   */
  public DualButtonBinding(@NonNull LinearLayout rootView,
      @NonNull CircleButton primaryButton, @NonNull CircleButton secondaryButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
