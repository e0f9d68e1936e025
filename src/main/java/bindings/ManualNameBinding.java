/*
 * Binds the manual meal name row, including a nested portions binding, to final fields. bind finds
 * the edit icon, the portions include, the text layout and the name text in that order. It wraps
 * the portions view with PortionsBinding.bind and throws with the first absent id's resource name.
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
import ui.binding.PortionsBinding;

/**
 * The manually entered meal name row: the name, the edit icon and the portions.
 */
public final class ManualNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView iconEdit;

  /**
   * A binding over the layout_portions view, so its inner views are reached through it rather than
   * from this root.
   */
  @NonNull
  public final PortionsBinding portions;

  /**
   * Filled from layout_text; textName is looked up from the root, not from inside this layout.
   */
  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView textName;

  public ManualNameBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView iconEdit,
      @NonNull PortionsBinding portions,
      @NonNull LinearLayout layoutText,
      @NonNull TextView textName) {
    this.root = root;
    this.iconEdit = iconEdit;
    this.portions = portions;
    this.layoutText = layoutText;
    this.textName = textName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ManualNameBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup under way, for the error after the block.
    int id;
    missingId: {
      id = R.id.icon_edit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.layout_portions;
      View portionsView = ViewBindings.findChildViewById(rootView, id);
      if (portionsView == null) {
        break missingId;
      }
      // Called only once the view is known to exist; any exception PortionsBinding.bind raises
      // passes out of this method.
      PortionsBinding portions = PortionsBinding.bind(portionsView);

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ManualNameBinding((LinearLayout) rootView, iconEdit, portions, layoutText, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
