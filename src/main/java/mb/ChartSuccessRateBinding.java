/*
 * Keeps typed references to the success rate chart's views: a RelativeLayout root, the header, a
 * LinearLayout and the two SuccessRateBinding rates, left and right. The constructor only stores
 * what it is given, so the caller must pass views that are already found and bound.
 */
package mb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The success rate chart of the water goal detail screen: a header over the rates of two periods
 * side by side.
 */
public final class ChartSuccessRateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout layoutStreaks;

  @NonNull
  public final SuccessRateBinding successRateLeft;

  @NonNull
  public final SuccessRateBinding successRateRight;

  @NonNull
  public final TextView textHeader;

  public ChartSuccessRateBinding(@NonNull RelativeLayout root, @NonNull LinearLayout layoutStreaks,
      @NonNull SuccessRateBinding successRateLeft, @NonNull SuccessRateBinding successRateRight,
      @NonNull TextView textHeader) {
    this.root = root;
    this.layoutStreaks = layoutStreaks;
    this.successRateLeft = successRateLeft;
    this.successRateRight = successRateRight;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The RelativeLayout is returned as a plain View, the type ViewBinding requires.
    return root;
  }
}
