/*
 * Holds a BannerAdMediumView root with five views inside it (a container, two texts, an icon and
 * an action text), all final and fixed at construction, with the root also handed out by getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.BannerAdMediumView;

public final class BannerAdMediumCardBinding implements ViewBinding {
  @NonNull
  public final BannerAdMediumView rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView actionText;

  public BannerAdMediumCardBinding(@NonNull BannerAdMediumView rootView,
      @NonNull RelativeLayout container, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView icon, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.actionText = actionText;
  }

  /**
   * Returns the BannerAdMediumView field widened to View; code that needs the concrete type reads
   * rootView instead of casting this result.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
