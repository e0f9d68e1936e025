/*
 * Holds a RelativeLayout root, a CircleButton and three nested binding objects for a divider, a
 * frame and a progress text; the frame is typed SubscriptionScreenBinding, which sets it apart
 * from CircleButtonPanelAltBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;

public final class CircleButtonPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleButton button;

  @NonNull
  public final ButtonDividerBinding layoutButtonDivider;

  @NonNull
  public final SubscriptionScreenBinding layoutFrame;

  @NonNull
  public final ProgressTextBinding layoutProgressText;

  public CircleButtonPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleButton button,
      @NonNull ButtonDividerBinding layoutButtonDivider,
      @NonNull SubscriptionScreenBinding layoutFrame,
      @NonNull ProgressTextBinding layoutProgressText) {
    this.rootView = rootView;
    this.button = button;
    this.layoutButtonDivider = layoutButtonDivider;
    this.layoutFrame = layoutFrame;
    this.layoutProgressText = layoutProgressText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns only the outer RelativeLayout; the nested bindings are reached through their own
    // fields.
    return rootView;
  }
}
