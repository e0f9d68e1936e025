/*
 * Binds a card layout rooted in a MaterialCardView to typed fields, including nested bindings for
 * an included tag container and a plus-button overlay. The static bind method looks up each
 * required child by ID in a fixed order and builds the nested bindings as it goes. It then either
 * returns a complete binding or throws, naming the first ID it could not find. The constructor
 * does no checking of its own.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import net.dordaren.R;
import net.dordaren.view.custom_views.ContextMenuButton;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;

public final class GoalCardBinding2 implements ViewBinding {
  @NonNull public final MaterialCardView rootView;

  /**
   * Nested binding built by SpacedTagBinding.bind over the container_goals view, so its own child
   * views are resolved when this card is bound.
   */
  @NonNull public final SpacedTagBinding containerGoals;

  @NonNull public final ContextMenuButton contextMenuButton;

  @NonNull public final TextView header;

  @NonNull public final View highlightOverlay;

  /**
   * Nested binding for the view found under layout_plus_overlay, built with
   * PlusButtonBinding.bind.
   */
  @NonNull public final PlusButtonBinding layoutPlusOverlay;

  @NonNull public final FrameLayout layoutPlusTag;

  @NonNull public final TextScaleWithScaleBarView scale;

  @NonNull public final TextView subTitle;

  public GoalCardBinding2(@NonNull MaterialCardView rootView,
      @NonNull SpacedTagBinding containerGoals, @NonNull ContextMenuButton contextMenuButton,
      @NonNull TextView header, @NonNull View highlightOverlay,
      @NonNull PlusButtonBinding layoutPlusOverlay, @NonNull FrameLayout layoutPlusTag,
      @NonNull TextScaleWithScaleBarView scale, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.containerGoals = containerGoals;
    this.contextMenuButton = contextMenuButton;
    this.header = header;
    this.highlightOverlay = highlightOverlay;
    this.layoutPlusOverlay = layoutPlusOverlay;
    this.layoutPlusTag = layoutPlusTag;
    this.scale = scale;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalCardBinding2 bind(@NonNull View rootView) {
    // Holds the ID being looked up; on a failed lookup it still holds that ID, which the code
    // after the labeled block turns into the error message.
    int id;
    // Each failed lookup breaks out of this block and skips the return. For example, if
    // container_goals is found but content is not, id equals R.id.content when control reaches the
    // throw.
    missingId: {
      id = R.id.container_goals;
      View containerGoals = ViewBindings.findChildViewById(rootView, id);
      if (containerGoals == null) {
        break missingId;
      }
      SpacedTagBinding containerGoalsBinding = SpacedTagBinding.bind(containerGoals);

      // The content and layout_header views must exist for bind to succeed, even though the
      // binding keeps neither of them.
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.context_menu_icon;
      ContextMenuButton contextMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuButton == null) {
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

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_plus_overlay;
      View layoutPlusOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlusOverlay == null) {
        break missingId;
      }
      PlusButtonBinding layoutPlusOverlayBinding = PlusButtonBinding.bind(layoutPlusOverlay);

      id = R.id.layout_plus_tag;
      FrameLayout layoutPlusTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlusTag == null) {
        break missingId;
      }

      id = R.id.scale;
      TextScaleWithScaleBarView scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView without a check, so a root of another type fails with
      // ClassCastException even after all lookups succeed.
      return new GoalCardBinding2((MaterialCardView) rootView, containerGoalsBinding,
          contextMenuButton, header, highlightOverlay, layoutPlusOverlayBinding, layoutPlusTag,
          scale, subTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
