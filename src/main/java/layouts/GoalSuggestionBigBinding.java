/*
 * Holds the already-found views of one large goal suggestion card, so an adapter can set the
 * badge, icon, name and description and show or hide the Plus tag without looking views up again.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.PlusTag;

/**
 * A large goal suggestion card (list_item_goal_suggestion_big): badge, image, Plus tag, name and
 * description under a RelativeLayout root.
 */
public final class GoalSuggestionBigBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PlusTag plusTag;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  /**
   * Stores the views exactly as given and checks none of them, so the caller must pass the card's
   * real views.
   */
  public GoalSuggestionBigBinding(@NonNull RelativeLayout root, @NonNull TextView badge,
      @NonNull ImageView icon, @NonNull PlusTag plusTag, @NonNull TextView description,
      @NonNull TextView name) {
    this.root = root;
    this.badge = badge;
    this.icon = icon;
    this.plusTag = plusTag;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The RelativeLayout root is the view that gets attached to the list.
    return root;
  }
}
