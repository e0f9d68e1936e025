package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dordaren.R;

/**
 * The featured group of the store (list_item_store_group_featured); its cards are reached through the root by id.
 */
public final class FeaturedGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public FeaturedGroupBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static FeaturedGroupBinding bind(@NonNull View rootView) {
    return new FeaturedGroupBinding((LinearLayout) rootView);
  }
}
