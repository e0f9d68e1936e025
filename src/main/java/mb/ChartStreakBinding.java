/*
 * Gives typed access to the views of an inflated streak chart, so callers fill them without
 * looking up ids again. bind searches the root's children for four ids in a fixed order and wraps
 * the two streak containers in StreakItemBinding, which then finds each item's own icon, label and
 * value. The first id that is not found ends the search, and its resource name goes into the
 * thrown exception.
 */
package mb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

/**
 * The streak chart of the water goal detail screen: a header, the current and the top streak and a
 * description below them.
 */
public final class ChartStreakBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView textHeader;

  /**
   * This is the container found under current_streak, wrapped so that its inner views are reached
   * directly.
   */
  @NonNull
  public final StreakItemBinding currentStreak;

  @NonNull
  public final StreakItemBinding topStreak;

  @NonNull
  public final TextView textDescription;

  public ChartStreakBinding(@NonNull View root, @NonNull TextView textHeader,
      @NonNull StreakItemBinding currentStreak, @NonNull StreakItemBinding topStreak,
      @NonNull TextView textDescription) {
    this.root = root;
    this.textHeader = textHeader;
    this.currentStreak = currentStreak;
    this.topStreak = topStreak;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated chart; a missing one throws, naming its id. */
  @NonNull
  public static ChartStreakBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the lookup that failed, so the message below names
    // the missing view.
    int id;
    missingId: {
      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.current_streak;
      View currentStreak = ViewBindings.findChildViewById(rootView, id);
      if (currentStreak == null) {
        break missingId;
      }

      id = R.id.top_streak;
      View topStreak = ViewBindings.findChildViewById(rootView, id);
      if (topStreak == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // The nested bindings are made only after all four outer views exist, so a missing inner
      // view throws from StreakItemBinding.bind with its own id.
      return new ChartStreakBinding(rootView, textHeader, StreakItemBinding.bind(currentStreak),
          StreakItemBinding.bind(topStreak), textDescription);
    }
    // Turns the int id into its readable resource name, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
