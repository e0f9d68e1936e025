/*
 * Holds final references to a BannerAdView root and five views inside it, set once through the
 * constructor and read by callers straight from the fields; getRoot satisfies ViewBinding by
 * returning that same root typed as a plain View.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.BannerAdView;

public final class BannerAdCardBinding implements ViewBinding {
  @NonNull
  public final BannerAdView rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView actionText;

  public BannerAdCardBinding(@NonNull BannerAdView rootView, @NonNull RelativeLayout container,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView image,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.image = image;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
