/*
 * Binds a LinearLayout row with three text views: name, number and percentage. bind finds them
 * beneath the given root in that order and throws on the first one that is absent, so a binding it
 * returns always has all three.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

public final class NumberedNameBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView name;

  @NonNull public final TextView number;

  @NonNull public final TextView percentage;

  public NumberedNameBinding(@NonNull LinearLayout root, @NonNull TextView name,
      @NonNull TextView number, @NonNull TextView percentage) {
    this.root = root;
    this.name = name;
    this.number = number;
    this.percentage = percentage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static NumberedNameBinding bind(@NonNull View root) {
    // Last ID tried; after a break it names the missing view, for example R.id.number when name is
    // found but number is not.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(root, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(root, id);
      if (percentage == null) {
        break missingId;
      }

      // The unchecked cast requires the bound root to be a LinearLayout.
      return new NumberedNameBinding((LinearLayout) root, name, number, percentage);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
