/*
 * Holds a ScaleBarLineView with minimum, middle and maximum labels under a RelativeLayout root,
 * stored once and exposed as final fields.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.ScaleBarLineView;

import androidx.viewbinding.ViewBinding;

public final class ScaleBarBinding2 implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView maxLabel;

  public final TextView midLabel;

  public final TextView minLabel;

  public final ScaleBarLineView scaleBar;

  /**
   * scaleBar comes first and the labels follow as max, mid, min, so the three TextView arguments
   * must be passed in that order.
   */
  public ScaleBarBinding2(RelativeLayout rootView, ScaleBarLineView scaleBar, TextView maxLabel,
      TextView midLabel, TextView minLabel) {
    this.rootView = rootView;
    this.maxLabel = maxLabel;
    this.midLabel = midLabel;
    this.minLabel = minLabel;
    this.scaleBar = scaleBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
