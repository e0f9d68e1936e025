package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.view.custom_views.CircleButton;

/**
 * Holds a MaterialCardView root with a RelativeLayout, a CircleButton and two TextViews. It has no
 * bind method.
 */
public final class CardCircleButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final CircleButton setupButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The arguments take setupButton before layout, which is the reverse of the field order.
   */
  public CardCircleButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleButton setupButton, @NonNull RelativeLayout layout, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.setupButton = setupButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
