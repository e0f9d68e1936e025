/*
 * Holds typed references to one tag-with-quantity row: its icon and its name and quantity texts.
 * bind resolves the three children under an inflated root, or it throws, naming the first one it
 * cannot find.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * A tag with its quantity in the journal (layout_journal_tag_with_quantity): icon, name and quantity.
 */
public final class LayoutJournalTagWithQuantityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textQuantity;

  /**
   * Assigns the views as given and checks nothing, so any caller other than bind must pass
   * non-null views itself.
   */
  public LayoutJournalTagWithQuantityBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView icon,
      @NonNull TextView textName,
      @NonNull TextView textQuantity) {
    this.root = root;
    this.icon = icon;
    this.textName = textName;
    this.textQuantity = textQuantity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static LayoutJournalTagWithQuantityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, then text_name, then text_quantity. A row lacking both texts is reported
    // as missing text_name only.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_quantity;
      TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so the row's layout must have a LinearLayout as
      // its top view.
      return new LayoutJournalTagWithQuantityBinding((LinearLayout) rootView, icon, textName, textQuantity);
    }
    // Reached only by a break, with id still set to the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
