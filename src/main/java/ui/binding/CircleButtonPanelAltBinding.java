/*
 * Combines a RelativeLayout root and its CircleButton with three nested binding objects for a
 * divider, a form and a progress text, all passed to the constructor and kept in final fields.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;

public final class CircleButtonPanelAltBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleButton button;

  @NonNull
  public final ButtonDividerBinding layoutButtonDivider;

  @NonNull
  public final FormBinding layoutFrame;

  @NonNull
  public final ProgressTextBinding layoutProgressText;

  /**
   * Stores the nested binding objects as given, so this binding and whoever built them share the
   * same instances.
   */
  public CircleButtonPanelAltBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleButton button,
      @NonNull ButtonDividerBinding layoutButtonDivider,
      @NonNull FormBinding layoutFrame,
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
    return rootView;
  }
}
