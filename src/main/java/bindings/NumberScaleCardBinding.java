/*
 * Binds the number scale card's context menu, header text, highlight overlay and scale view to
 * final fields, with the card itself as the root. bind finds the four views by id in that order
 * and throws with the first absent id's resource name.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import net.dordaren.R;
import net.dordaren.view.custom_views.ContextMenuButton;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;

/**
 * The number scale card of the form: title, context menu, highlight overlay and the scale.
 */
public final class NumberScaleCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  /**
   * Filled from the context_menu_icon id, not from an id matching its name.
   */
  @NonNull
  public final ContextMenuButton contextMenu;

  @NonNull
  public final TextView header;

  /**
   * Typed as a plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View highlightOverlay;

  /**
   * Filled from the scale id as a NumberScaleWithScaleBarView; a view of another class throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final NumberScaleWithScaleBarView scale;

  public NumberScaleCardBinding(
      @NonNull MaterialCardView root,
      @NonNull ContextMenuButton contextMenu,
      @NonNull TextView header,
      @NonNull View highlightOverlay,
      @NonNull NumberScaleWithScaleBarView scale) {
    this.root = root;
    this.contextMenu = contextMenu;
    this.header = header;
    this.highlightOverlay = highlightOverlay;
    this.scale = scale;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static NumberScaleCardBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.context_menu_icon;
      ContextMenuButton contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.highlight_overlay;
      View highlightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (highlightOverlay == null) {
        break missingId;
      }

      id = R.id.scale;
      NumberScaleWithScaleBarView scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a MaterialCardView.
      return new NumberScaleCardBinding((MaterialCardView) rootView, contextMenu, header, highlightOverlay, scale);
    }
    // Reached only through break. A missing header leaves id at R.id.header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
