/*
 * Wraps an inflated trend row: bind looks up the icon, the label, the value and the unit text
 * under the given root. It passes them, with the root cast to LinearLayout, to the constructor,
 * whose final fields give direct access to each view. getRoot returns that root.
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
 * One trend of the trends card: an icon, the period label, the change value and its unit.
 */
public final class TrendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView textUnit;

  public TrendItemBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView icon,
      @NonNull TextView textLabel,
      @NonNull TextView textValue,
      @NonNull TextView textUnit) {
    this.root = root;
    this.icon = icon;
    this.textLabel = textLabel;
    this.textValue = textValue;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static TrendItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks on null, so the message after the block names the
    // first absent view. With icon, label and value present but text_unit missing, the message
    // carries the resource name of text_unit.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.text_unit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root cast throws ClassCastException
      // for any other root type.
      return new TrendItemBinding((LinearLayout) rootView, icon, textLabel, textValue, textUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
