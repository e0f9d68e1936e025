/*
 * Binds three views of a photo list screen under a RelativeLayout root: a HeaderView, an
 * empty-state text and a RecyclerView. bind() checks them in the order header, text, list; the
 * first one missing ends the lookup with an exception naming its id. The constructor stores its
 * arguments without checks.
 */
package bindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

/**
 * Debug photo list screen: a header, the list and the text shown when there are no photos.
 */
public final class PhotosListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final TextView noPhotosText;

  @NonNull
  public final RecyclerView recyclerView;

  public PhotosListBinding(
      @NonNull RelativeLayout root,
      @NonNull HeaderView header,
      @NonNull TextView noPhotosText,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.header = header;
    this.noPhotosText = noPhotosText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static PhotosListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no_photos_text;
      TextView noPhotosText = ViewBindings.findChildViewById(rootView, id);
      if (noPhotosText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // bind() sets no adapter on the RecyclerView; it only hands over the view found under this
      // id.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new PhotosListBinding((RelativeLayout) rootView, header, noPhotosText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of the last assigned id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
