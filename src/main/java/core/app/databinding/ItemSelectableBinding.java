/*
 * Wraps the selectable row layout, a radio button with a title and a description, in typed fields.
 * inflate builds the row from its layout, optionally adds it to a parent, then hands it to bind.
 * bind checks the three children and builds the binding only when all are found. Callers that
 * already hold an inflated row can call bind directly.
 */
package core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * A selectable row (item_selectable): a radio button with a title and a description; the whole row is clickable.
 */
public final class ItemSelectableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The same object as root: bind passes rootView for both fields, so listeners set on either one
   * apply to the whole row.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  public ItemSelectableBinding(
      @NonNull LinearLayout root,
      @NonNull LinearLayout layoutRoot,
      @NonNull RadioButton radioButton,
      @NonNull TextView title,
      @NonNull TextView description) {
    this.root = root;
    this.layoutRoot = layoutRoot;
    this.radioButton = radioButton;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * attachToParent true needs a non-null parent; with false, parent may be null and the caller
   * adds the returned root itself.
   */
  @NonNull
  public static ItemSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the row's layout parameters be resolved against it, while attach is left
    // false so the add below happens only on request.
    View root = inflater.inflate(R.layout.item_selectable, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent throws here, before any binding is
      // made.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ItemSelectableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout for both root and layoutRoot, so a row whose top element
      // is not a LinearLayout fails with a ClassCastException.
      return new ItemSelectableBinding((LinearLayout) rootView, (LinearLayout) rootView, radioButton, title,
          description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
