/*
 * Gathers the views of one description block, the expandable text section of the AI meal details,
 * into typed fields. The static bind method resolves five ids against the given view, in order. It
 * returns a filled binding or throws, naming the first id that was not found.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * The description block of the AI meal details: the expand button with its icon and text, and the description texts.
 */
public final class AiDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found under the id button, which the ingredients block also uses; each block resolves it only
   * inside its own view, so the two do not clash.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LinearLayout layoutTexts;

  /**
   * Looked up under text_description, so the field name and the id differ.
   */
  @NonNull
  public final TextView description;

  public AiDescriptionBinding(
      @NonNull LinearLayout root,
      @NonNull LinearLayout button,
      @NonNull ImageView buttonIcon,
      @NonNull TextView buttonText,
      @NonNull LinearLayout layoutTexts,
      @NonNull TextView description) {
    this.root = root;
    this.button = button;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
    this.layoutTexts = layoutTexts;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static AiDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.layout_texts;
      LinearLayout layoutTexts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTexts == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new AiDescriptionBinding((LinearLayout) rootView, button, buttonIcon, buttonText, layoutTexts,
        description);
    }
    // Runs only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
