/*
 * Holds typed references to the edit-drinks screen: the header, a nested search bar binding and
 * the drag list. bind resolves each under the inflated root. On the way it builds the included
 * search bar's own binding from the view found for layout_search.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.woxthebox.draglistview.DragListView;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import ui.binding.SearchBarBinding;

/**
 * Edit-drinks screen: a header, the search bar and the draggable drink list.
 */
public final class ActivityEditDrinksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final HeaderView header;

  /**
   * Not a view but a whole binding for the included search bar layout; its views are reached
   * through it.
   */
  @NonNull
  public final SearchBarBinding layoutSearch;

  @NonNull
  public final DragListView recyclerView;

  public ActivityEditDrinksBinding(
      @NonNull LinearLayout root,
      @NonNull HeaderView header,
      @NonNull SearchBarBinding layoutSearch,
      @NonNull DragListView recyclerView) {
    this.root = root;
    this.header = header;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ActivityEditDrinksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_search;
      View layoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchView == null) {
        break missingId;
      }
      // This runs only once layout_search itself was found. Whatever SearchBarBinding.bind does
      // with that view happens before recycler_view is looked up.
      SearchBarBinding layoutSearch = SearchBarBinding.bind(layoutSearchView);

      id = R.id.recycler_view;
      DragListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Header, search binding and list go in constructor order; rootView must be a LinearLayout
      // for this cast.
      return new ActivityEditDrinksBinding((LinearLayout) rootView, header, layoutSearch, recyclerView);
    }
    // Reached only by a break from the header, layout_search or recycler_view check, with id
    // naming that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
