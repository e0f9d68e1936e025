/*
 * Holds typed references to the store screen's root layout, its close button and its item list, so
 * callers can reach these views without repeated lookups. The static bind method looks up both
 * children, in a fixed order, in a view tree that is already inflated. It returns a complete
 * binding, or it throws if a view is absent, naming the first id it could not find.
 */
package bindings;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

/**
 * Store screen: a close icon over the list of store items.
 */
public final class ActivityStoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CircleButton iconClose;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityStoreBinding(
      @NonNull RelativeLayout root,
      @NonNull CircleButton iconClose,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.iconClose = iconClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the throw below,
    // while id keeps the id of the view that was missing.
    missingId: {
      id = R.id.icon_close;
      CircleButton iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityStoreBinding((RelativeLayout) rootView, iconClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
