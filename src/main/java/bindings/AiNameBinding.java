/*
 * Binds the row that shows an AI-recognised meal name: the name text, the edit and health-score
 * icons, a health-score layout, and a portions block bound through its own class. The static bind
 * method resolves seven ids in a fixed order against the given view and binds the portions
 * container as soon as it is found. It returns a filled binding or throws, naming the first
 * missing id.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import ui.binding.PortionsBinding;

/**
 * The AI-recognised meal name row: the name, the edit icon, the health score and the portions.
 */
public final class AiNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView iconHealthScore;

  @NonNull
  public final LinearLayout layoutHealthScore;

  @NonNull
  public final ConstraintLayout layoutName;

  /**
   * Comes from ui.binding rather than this package; it is built from the layout_portions
   * container, so its children are resolved inside that container.
   */
  @NonNull
  public final PortionsBinding portions;

  @NonNull
  public final TextView textHealthScore;

  @NonNull
  public final TextView textName;

  public AiNameBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView iconEdit,
      @NonNull ImageView iconHealthScore,
      @NonNull LinearLayout layoutHealthScore,
      @NonNull ConstraintLayout layoutName,
      @NonNull PortionsBinding portions,
      @NonNull TextView textHealthScore,
      @NonNull TextView textName) {
    this.root = root;
    this.iconEdit = iconEdit;
    this.iconHealthScore = iconHealthScore;
    this.layoutHealthScore = layoutHealthScore;
    this.layoutName = layoutName;
    this.portions = portions;
    this.textHealthScore = textHealthScore;
    this.textName = textName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static AiNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_edit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.icon_health_score;
      ImageView iconHealthScore = ViewBindings.findChildViewById(rootView, id);
      if (iconHealthScore == null) {
        break missingId;
      }

      id = R.id.layout_health_score;
      LinearLayout layoutHealthScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthScore == null) {
        break missingId;
      }

      id = R.id.layout_name;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_portions;
      // Taken as a plain View; checking the portions layout's own type is left to
      // PortionsBinding.bind.
      View portionsView = ViewBindings.findChildViewById(rootView, id);
      if (portionsView == null) {
        break missingId;
      }
      // If a child of the portions block is missing, this call throws with that child's id, and
      // the text ids below are not checked.
      PortionsBinding portions = PortionsBinding.bind(portionsView);

      id = R.id.text_health_score;
      TextView textHealthScore = ViewBindings.findChildViewById(rootView, id);
      if (textHealthScore == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; the constructor stores every reference as given,
      // without checks.
      return new AiNameBinding((LinearLayout) rootView, iconEdit, iconHealthScore, layoutHealthScore,
        layoutName, portions, textHealthScore, textName);
    }
    // id still holds the failed lookup, so the message names it; a missing name text, for example,
    // gives a name ending in id/text_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
