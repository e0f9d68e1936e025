/*
 * Binds a store card rooted at a StoreBigCardView, exposing its circle button, badge layout, two
 * LinearLayouts, four text views and three images as final fields. It does no lookup; getRoot
 * returns the card view.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.StoreBigCardView;
import androidx.viewbinding.ViewBinding;

public final class StoreCardBinding implements ViewBinding {
  @NonNull
  public final StoreBigCardView root;

  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final CircleButton button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments come in an order unlike the fields: titleText comes before badgeLayout, priceText
   * before subtitleText, and footerText last; the four TextViews, three ImageViews and two
   * LinearLayouts each share a type, so a swap compiles.
   */
  public StoreCardBinding(@NonNull final StoreBigCardView root,
      @NonNull final CircleButton button, @NonNull final LinearLayout container,
      @NonNull final TextView titleText, @NonNull final RelativeLayout badgeLayout,
      @NonNull final TextView priceText, @NonNull final TextView subtitleText,
      @NonNull final ImageView image1, @NonNull final ImageView image2,
      @NonNull final ImageView image3, @NonNull final LinearLayout footer,
      @NonNull final TextView footerText) {
    this.root = root;
    this.badgeLayout = badgeLayout;
    this.button = button;
    this.container = container;
    this.footer = footer;
    this.footerText = footerText;
    // image1 to image3 are passed and stored in numeric order.
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
