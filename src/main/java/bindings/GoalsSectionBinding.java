package bindings;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * The goals section of a form card: the goal rows' container, and the spacer shown when there are none.
 */
public final class GoalsSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View spacer;

  @NonNull
  public final LinearLayout container;

  public GoalsSectionBinding(
      @NonNull LinearLayout root,
      @NonNull View spacer,
      @NonNull LinearLayout container) {
    this.root = root;
    this.spacer = spacer;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static GoalsSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new GoalsSectionBinding((LinearLayout) rootView, spacer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
