package bindings;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * A day header row of the form, holding its chip.
 */
public final class DayHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final DayHeaderChipBinding chip;

  public DayHeaderBinding(@NonNull RelativeLayout root, @NonNull DayHeaderChipBinding chip) {
    this.root = root;
    this.chip = chip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static DayHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip;
      View chipView = ViewBindings.findChildViewById(rootView, id);
      if (chipView == null) {
        break missingId;
      }
      DayHeaderChipBinding chip = DayHeaderChipBinding.bind(chipView);

      return new DayHeaderBinding((RelativeLayout) rootView, chip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
