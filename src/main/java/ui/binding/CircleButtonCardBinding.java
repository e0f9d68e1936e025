/*
 * Holds the views of a card whose root is itself a MaterialCardView: a CircleButton, title and
 * subtitle TextViews, and a content object.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

import net.dordaren.view.custom_views.CircleButton;

public final class CircleButtonCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CircleButton button;

  @NonNull
  public final com.google.android.gms.internal.measurement.ObjectHolder content;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow field order; subtitle comes before title and both are TextViews, so swapping
   * them still compiles and puts each text in the wrong view.
   */
  public CircleButtonCardBinding(@NonNull MaterialCardView rootView, @NonNull CircleButton button,
      @NonNull com.google.android.gms.internal.measurement.ObjectHolder content, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
