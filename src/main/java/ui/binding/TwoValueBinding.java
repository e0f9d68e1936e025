/*
 * Holds three views in Object-typed fields, so the constructor accepts any objects; only getRoot
 * gives the root a type, by casting it to LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoValueBinding implements ViewBinding {
  @NonNull
  public final Object rootView;

  @NonNull
  public final Object leftContainer;

  @NonNull
  public final Object rightContainer;

  public TwoValueBinding(@NonNull Object rootView, @NonNull Object leftContainer,
      @NonNull Object rightContainer) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Throws ClassCastException when rootView is not a LinearLayout.
    return (LinearLayout) rootView;
  }
}
