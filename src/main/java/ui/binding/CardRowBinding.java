/*
 * Bundles a RelativeLayout root with five child views, two of them typed only as View, into a
 * ViewBinding whose fields are assigned once and never change.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View accent;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View bottomDivider;

  /**
   * Each reference is kept as passed; the binding does not check that these children actually sit
   * under rootView.
   */
  public CardRowBinding(@NonNull RelativeLayout rootView, @NonNull View accent,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.accent = accent;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
