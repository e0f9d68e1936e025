/*
 * Binds a meal-time header chip's text, icon and arrow to final fields, with a MaterialCardView as
 * the root. bind finds the three views by id in that order and throws with the resource name of
 * the first absent one.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import com.google.android.material.card.MaterialCardView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * The chip of a meal-time header: the meal's name, its icon and the arrow.
 */
public final class MealHeaderChipBinding implements ViewBinding {
  /**
   * The chip is itself the card, so getRoot returns this MaterialCardView.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView arrow;

  /**
   * Stores the four references unchanged.
   */
  public MealHeaderChipBinding(
      @NonNull MaterialCardView root,
      @NonNull TextView text,
      @NonNull ImageView icon,
      @NonNull ImageView arrow) {
    this.root = root;
    this.text = text;
    this.icon = icon;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static MealHeaderChipBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; after a break it names the absent view.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Throws ClassCastException when the chip view passed in is not a MaterialCardView.
      return new MealHeaderChipBinding((MaterialCardView) rootView, text, icon, arrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
