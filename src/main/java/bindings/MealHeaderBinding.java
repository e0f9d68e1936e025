package bindings;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * A meal-time header row of the form, holding its chip.
 */
public final class MealHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MealHeaderChipBinding chip;

  public MealHeaderBinding(@NonNull RelativeLayout root, @NonNull MealHeaderChipBinding chip) {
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
  public static MealHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip;
      View chipView = ViewBindings.findChildViewById(rootView, id);
      if (chipView == null) {
        break missingId;
      }
      MealHeaderChipBinding chip = MealHeaderChipBinding.bind(chipView);

      return new MealHeaderBinding((RelativeLayout) rootView, chip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
