/*
 * Inflates the debug_photos_folder layout and binds its LinearLayout root and a name TextView,
 * with the root also filling the container field. inflate creates the views, checks that the name
 * child exists and otherwise throws a NullPointerException naming the absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

public final class PhotosFolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  public PhotosFolderBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView name) {
    this.root = root;
    this.container = container;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PhotosFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add
    // getRoot() to a parent itself.
    View root = inflater.inflate(R.layout.debug_photos_folder, parent, false);
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      // The root layout doubles as the container.
      LinearLayout container = (LinearLayout) root;
      return new PhotosFolderBinding(container, container, name);
    }
    // Reached only when name is absent, since id still holds R.id.name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
