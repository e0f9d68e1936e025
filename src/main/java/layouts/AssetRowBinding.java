package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * A section row of the notifications overview (list_item_notification_section): one clickable
 * title under a LinearLayout root.
 */
public final class AssetRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  public AssetRowBinding(@NonNull LinearLayout root, @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates the row detached; parent only supplies the layout params, and the adapter adds the
   * root itself. A missing title throws, naming its id.
   */
  @NonNull
  public static AssetRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.list_item_notification_section, parent, false);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AssetRowBinding((LinearLayout) rootView, title);
  }
}
