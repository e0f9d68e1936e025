/*
 * Binds a row made of a RelativeLayout holding a CheckBox and a TextView, either from views
 * already found or by looking them up under a root through bind. Lookups go by id in a fixed
 * order, and the first absent view becomes an exception naming its id.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

public final class CheckBoxItemBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView text;

  public CheckBoxItemBinding2(@NonNull RelativeLayout root, @NonNull CheckBox checkbox,
      @NonNull TextView text) {
    this.root = root;
    this.checkbox = checkbox;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Requires root to be a RelativeLayout; any other type fails the cast with ClassCastException,
   * but only after both children are found.
   */
  @NonNull
  public static CheckBoxItemBinding2 bind(@NonNull View root) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(root, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      return new CheckBoxItemBinding2((RelativeLayout) root, checkbox, text);
    }
    // Example: with the checkbox present and text absent, id holds R.id.text here, so the message
    // names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
