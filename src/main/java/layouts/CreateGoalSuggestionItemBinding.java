package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.BadgeView;

/**
 * Shared by two layouts; type tells which one the views come from. 1 is the "create new goal"
 * suggestion row (icon, description and name), 2 is the views that view_badge merges into a
 * BadgeView (background, icon and stroke layers). The views the other layout lacks stay null.
 */
public final class CreateGoalSuggestionItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @Nullable
  public final TextView description;

  @Nullable
  public final TextView name;

  @Nullable
  public final ImageView background;

  @Nullable
  public final ImageView stroke;

  public final int type;

  /** The suggestion row (type 1). */
  public CreateGoalSuggestionItemBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull TextView description, @NonNull TextView name, int type) {
    this.root = root;
    this.icon = icon;
    this.description = description;
    this.name = name;
    this.background = null;
    this.stroke = null;
    this.type = type;
  }

  /** The badge layers (type 2); the root is the BadgeView they are merged into. */
  public CreateGoalSuggestionItemBinding(@NonNull BadgeView root, @NonNull ImageView background,
      @NonNull ImageView icon, @NonNull ImageView stroke, int type) {
    this.root = root;
    this.icon = icon;
    this.description = null;
    this.name = null;
    this.background = background;
    this.stroke = stroke;
    this.type = type;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
