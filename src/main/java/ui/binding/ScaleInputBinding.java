/*
 * Holds a TextScaleWithScaleBarView root with two LinearLayouts, an icon, a ScaleBarView, a second
 * TextScaleWithScaleBarView, a divider and a label, all assigned once by the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.ScaleBarView;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;

public final class ScaleInputBinding implements ViewBinding {
  @NonNull
  public final TextScaleWithScaleBarView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout sideContainer;

  @NonNull
  public final ScaleBarView scaleBar;

  /**
   * Shares its type with rootView, so the constructor cannot tell them apart; whichever is passed
   * first becomes the root returned by getRoot.
   */
  @NonNull
  public final TextScaleWithScaleBarView secondaryTextScale;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  /**
   * container and sideContainer are both LinearLayouts and are told apart only by argument
   * position.
   */
  public ScaleInputBinding(@NonNull TextScaleWithScaleBarView rootView,
      @NonNull LinearLayout container, @NonNull ImageView icon,
      @NonNull LinearLayout sideContainer, @NonNull ScaleBarView scaleBar,
      @NonNull TextScaleWithScaleBarView secondaryTextScale, @NonNull View divider,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.sideContainer = sideContainer;
    this.scaleBar = scaleBar;
    this.secondaryTextScale = secondaryTextScale;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
