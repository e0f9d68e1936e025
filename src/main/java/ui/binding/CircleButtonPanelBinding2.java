/*
 * Groups a RelativeLayout root, a CircleButton and three nested bindings for the panel's sections;
 * it is built only through the constructor, and getRoot returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.CircleButton;

public final class CircleButtonPanelBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CircleButton button;

  /**
   * Each section field is a binding of its own, so a section's views are reached through that
   * binding's fields rather than directly from this class.
   */
  @NonNull
  public final ButtonDividerBinding firstSection;

  @NonNull
  public final ProPromoBinding secondSection;

  @NonNull
  public final ProgressTextBinding thirdSection;

  public CircleButtonPanelBinding2(@NonNull RelativeLayout root, @NonNull CircleButton button,
      @NonNull ButtonDividerBinding firstSection, @NonNull ProPromoBinding secondSection,
      @NonNull ProgressTextBinding thirdSection) {
    this.root = root;
    this.button = button;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
