/*
 * Holds the parts of a StoreHalfCardView, which is also the root: a CircleButton, a RelativeLayout
 * content area, a title and a subtitle, three ImageViews and a LinearLayout footer. A caller wires
 * the button and fills the texts and images through this object, and getRoot returns the card view
 * itself.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.StoreHalfCardView;

public final class StoreHalfCardBinding implements ViewBinding {
  @NonNull
  public final StoreHalfCardView rootView;

  @NonNull
  public final CircleButton closeButton;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView subtitle;

  /**
   * image, icon2 and icon3 share a type, as do title and subtitle, so argument order alone decides
   * each field.
   */
  public StoreHalfCardBinding(@NonNull StoreHalfCardView rootView,
      @NonNull CircleButton closeButton, @NonNull RelativeLayout content,
      @NonNull TextView title, @NonNull ImageView image, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull LinearLayout footer, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.title = title;
    this.image = image;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.footer = footer;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
