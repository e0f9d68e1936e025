/*
 * Keeps a LinearLayout root and two child views of any View type, supplied by the caller, so users
 * must cast them to reach type-specific methods.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoViewsCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  public TwoViewsCardBinding(@NonNull LinearLayout rootView, @NonNull View viewOne,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
