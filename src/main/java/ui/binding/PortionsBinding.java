/*
 * Binds a LinearLayout holding two text views, one for a number and one for portions. bind
 * resolves text_number, then text_portions, beneath the root. It either returns the filled binding
 * or throws a NullPointerException naming the first ID that is missing.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

public final class PortionsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView textNumber;

  @NonNull public final TextView textPortions;

  public PortionsBinding(@NonNull LinearLayout rootView, @NonNull TextView textNumber,
      @NonNull TextView textPortions) {
    this.rootView = rootView;
    this.textNumber = textNumber;
    this.textPortions = textPortions;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PortionsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that failed; if text_number
    // exists but text_portions does not, the message names text_portions.
    int id;
    missingId: {
      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_portions;
      TextView textPortions = ViewBindings.findChildViewById(rootView, id);
      if (textPortions == null) {
        break missingId;
      }

      return new PortionsBinding((LinearLayout) rootView, textNumber, textPortions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
