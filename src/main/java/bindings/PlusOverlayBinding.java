package bindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * The overlay over a locked form card: a blur and the plus text.
 */
public final class PlusOverlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View blur;

  @NonNull
  public final TextView textPlus;

  public PlusOverlayBinding(
      @NonNull RelativeLayout root,
      @NonNull View blur,
      @NonNull TextView textPlus) {
    this.root = root;
    this.blur = blur;
    this.textPlus = textPlus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static PlusOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.text_plus;
      TextView textPlus = ViewBindings.findChildViewById(rootView, id);
      if (textPlus == null) {
        break missingId;
      }

      return new PlusOverlayBinding((RelativeLayout) rootView, blur, textPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
