/*
 * Holds typed references to the edit-form screen: the header, the primary button and the drag
 * list. bind resolves them under the inflated root in that order. It either builds the binding or
 * throws, naming the first missing id.
 */
package bindings;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.woxthebox.draglistview.DragListView;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

/**
 * Edit-form screen: a header, a draggable list of form entities and the primary button.
 */
public final class ActivityEditFormBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the edit-drinks and edit-journal-page roots, so the inflated layout's
   * top view must be one for bind to succeed.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RectangleButton primaryButton;

  @NonNull
  public final DragListView recyclerView;

  public ActivityEditFormBinding(
      @NonNull RelativeLayout root,
      @NonNull HeaderView header,
      @NonNull RectangleButton primaryButton,
      @NonNull DragListView recyclerView) {
    this.root = root;
    this.header = header;
    this.primaryButton = primaryButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ActivityEditFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // A view carrying this id but of another class would fail the assignment with
      // ClassCastException rather than the missing-view message.
      id = R.id.primary_button;
      RectangleButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      DragListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Arguments follow constructor order, which matches the order of the lookups above.
      return new ActivityEditFormBinding((RelativeLayout) rootView, header, primaryButton, recyclerView);
    }
    // Reached only by a break. For example, a layout without primary_button leaves id at
    // R.id.primary_button, and recycler_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
