/*
 * Holds a TextView, a divider View and an inner LinearLayout under a RelativeLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextDividerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView text;

  /**
   * text is second in the parameters but last in the fields; because a TextView is also a View, a
   * text view passed where divider belongs still compiles.
   */
  public TextDividerBinding(@NonNull RelativeLayout rootView, @NonNull TextView text,
      @NonNull View divider, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.divider = divider;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
