/*
 * Inflates a single-text list item and binds it; the result holds the LinearLayout root and its
 * one TextView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.UtilsHelper;

import androidx.viewbinding.ViewBinding;
import net.dordaren.R;
import net.dordaren.R;

public final class ListItemLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public ListItemLabelBinding(@NonNull LinearLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ListItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false: parent supplies layout parameters only, and the returned root is not
    // yet in any container.
    View root = inflater.inflate(R.layout.list_item_label, parent, false);
    int id;
    // Labeled block with one lookup; a missing text view breaks out to the error code below.
    missingId: {
      id = R.id.text;
      // A view with ID text that is not a TextView throws ClassCastException here.
      TextView text = (TextView) UtilsHelper.findViewByIdRecursive(root, id);
      if (text == null) {
        break missingId;
      }

      return new ListItemLabelBinding((LinearLayout) root, text);
    }
    // On this path id is still R.id.text, so the message ends with "id/text".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
