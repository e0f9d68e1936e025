/*
 * Wraps an inflated take-picture block: bind finds the switch-to-manual text, the picture card and
 * the options container under the root. It turns the options container into a nested
 * ChoiceButtonsBinding and passes everything to the constructor, with the root cast to
 * LinearLayout.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import net.dordaren.R;
import ui.binding.ChoiceButtonsBinding;

/**
 * The take-a-picture block of the AI header: the picture card, the picture options and the switch to manual entry.
 */
public final class TakePictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView switchToManual;

  @NonNull
  public final MaterialCardView takePictureCard;

  @NonNull
  public final ChoiceButtonsBinding options;

  public TakePictureBinding(
      @NonNull LinearLayout root,
      @NonNull TextView switchToManual,
      @NonNull MaterialCardView takePictureCard,
      @NonNull ChoiceButtonsBinding options) {
    this.root = root;
    this.switchToManual = switchToManual;
    this.takePictureCard = takePictureCard;
    this.options = options;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static TakePictureBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the code after this block with id still set to that lookup,
    // so the thrown message names the first absent view. For example, it names card_take_picture
    // when only the switch was found.
    missingId: {
      id = R.id.button_switch_to_manual;
      TextView switchToManual = ViewBindings.findChildViewById(rootView, id);
      if (switchToManual == null) {
        break missingId;
      }

      id = R.id.card_take_picture;
      MaterialCardView takePictureCard = ViewBindings.findChildViewById(rootView, id);
      if (takePictureCard == null) {
        break missingId;
      }

      id = R.id.layout_options;
      View optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }
      // Only the container is required here; the views inside it are left to
      // ChoiceButtonsBinding.bind.
      ChoiceButtonsBinding options = ChoiceButtonsBinding.bind(optionsView);

      return new TakePictureBinding((LinearLayout) rootView, switchToManual, takePictureCard, options);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
