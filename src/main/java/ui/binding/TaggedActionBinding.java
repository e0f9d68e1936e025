/*
 * Holds the parts of a MaterialCardView: a CircleButton, a RectangleButton, a PlusTag and three
 * TextViews, so a caller can set the labels and click handlers through one object. getRoot returns
 * the card itself.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.PlusTag;
import net.dordaren.view.custom_views.RectangleButton;

public final class TaggedActionBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CircleButton closeButton;

  @NonNull
  public final RectangleButton actionButton;

  @NonNull
  public final PlusTag tag;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  /**
   * closeButton and actionButton differ in type, but label1 to label3 share one, so their order
   * alone maps each text view.
   */
  public TaggedActionBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleButton closeButton, @NonNull RectangleButton actionButton,
      @NonNull PlusTag tag, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.tag = tag;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
