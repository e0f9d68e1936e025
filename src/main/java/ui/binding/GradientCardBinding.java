package ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.view.custom_views.GradientImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor takes icon before description and title. The field order differs, so callers
 * must follow the parameter list.
 */
public final class GradientCardBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final View background;

  public final TextView description;

  public final GradientImageView icon;

  public final TextView title;

  public GradientCardBinding(MaterialCardView rootView, View background, GradientImageView icon,
      TextView description, TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
