/*
 * Binds a goal card whose root is a MaterialCardView. bind walks a fixed list of IDs and sets id
 * before each search, so a failed lookup breaks out of the labeled block and throws
 * NullPointerException with that ID's resource name. Two of the found views, container_goals and
 * layout_plus_overlay, are handed to SpacedTagBinding.bind and PlusButtonBinding.bind. Some views
 * are looked up only to require that they exist and are not stored.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;
import net.dordaren.view.custom_views.ContextMenuButton;
import net.dordaren.view.custom_views.InterceptFlowLayout;

import app.ui.binding.UtilsHelper;

public final class GoalCardBinding implements ViewBinding {
  public final MaterialCardView rootView;

  /**
   * Built from the container_goals view.
   */
  public final SpacedTagBinding chip;

  public final InterceptFlowLayout containerTags;

  public final ContextMenuButton contextMenu;

  public final TextView header;

  public final View highlightOverlay;

  /**
   * A nested binding over layout_plus_overlay; tagLayoutPlus is the separate layout_plus_tag
   * frame.
   */
  public final PlusButtonBinding plusTagLayout;

  public final FrameLayout tagLayoutPlus;

  public final TextView title;

  public GoalCardBinding(MaterialCardView rootView, SpacedTagBinding chip,
      InterceptFlowLayout containerTags, ContextMenuButton contextMenu,
      TextView header, View highlightOverlay,
      PlusButtonBinding plusTagLayout, FrameLayout tagLayoutPlus,
      TextView title) {
    this.rootView = rootView;
    this.chip = chip;
    this.containerTags = containerTags;
    this.contextMenu = contextMenu;
    this.header = header;
    this.highlightOverlay = highlightOverlay;
    this.plusTagLayout = plusTagLayout;
    this.tagLayoutPlus = tagLayoutPlus;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static GoalCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container_goals;
      View chip;
      chip = UtilsHelper.findViewByIdRecursive(rootView, R.id.container_goals);
      if (chip == null) {
        break missingId;
      }
      // The nested binding is built right away, so any failure it raises comes before the later
      // IDs are checked.
      SpacedTagBinding chipBinding = SpacedTagBinding.bind(chip);
      id = R.id.container_tags;
      InterceptFlowLayout containerTags;
      containerTags = (InterceptFlowLayout) UtilsHelper.findViewByIdRecursive(rootView, R.id.container_tags);
      if (containerTags == null) {
        break missingId;
      }
      id = R.id.content;
      RelativeLayout content;
      content = (RelativeLayout) UtilsHelper.findViewByIdRecursive(rootView, R.id.content);
      // content must exist, but it is only checked for presence and is not passed to the
      // constructor.
      if (content == null) {
        break missingId;
      }
      id = R.id.context_menu_icon;
      ContextMenuButton contextMenu;
      contextMenu = (ContextMenuButton) UtilsHelper.findViewByIdRecursive(rootView, R.id.context_menu_icon);
      if (contextMenu == null) {
        break missingId;
      }
      id = R.id.header;
      TextView header;
      header = (TextView) UtilsHelper.findViewByIdRecursive(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }
      id = R.id.highlight_overlay;
      View highlightOverlay;
      // Kept as a plain View, so no cast can fail for highlight_overlay.
      highlightOverlay = UtilsHelper.findViewByIdRecursive(rootView, R.id.highlight_overlay);
      if (highlightOverlay == null) {
        break missingId;
      }
      // Like content, layout_header must exist but is not kept.
      id = R.id.layout_header;
      LinearLayout layoutHeader;
      layoutHeader = (LinearLayout) UtilsHelper.findViewByIdRecursive(rootView, R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }
      id = R.id.layout_plus_overlay;
      View plusTagLayout;
      plusTagLayout = UtilsHelper.findViewByIdRecursive(rootView, R.id.layout_plus_overlay);
      if (plusTagLayout == null) {
        break missingId;
      }
      PlusButtonBinding plusTagLayoutBinding = PlusButtonBinding.bind(plusTagLayout);
      id = R.id.layout_plus_tag;
      FrameLayout tagLayoutPlus;
      tagLayoutPlus = (FrameLayout) UtilsHelper.findViewByIdRecursive(rootView, R.id.layout_plus_tag);
      if (tagLayoutPlus == null) {
        break missingId;
      }
      // The sub_title view is stored as title.
      id = R.id.sub_title;
      TextView title;
      title = (TextView) UtilsHelper.findViewByIdRecursive(rootView, R.id.sub_title);
      if (title == null) {
        break missingId;
      }
      // Reached only after all ten lookups succeed; the root must itself be a MaterialCardView.
      return new GoalCardBinding((MaterialCardView) rootView, chipBinding, containerTags,
          contextMenu, header, highlightOverlay, plusTagLayoutBinding, tagLayoutPlus, title);
    }
    // For example, if header is missing, id still holds R.id.header and the message ends in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
