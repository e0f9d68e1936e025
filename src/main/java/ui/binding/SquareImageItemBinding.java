/*
 * Holds a SquareImageView and a divider View under a RelativeLayout root, set once by the
 * constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.SquareImageView;

public final class SquareImageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SquareImageView image;

  public SquareImageItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull SquareImageView image) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
  }

  /**
   * Returns the RelativeLayout root for attaching the item.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
