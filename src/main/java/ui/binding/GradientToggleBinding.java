/*
 * Holds the parts of a TogglableCardView, which is also the root: title and subtitle text, an
 * icon, a gradient image, a PlusTag and a SwitchMaterial. A caller reads or sets switchToggle and
 * updates the texts through this one object, and getRoot returns the card so it can be placed in a
 * parent.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.dordaren.view.custom_views.GradientImageView;
import net.dordaren.view.custom_views.PlusTag;

import app.views.TogglableCardView;

public final class GradientToggleBinding implements ViewBinding {
  @NonNull
  public final TogglableCardView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final GradientImageView gradientImage;

  @NonNull
  public final PlusTag tag;

  @NonNull
  public final SwitchMaterial switchToggle;

  @NonNull
  public final TextView subtitle;

  /**
   * Stores references only; the switch state lives in switchToggle itself and is not copied here.
   */
  public GradientToggleBinding(@NonNull TogglableCardView rootView, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull GradientImageView gradientImage, @NonNull PlusTag tag,
      @NonNull SwitchMaterial switchToggle, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.gradientImage = gradientImage;
    this.tag = tag;
    this.switchToggle = switchToggle;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
