package db;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * The settings buttons of a goal detail screen: the secondary (settings) and the primary action buttons.
 */
public final class PlusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView buttonPrimary;

  @NonNull
  public final TextView buttonSecondary;

  public PlusBinding(
      @NonNull LinearLayout root,
      @NonNull TextView buttonPrimary,
      @NonNull TextView buttonSecondary) {
    this.root = root;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static PlusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_primary;
      TextView buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      TextView buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      return new PlusBinding((LinearLayout) rootView, buttonPrimary, buttonSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
