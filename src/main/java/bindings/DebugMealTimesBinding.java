package bindings;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Debug meal-times screen: one switch item that forces the migration screen.
 */
public final class DebugMealTimesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MenuItemView itemShowAlways;

  public DebugMealTimesBinding(@NonNull LinearLayout root, @NonNull MenuItemView itemShowAlways) {
    this.root = root;
    this.itemShowAlways = itemShowAlways;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static DebugMealTimesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_show_always;
      MenuItemView itemShowAlways = ViewBindings.findChildViewById(rootView, id);
      if (itemShowAlways == null) {
        break missingId;
      }

      return new DebugMealTimesBinding((LinearLayout) rootView, itemShowAlways);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
