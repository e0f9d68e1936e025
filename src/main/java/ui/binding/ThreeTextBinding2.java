/*
 * Holds a LinearLayout with title, value and unit text views as final fields; the caller passes
 * views already found, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ThreeTextBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  /**
   * Value comes before unit in the arguments; all three are TextView, so a swap compiles.
   */
  public ThreeTextBinding2(@NonNull final LinearLayout rootView,
      @NonNull final TextView titleText, @NonNull final TextView valueText,
      @NonNull final TextView unitText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
