package binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * The views that view_badge_with_app_icon merges into a BadgeWithAppIcon: the hexagon behind the app icon.
 */
public final class BadgeWithAppIconBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView hexagon;

  public BadgeWithAppIconBinding(@NonNull View root, @NonNull ImageView hexagon) {
    this.root = root;
    this.hexagon = hexagon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static BadgeWithAppIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hexagon;
      ImageView hexagon = ViewBindings.findChildViewById(rootView, id);
      if (hexagon == null) {
        break missingId;
      }

      return new BadgeWithAppIconBinding(rootView, hexagon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
