/*
 * Keeps a RelativeLayout root, a LinearLayout container and a divider view as final fields;
 * getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyRelativeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  /**
   * Values are stored as given; nothing here checks them for null despite the NonNull marks.
   */
  public EmptyRelativeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull View divider,
      @NonNull IconTextRowBinding2 iconTextRow,
      @NonNull PhotoDetailBinding2 photoDetail, @NonNull TextPairBinding textPair) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
