package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * The header above the store items of the form: a background row and the show/hide button. The
 * class is shared by layouts of the same shape; type tells which one the views come from (1 is
 * list_item_form_store_items_header).
 */
public final class StoreItemsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView button;

  public final int type;

  public StoreItemsHeaderBinding(@NonNull LinearLayout root, @NonNull LinearLayout background,
      @NonNull TextView button, int type) {
    this.root = root;
    this.background = background;
    this.button = button;
    this.type = type;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Binds an inflated list_item_form_store_items_header; a missing view throws, naming its id. */
  @NonNull
  public static StoreItemsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new StoreItemsHeaderBinding((LinearLayout) rootView, background, button, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
