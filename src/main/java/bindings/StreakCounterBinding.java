/*
 * Wraps an already inflated streak counter layout: bind looks up the icon and the two text views
 * under the given root and hands them, with the root cast to LinearLayout, to the constructor, so
 * callers reach each view through a final field instead of repeated lookups. getRoot gives back
 * that same root.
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
 * One streak counter of the streak chart: a flame icon, the label and the count.
 */
public final class StreakCounterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textValue;

  public StreakCounterBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView icon,
      @NonNull TextView textLabel,
      @NonNull TextView textValue) {
    this.root = root;
    this.icon = icon;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static StreakCounterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still set to the lookup that failed. If text_label is absent, the message names text_label
    // and text_value is never searched.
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

      return new StreakCounterBinding((LinearLayout) rootView, icon, textLabel, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
