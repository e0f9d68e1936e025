/*
 * Maps the ingredients block of the AI meal details onto typed fields: an expand button, a title
 * row and a container. The static bind method resolves six ids against the given view in a fixed
 * order and returns a filled binding, or throws naming the first id it did not find. The button
 * ids are shared with the description block, so bind must be given this block's own view for them
 * to resolve here.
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
 * The ingredients block of the AI meal details: the expand button, the title row and the ingredient rows' container.
 */
public final class AiIngredientsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final TextView buttonText;

  /**
   * Found under container_ingredients; only the container itself is bound, so any rows inside it
   * are not part of this binding.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Looked up under text_ingredients, so it differs from the field name.
   */
  @NonNull
  public final TextView title;

  public AiIngredientsBinding(
      @NonNull LinearLayout root,
      @NonNull LinearLayout button,
      @NonNull ImageView buttonIcon,
      @NonNull TextView buttonText,
      @NonNull LinearLayout container,
      @NonNull LinearLayout titleLayout,
      @NonNull TextView title) {
    this.root = root;
    this.button = button;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
    this.container = container;
    this.titleLayout = titleLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static AiIngredientsBinding bind(@NonNull View rootView) {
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

      id = R.id.container_ingredients;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.text_ingredients;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the block's top view to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new AiIngredientsBinding((LinearLayout) rootView, button, buttonIcon, buttonText, container, titleLayout,
        title);
    }
    // Runs only after a break; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
