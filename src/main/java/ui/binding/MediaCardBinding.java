/*
 * Holds the views of a card whose root is a TagButtonView: two image slots, each with its own
 * RelativeLayout and highlight overlay, a title and a sub text, and a nested IconBinding for the
 * photo overlay. There is no bind method; a caller resolves every view, builds the IconBinding and
 * passes them all to the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.views.TagButtonView;

public final class MediaCardBinding implements ViewBinding {
  @NonNull public final TagButtonView rootView;

  @NonNull public final View highlightOverlayA;

  @NonNull public final View highlightOverlayB;

  @NonNull public final ImageView imageA;

  @NonNull public final RelativeLayout layoutA;

  @NonNull public final ImageView imageB;

  @NonNull public final RelativeLayout layoutB;

  /**
   * Nested binding, so the overlay's own child views are reached through it rather than through
   * fields of this class.
   */
  @NonNull public final IconBinding photoOverlayView;

  @NonNull public final TextView subText;

  @NonNull public final TextView titleText;

  public MediaCardBinding(@NonNull TagButtonView rootView, @NonNull View highlightOverlayA,
      @NonNull View highlightOverlayB, @NonNull ImageView imageA,
      @NonNull RelativeLayout layoutA, @NonNull ImageView imageB,
      @NonNull RelativeLayout layoutB, @NonNull IconBinding photoOverlayView,
      @NonNull TextView subText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.highlightOverlayA = highlightOverlayA;
    this.highlightOverlayB = highlightOverlayB;
    this.imageA = imageA;
    this.layoutA = layoutA;
    this.imageB = imageB;
    this.layoutB = layoutB;
    this.photoOverlayView = photoOverlayView;
    this.subText = subText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
