/*
 * Binds the calendar filter screen's RelativeLayout root to its header and filter list. bind tries
 * header and then recycler_view below the root, breaking to the throw at the first miss, and
 * builds the binding only when both exist.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

/**
 * Calendar filter screen: a header over the list of filters.
 */
public final class CalendarFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RecyclerView recyclerView;

  public CalendarFilterBinding(
      @NonNull RelativeLayout root,
      @NonNull HeaderView header,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static CalendarFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Reached only after header was found; a RecyclerView subclass with this id also fits this
      // variable.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CalendarFilterBinding((RelativeLayout) rootView, header, recyclerView);
    }
    // For a missing list the message ends in id/recycler_view; once the header has been found, its
    // id is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
