/*
 * Wraps a single StoreSmallCardView as its own root, stored as Object.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.StoreSmallCardView;

public final class StoreSmallCardBinding implements ViewBinding {
  @NonNull
  public final Object rootView;

  public StoreSmallCardBinding(@NonNull Object rootView) {
    this.rootView = rootView;
  }

  /**
   * The cast throws ClassCastException if the constructor was given anything other than a
   * StoreSmallCardView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return (StoreSmallCardView) rootView;
  }
}
