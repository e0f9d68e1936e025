/*
 * Binds one macronutrient row's name, value, icon and arrow views to final fields. bind finds them
 * by id in that order and throws with the resource name of the first one absent. It casts the root
 * to LinearLayout before building the binding.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * One macronutrient of the AI meal details: its name, value, icon and the arrow that opens it.
 */
public final class MacroBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView arrow;

  /**
   * Stores the five references unchanged, without null checks.
   */
  public MacroBinding(
      @NonNull LinearLayout root,
      @NonNull TextView name,
      @NonNull TextView value,
      @NonNull ImageView icon,
      @NonNull ImageView arrow) {
    this.root = root;
    this.name = name;
    this.value = value;
    this.icon = icon;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static MacroBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; the failure path reads it after a break.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // A view under this id of any class other than ImageView throws ClassCastException on
      // assignment.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated root is not a LinearLayout.
      return new MacroBinding((LinearLayout) rootView, name, value, icon, arrow);
    }
    // Reached only by break. A missing value view leaves id at R.id.value, and the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
