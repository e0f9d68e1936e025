/*
 * Holds direct references to the child views of a card whose root is a MaterialCardView, so
 * callers read fields instead of searching the view tree. The static bind finds each required
 * child by id under a given root and passes them to the constructor. It either returns a complete
 * binding or throws. getRoot returns the card, so the binding can be used anywhere a ViewBinding
 * is expected.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

public final class CircleButtonCardBinding2 implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ImageView icon;

  /**
   * Filled from the view with id icon_cross; the field name and the id differ.
   */
  @NonNull
  public final CircleButton crossButton;

  @NonNull
  public final TextView firstRow;

  @NonNull
  public final TextView secondRow;

  @NonNull
  public final TextView textShow;

  public CircleButtonCardBinding2(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull CircleButton crossButton, @NonNull TextView firstRow, @NonNull TextView secondRow,
      @NonNull TextView textShow) {
    this.root = rootView;
    this.icon = icon;
    this.crossButton = crossButton;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.textShow = textShow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Looks up six ids in a fixed order and requires every one of them, including clickable_overlay.
   */
  @NonNull
  public static CircleButtonCardBinding2 bind(@NonNull View rootView) {
    // Holds the last id tried, so after a failed lookup it names the view that was missing.
    int id;
    // Any null lookup ends at the break below and leaves this block with id unchanged; only a full
    // set of views returns from inside it.
    missingId: {
      id = R.id.clickable_overlay;
      View clickableOverlay = ViewBindings.findChildViewById(rootView, R.id.clickable_overlay);
      if (clickableOverlay != null) {
        id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon != null) {
          id = R.id.icon_cross;
          CircleButton iconCross = (CircleButton) ViewBindings.findChildViewById(rootView, R.id.icon_cross);
          if (iconCross != null) {
            id = R.id.text_first_row;
            TextView firstRow = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_first_row);
            if (firstRow != null) {
              id = R.id.text_second_row;
              TextView secondRow = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_second_row);
              if (secondRow != null) {
                id = R.id.text_show;
                TextView textShow = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_show);
                if (textShow != null) {
                  // The root is cast without a check, so a root that is not a MaterialCardView
                  // fails here with a ClassCastException.
                  return new CircleButtonCardBinding2((MaterialCardView) rootView, icon, iconCross, firstRow, secondRow,
                      textShow);
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Example: if icon is found but icon_cross is not, id is still R.id.icon_cross and the
    // exception message ends with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
