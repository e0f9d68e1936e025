package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;
import net.dordaren.view.custom_views.ScaleBarView;

/**
 * The root is a NumberScaleWithScaleBarView. secondView has the same type but is passed
 * separately, and nothing here requires it to differ from rootView. minus and plus are
 * CircleButtons, and value holds the number text.
 */
public final class NumberScaleBinding implements ViewBinding {
  @NonNull
  public final NumberScaleWithScaleBarView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final CircleButton minus;

  @NonNull
  public final CircleButton plus;

  @NonNull
  public final ScaleBarView scaleBar;

  @NonNull
  public final NumberScaleWithScaleBarView secondView;

  @NonNull
  public final TextView value;

  public NumberScaleBinding(@NonNull NumberScaleWithScaleBarView rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull CircleButton minus, @NonNull CircleButton plus, @NonNull ScaleBarView scaleBar,
      @NonNull NumberScaleWithScaleBarView secondView, @NonNull TextView value) {
    this.rootView = rootView;
    this.container = container;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.minus = minus;
    this.plus = plus;
    this.scaleBar = scaleBar;
    this.secondView = secondView;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
