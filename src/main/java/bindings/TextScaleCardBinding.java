/*
 * Wraps an inflated text scale card: bind finds the header, the scale view, the predefined label,
 * the context menu button, the goals container, the highlight overlay, the plus tag and the plus
 * overlay container under the root. The constructor keeps them in final fields, with the root as a
 * LinearLayout. Two of them, goals and the plus overlay, become nested bindings built from their
 * containers. Lookups follow the order of the fields and end at the first one that finds nothing.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.ContextMenuButton;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;

/**
 * The text scale card of the form: title, scale, label of a predefined scale, context menu, goals, highlight, plus tag and overlay.
 */
public final class TextScaleCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextScaleWithScaleBarView scale;

  @NonNull
  public final TextView predefinedLabel;

  @NonNull
  public final ContextMenuButton contextMenu;

  @NonNull
  public final GoalsSectionBinding goals;

  @NonNull
  public final View highlightOverlay;

  @NonNull
  public final FrameLayout plusTag;

  @NonNull
  public final PlusOverlayBinding plusOverlay;

  public TextScaleCardBinding(
      @NonNull LinearLayout root,
      @NonNull TextView header,
      @NonNull TextScaleWithScaleBarView scale,
      @NonNull TextView predefinedLabel,
      @NonNull ContextMenuButton contextMenu,
      @NonNull GoalsSectionBinding goals,
      @NonNull View highlightOverlay,
      @NonNull FrameLayout plusTag,
      @NonNull PlusOverlayBinding plusOverlay) {
    this.root = root;
    this.header = header;
    this.scale = scale;
    this.predefinedLabel = predefinedLabel;
    this.contextMenu = contextMenu;
    this.goals = goals;
    this.highlightOverlay = highlightOverlay;
    this.plusTag = plusTag;
    this.plusOverlay = plusOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static TextScaleCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id at the failed lookup. For
    // example, if scale and everything before it are found but predefined_label is absent, the
    // exception names predefined_label.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.scale;
      TextScaleWithScaleBarView scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      id = R.id.predefined_label;
      TextView predefinedLabel = ViewBindings.findChildViewById(rootView, id);
      if (predefinedLabel == null) {
        break missingId;
      }

      id = R.id.context_menu_icon;
      ContextMenuButton contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      id = R.id.goals;
      View goalsView = ViewBindings.findChildViewById(rootView, id);
      if (goalsView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the goals container is found, before highlight_overlay is
      // searched, so a failure inside it would surface before any later missing id is reported.
      GoalsSectionBinding goals = GoalsSectionBinding.bind(goalsView);

      id = R.id.highlight_overlay;
      View highlightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (highlightOverlay == null) {
        break missingId;
      }

      id = R.id.layout_plus_tag;
      FrameLayout plusTag = ViewBindings.findChildViewById(rootView, id);
      if (plusTag == null) {
        break missingId;
      }

      id = R.id.layout_plus_overlay;
      View plusOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (plusOverlayView == null) {
        break missingId;
      }
      // Only the container's presence is required here; what lies inside is left to
      // PlusOverlayBinding.bind.
      PlusOverlayBinding plusOverlay = PlusOverlayBinding.bind(plusOverlayView);

      // An unchecked cast: a root that is not a LinearLayout throws ClassCastException here.
      return new TextScaleCardBinding((LinearLayout) rootView, header, scale, predefinedLabel, contextMenu, goals,
        highlightOverlay, plusTag, plusOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
