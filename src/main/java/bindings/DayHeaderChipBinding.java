/*
 * Holds the chip of a day header, a card with a text and an icon. The static bind method looks for
 * the text first, then the icon, under the card, and throws naming whichever is missing first.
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
 * The chip of a day header: the day's text and an icon.
 */
public final class DayHeaderChipBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView icon;

  public DayHeaderChipBinding(
      @NonNull MaterialCardView root,
      @NonNull TextView text,
      @NonNull ImageView icon) {
    this.root = root;
    this.text = text;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static DayHeaderChipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The AI button card uses the same text and icon ids, so this bind must be given the chip's
      // own card for the lookups to stay inside it.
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

      // Fails with ClassCastException if the chip's root is not a MaterialCardView.
      return new DayHeaderChipBinding((MaterialCardView) rootView, text, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
