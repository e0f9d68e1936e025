/*
 * Collects the parts of a number scale: two icons, two buttons, a scale bar, a container and a
 * value text. All of them are passed in by the caller rather than looked up. getRoot returns the
 * root scale view, so the binding fits anywhere a ViewBinding is accepted.
 */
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
 * The root is a NumberScaleWithScaleBarView. secondNumberScale has the same type but is passed
 * separately, and nothing here requires it to differ from rootView. leftButton and rightButton are
 * CircleButtons, and value holds the number text.
 */
public final class NumberScaleBinding implements ViewBinding {
  @NonNull
  public final NumberScaleWithScaleBarView rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * leftIcon and rightIcon are plain ImageViews, kept in fields separate from the two buttons
   * below.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final CircleButton leftButton;

  @NonNull
  public final CircleButton rightButton;

  /**
   * A ScaleBarView, which is a different type from the root's own class.
   */
  @NonNull
  public final ScaleBarView scaleBar;

  @NonNull
  public final NumberScaleWithScaleBarView secondNumberScale;

  @NonNull
  public final TextView value;

  /**
   * Arguments map one-to-one onto fields in declaration order, with no lookup or validation.
   */
  public NumberScaleBinding(@NonNull NumberScaleWithScaleBarView rootView,
      @NonNull LinearLayout container, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull CircleButton leftButton, @NonNull CircleButton rightButton, @NonNull ScaleBarView scaleBar,
      @NonNull NumberScaleWithScaleBarView secondNumberScale, @NonNull TextView value) {
    this.rootView = rootView;
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.scaleBar = scaleBar;
    this.secondNumberScale = secondNumberScale;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
