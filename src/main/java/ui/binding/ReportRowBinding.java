/*
 * Joins two price card bindings of different types and a text view under a LinearLayout root.
 * leftInclude is a PriceCardBinding and rightInclude a PriceCardBinding2, whose views its bind
 * finds by id; this class only stores both and returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ReportRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PriceCardBinding leftInclude;

  @NonNull
  public final PriceCardBinding2 rightInclude;

  @NonNull
  public final TextView textView;

  public ReportRowBinding(@NonNull LinearLayout rootView,
      @NonNull PriceCardBinding leftInclude, @NonNull PriceCardBinding2 rightInclude,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.leftInclude = leftInclude;
    this.rightInclude = rightInclude;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
