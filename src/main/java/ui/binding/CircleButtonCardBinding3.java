/*
 * Holds references to the five views of a card layout (root, circle button, divider, image and
 * label) as typed final fields, so callers skip lookups by id; it does no lookup of its own, so
 * whoever builds it passes views already found.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.dordaren.view.custom_views.CircleButton;
import androidx.viewbinding.ViewBinding;

public final class CircleButtonCardBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  /**
   * Parameter order differs from field order (divider and image come before button), so pass
   * arguments by position with care.
   */
  public CircleButtonCardBinding3(@NonNull final RelativeLayout rootView,
      @NonNull final View divider, @NonNull final ImageView image,
      @NonNull final CircleButton button, @NonNull final TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
