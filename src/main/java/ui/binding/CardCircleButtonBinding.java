/*
 * Keeps final references to the views of a card layout rooted in a MaterialCardView: an inner
 * RelativeLayout, a CircleButton and two text views, all stored as the constructor receives them.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.view.custom_views.CircleButton;

public final class CardCircleButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final CircleButton btnEdit;

  @NonNull
  public final TextView textDays;

  @NonNull
  public final TextView textName;

  /**
   * The arguments take btnEdit before layout, which is the reverse of the field order.
   */
  public CardCircleButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleButton btnEdit, @NonNull RelativeLayout layout, @NonNull TextView textDays,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.layout = layout;
    this.btnEdit = btnEdit;
    this.textDays = textDays;
    this.textName = textName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the MaterialCardView passed as rootView, typed as the plain View that ViewBinding
    // requires.
    return rootView;
  }
}
