/*
 * Binds the streak chart card under a LinearLayout root: a header text, two includes of the same
 * streak counter layout and a description text. The two counters are told apart only by their
 * include ids, current_streak and top_streak, and each gets its own StreakCounterBinding.bind
 * call, so both fields have the same shape. bind() checks the ids in a fixed order and throws at
 * the first missing one, naming it.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * The streak chart card of the weight goal detail: its header, the current and top streak counters and the description.
 */
public final class StreakChartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textHeader;

  /**
   * Built from the view under R.id.current_streak; topStreak is built the same way from
   * R.id.top_streak.
   */
  @NonNull
  public final StreakCounterBinding currentStreak;

  @NonNull
  public final StreakCounterBinding topStreak;

  @NonNull
  public final TextView textDescription;

  public StreakChartBinding(
      @NonNull LinearLayout root,
      @NonNull TextView textHeader,
      @NonNull StreakCounterBinding currentStreak,
      @NonNull StreakCounterBinding topStreak,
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

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static StreakChartBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.current_streak;
      View currentStreakView = ViewBindings.findChildViewById(rootView, id);
      if (currentStreakView == null) {
        break missingId;
      }
      // Only the include's root is checked here; the counter's inner views are resolved by
      // StreakCounterBinding.bind.
      StreakCounterBinding currentStreak = StreakCounterBinding.bind(currentStreakView);

      id = R.id.top_streak;
      View topStreakView = ViewBindings.findChildViewById(rootView, id);
      if (topStreakView == null) {
        break missingId;
      }
      // Same steps as for the current streak; swapping the two ids would swap the counters with no
      // error.
      StreakCounterBinding topStreak = StreakCounterBinding.bind(topStreakView);

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new StreakChartBinding((LinearLayout) rootView, textHeader, currentStreak, topStreak, textDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the last assigned id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
