/*
 * Wraps an inflated tag group card: bind finds the header, the tag container, the predefined
 * label, the context menu button, the goals section and the highlight overlay under the root, and
 * the constructor keeps them in final fields next to the root. The goals section is itself a
 * nested binding built from the view found under R.id.goals. Lookups run in a fixed order and stop
 * at the first one that finds nothing.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.ContextMenuButton;

/**
 * The tag group card of the form: title, the tags, label of a predefined group, context menu, goals and highlight.
 */
public final class TagGroupCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final TextView predefinedLabel;

  @NonNull
  public final ContextMenuButton contextMenu;

  @NonNull
  public final GoalsSectionBinding goals;

  @NonNull
  public final View highlightOverlay;

  public TagGroupCardBinding(
      @NonNull LinearLayout root,
      @NonNull TextView header,
      @NonNull LinearLayout tags,
      @NonNull TextView predefinedLabel,
      @NonNull ContextMenuButton contextMenu,
      @NonNull GoalsSectionBinding goals,
      @NonNull View highlightOverlay) {
    this.root = root;
    this.header = header;
    this.tags = tags;
    this.predefinedLabel = predefinedLabel;
    this.contextMenu = contextMenu;
    this.goals = goals;
    this.highlightOverlay = highlightOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static TagGroupCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so breaking out leaves the failing id for the
    // resource name lookup. With header present but tags absent, the exception names tags and
    // nothing after it is searched.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tags;
      LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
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
      // Only the goals container's presence is checked here; its inner views are left to
      // GoalsSectionBinding.bind, which runs before the highlight overlay is looked up.
      GoalsSectionBinding goals = GoalsSectionBinding.bind(goalsView);

      id = R.id.highlight_overlay;
      View highlightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (highlightOverlay == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose root is not a LinearLayout fails here
      // with a ClassCastException.
      return new TagGroupCardBinding((LinearLayout) rootView, header, tags, predefinedLabel, contextMenu, goals,
        highlightOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
