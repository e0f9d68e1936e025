package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * One motivation option of the onboarding (list_item_onboarding_motivation): the selectable row and its text.
 */
public final class MotivationOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView text;

  public MotivationOptionBinding(
      @NonNull LinearLayout root,
      @NonNull LinearLayout optionLayout,
      @NonNull TextView text) {
    this.root = root;
    this.optionLayout = optionLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static MotivationOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new MotivationOptionBinding((LinearLayout) rootView, (LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
