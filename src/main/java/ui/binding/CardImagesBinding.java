/*
 * Groups final references to a MaterialCardView and the two images and title held for it, all
 * supplied through the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardImagesBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView title;

  /**
   * Both ImageView parameters share a type, so passing icon2 in icon1's slot still compiles;
   * position alone decides which field each view lands in.
   */
  public CardImagesBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
