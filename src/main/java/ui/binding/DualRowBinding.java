/*
 * Composes three nested bindings, one header row and two switch rows, under a LinearLayout root;
 * callers reach the row views through each nested binding's own fields.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardCircleButtonBinding headerRow;

  @NonNull
  public final SwitchCardBinding firstRow;

  @NonNull
  public final SwitchCardBinding secondRow;

  public DualRowBinding(@NonNull LinearLayout rootView, @NonNull CardCircleButtonBinding headerRow,
      @NonNull SwitchCardBinding firstRow, @NonNull SwitchCardBinding secondRow) {
    this.rootView = rootView;
    this.headerRow = headerRow;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
  }

  /**
   * Returns the outer LinearLayout, not the root of any nested binding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
