/*
 * Holds a RelativeLayout root, a FloatingActionButton, a FrameLayout and a TouchableRecyclerView
 * as final fields. The static bind fills them from a root view in a fixed order, fab, then
 * overlay, then list, and passes them to the constructor; getRoot later returns the same root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.dordaren.R;
import net.dordaren.view.custom_views.TouchableRecyclerView;

/**
 * Binding for a RelativeLayout holding a list and a floating action button (the quick sheet of
 * the main and entry screens).
 */
public final class ListWithFabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TouchableRecyclerView recyclerView;

  public ListWithFabBinding(@NonNull RelativeLayout root, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout frameLayout, @NonNull TouchableRecyclerView recyclerView) {
    this.root = root;
    this.fab = fab;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /** Looks up the fab, the overlay and the list; a missing one throws, naming its id. */
  @NonNull
  public static ListWithFabBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.fab;
      // No explicit cast: findChildViewById is generic, so the FloatingActionButton type is
      // inferred, and a view of another type with this id still fails with ClassCastException on
      // this assignment.
      FloatingActionButton fab = ViewBindings.findChildViewById(root, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.overlay;
      // The view found under the overlay id is what the constructor stores in the frameLayout
      // field.
      FrameLayout overlay = ViewBindings.findChildViewById(root, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      TouchableRecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found, so a missing
      // child is reported before any root type problem.
      return new ListWithFabBinding((RelativeLayout) root, fab, overlay, recyclerView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
