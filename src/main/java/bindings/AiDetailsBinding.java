/*
 * Binds the AI meal details area: four nested blocks, each with its own binding class, plus an
 * overlay layout. The static bind method finds each block's container under the root, then
 * immediately binds the block's own children through that class's bind. Errors inside a block are
 * therefore reported with the block's child id. Order only decides which missing id is reported
 * first; on success every field is set.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * The AI meal details: description, ingredients, the AI and manual name rows and the overlay shown while loading.
 */
public final class AiDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Bound against the layout_description container only, which keeps its button ids apart from the
   * ones with the same names in the ingredients block.
   */
  @NonNull
  public final AiDescriptionBinding description;

  @NonNull
  public final AiIngredientsBinding ingredients;

  @NonNull
  public final AiNameBinding aiName;

  @NonNull
  public final ManualNameBinding manualName;

  @NonNull
  public final FrameLayout overlay;

  public AiDetailsBinding(
      @NonNull RelativeLayout root,
      @NonNull AiDescriptionBinding description,
      @NonNull AiIngredientsBinding ingredients,
      @NonNull AiNameBinding aiName,
      @NonNull ManualNameBinding manualName,
      @NonNull FrameLayout overlay) {
    this.root = root;
    this.description = description;
    this.ingredients = ingredients;
    this.aiName = aiName;
    this.manualName = manualName;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static AiDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_description;
      // Containers are taken as plain View, because their concrete type is checked by the root
      // cast inside the nested bind.
      View descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }
      AiDescriptionBinding description = AiDescriptionBinding.bind(descriptionView);

      id = R.id.layout_ingredients;
      View ingredientsView = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsView == null) {
        break missingId;
      }
      AiIngredientsBinding ingredients = AiIngredientsBinding.bind(ingredientsView);

      id = R.id.layout_name_ai;
      View aiNameView = ViewBindings.findChildViewById(rootView, id);
      if (aiNameView == null) {
        break missingId;
      }
      AiNameBinding aiName = AiNameBinding.bind(aiNameView);

      id = R.id.layout_name_manual;
      View manualNameView = ViewBindings.findChildViewById(rootView, id);
      if (manualNameView == null) {
        break missingId;
      }
      ManualNameBinding manualName = ManualNameBinding.bind(manualNameView);

      id = R.id.layout_overlay;
      // The overlay is the only view found directly here. It is cast to FrameLayout on assignment,
      // so a view of another type under this id throws ClassCastException.
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      return new AiDetailsBinding((RelativeLayout) rootView, description, ingredients, aiName, manualName, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
