/*
 * Binds a card with a Material switch and two texts under a MaterialCardView root. bind checks
 * layout_texts, switch_button, text_description and text_name in that order. It either returns the
 * binding or throws a NullPointerException naming the first id not found.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import net.dordaren.R;

public final class SwitchCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final SwitchMaterial switchButton;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textName;

  public SwitchCardBinding(@NonNull MaterialCardView rootView,
      @NonNull SwitchMaterial switchButton, @NonNull TextView textDescription,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.textDescription = textDescription;
    this.textName = textName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * All four ids must be present for success, including layout_texts.
   */
  @NonNull
  public static SwitchCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_texts;
      LinearLayout layoutTexts = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_texts);
      if (layoutTexts != null) {
        id = R.id.switch_button;
        // The cast throws ClassCastException if the view with this id is not a SwitchMaterial.
        SwitchMaterial switchButton = (SwitchMaterial) ViewBindings.findChildViewById(rootView, R.id.switch_button);
        if (switchButton != null) {
          id = R.id.text_description;
          TextView textDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_description);
          if (textDescription != null) {
            // Checked last, so a card missing both text_description and text_name reports
            // text_description.
            id = R.id.text_name;
            TextView textName = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_name);
            if (textName != null) {
              // Fails with ClassCastException if the root is not a MaterialCardView.
              return new SwitchCardBinding((MaterialCardView) rootView, switchButton, textDescription, textName);
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
