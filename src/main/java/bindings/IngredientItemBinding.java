/*
 * Binds one ingredient row's four views to fields. bind searches the root for the icon and the
 * three texts in order, stops at the first one missing and reports its id. Otherwise it casts the
 * root to LinearLayout and hands all five views to the constructor.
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
 * One ingredient row of the AI meal details: name, weight and health score icon and text.
 */
public final class IngredientItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Filled from icon_health_score; healthScoreText, name and weight come from text_health_score,
   * text_name and text_weight.
   */
  @NonNull
  public final ImageView healthScoreIcon;

  @NonNull
  public final TextView healthScoreText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView weight;

  /**
   * Assigns without checking, so callers that build a binding directly must supply real views
   * themselves.
   */
  public IngredientItemBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView healthScoreIcon,
      @NonNull TextView healthScoreText,
      @NonNull TextView name,
      @NonNull TextView weight) {
    this.root = root;
    this.healthScoreIcon = healthScoreIcon;
    this.healthScoreText = healthScoreText;
    this.name = name;
    this.weight = weight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static IngredientItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path below can name the id that returned null.
    int id;
    missingId: {
      id = R.id.icon_health_score;
      ImageView healthScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (healthScoreIcon == null) {
        break missingId;
      }

      id = R.id.text_health_score;
      TextView healthScoreText = ViewBindings.findChildViewById(rootView, id);
      if (healthScoreText == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, instead of the
      // missing-view error.
      return new IngredientItemBinding((LinearLayout) rootView, healthScoreIcon, healthScoreText, name, weight);
    }
    // Reached only through break. If text_name is absent, id still equals R.id.text_name and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
