/*
 * Holds typed references to the views of one debug photo row, so callers skip repeated id lookups.
 * A caller inflates the layout and passes its root to bind, which finds six descendants by id in a
 * fixed order and builds the binding through the constructor. The fields are final, so a binding
 * stays tied to that one view tree.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * One row of the debug photo list: the photo, its name, size and type, and the cloud and device state circles.
 */
public final class DebugPhotosListRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Filled from the cloud_state_circle id, not from an id matching its name.
   */
  @NonNull
  public final View background;

  /**
   * Filled from the device_state_circle id.
   */
  @NonNull
  public final View highlight;

  @NonNull
  public final TextView title;

  /**
   * Filled from the photo id; title, subtitle and detail come from the name, size and type ids.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detail;

  /**
   * Stores the views as given, without checks; bind is the path that verifies them.
   */
  public DebugPhotosListRowBinding(
      @NonNull RelativeLayout root,
      @NonNull View background,
      @NonNull View highlight,
      @NonNull TextView title,
      @NonNull ImageView icon,
      @NonNull TextView subtitle,
      @NonNull TextView detail) {
    this.root = root;
    this.background = background;
    this.highlight = highlight;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.detail = detail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static DebugPhotosListRowBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when a break leaves the labelled block it still names the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.cloud_state_circle;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.device_state_circle;
      View highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      id = R.id.name;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.size;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.type;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DebugPhotosListRowBinding((RelativeLayout) rootView, background, highlight, title, icon, subtitle, detail);
    }
    // Reached only through a break. For example, a missing name view leaves id at R.id.name, and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
