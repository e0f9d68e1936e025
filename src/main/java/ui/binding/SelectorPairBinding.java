/*
 * Holds two SelectorViews and a nested NumberPickerRowBinding under a LinearLayout root; the
 * nested binding's own views are reached through content.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.SelectorView;

public final class SelectorPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NumberPickerRowBinding content;

  @NonNull
  public final SelectorView selector1;

  @NonNull
  public final SelectorView selector2;

  /**
   * selector1 and selector2 share a type, so passing them swapped still compiles.
   */
  public SelectorPairBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPickerRowBinding content, @NonNull SelectorView selector1,
      @NonNull SelectorView selector2) {
    this.rootView = rootView;
    this.content = content;
    this.selector1 = selector1;
    this.selector2 = selector2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
