/*
 * Gives typed access to a goal row's views, one of which is a nested binding. bind looks up the
 * chevron, the trophy include, the plus tag and the label in that order. It wraps the trophy view
 * with IconBinding.bind, then casts the root to LinearLayout and builds the binding.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.PlusTag;
import ui.binding.IconBinding;

/**
 * One goal row of a form card (list_item_form_goal_row): the chevron, the trophy, the plus tag of a locked goal and the goal's label.
 */
public final class GoalRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Filled from the icon_arrow id.
   */
  @NonNull
  public final ImageView chevron;

  /**
   * A binding over the included layout_trophy view rather than a view itself; its own views are
   * reached through it.
   */
  @NonNull
  public final IconBinding layoutTrophy;

  @NonNull
  public final PlusTag plusTag;

  /**
   * Filled from the text id.
   */
  @NonNull
  public final TextView label;

  public GoalRowBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView chevron,
      @NonNull IconBinding layoutTrophy,
      @NonNull PlusTag plusTag,
      @NonNull TextView label) {
    this.root = root;
    this.chevron = chevron;
    this.layoutTrophy = layoutTrophy;
    this.plusTag = plusTag;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static GoalRowBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the error can name the view that was absent.
    int id;
    missingId: {
      id = R.id.icon_arrow;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.layout_trophy;
      View layoutTrophyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrophyView == null) {
        break missingId;
      }
      // Runs only after the null check above, so IconBinding.bind always receives an existing
      // view.
      IconBinding layoutTrophy = IconBinding.bind(layoutTrophyView);

      id = R.id.plus_tag;
      PlusTag plusTag = ViewBindings.findChildViewById(rootView, id);
      if (plusTag == null) {
        break missingId;
      }

      id = R.id.text;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated root is not a LinearLayout.
      return new GoalRowBinding((LinearLayout) rootView, chevron, layoutTrophy, plusTag, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
