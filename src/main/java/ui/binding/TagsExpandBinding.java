/*
 * Binds an expandable tag area rooted in a RelativeLayout: a FlowLayout for tags, expand and
 * collapse icons, a badge, and the layouts around the expand control. bind resolves six views
 * beneath the root in a fixed order and returns a binding only when every one is found. The first
 * absent ID is named in a NullPointerException.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nex3z.flowlayout.FlowLayout;
import net.dordaren.R;

public final class TagsExpandBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final TextView badgeExpand;

  @NonNull public final FlowLayout containerTags;

  @NonNull public final ImageView iconCollapse;

  @NonNull public final ImageView iconExpand;

  @NonNull public final RelativeLayout layoutExpand;

  @NonNull public final LinearLayout layoutExpandButton;

  public TagsExpandBinding(@NonNull RelativeLayout rootView, @NonNull TextView badgeExpand,
      @NonNull FlowLayout containerTags, @NonNull ImageView iconCollapse,
      @NonNull ImageView iconExpand, @NonNull RelativeLayout layoutExpand,
      @NonNull LinearLayout layoutExpandButton) {
    this.rootView = rootView;
    this.badgeExpand = badgeExpand;
    this.containerTags = containerTags;
    this.iconCollapse = iconCollapse;
    this.iconExpand = iconExpand;
    this.layoutExpand = layoutExpand;
    this.layoutExpandButton = layoutExpandButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsExpandBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break occurs it identifies the failing view. For
    // example, with badge_expand and container_tags present but icon_collapse absent, the message
    // names icon_collapse and the last three IDs are never searched.
    int id;
    missingId: {
      id = R.id.badge_expand;
      TextView badgeExpand = ViewBindings.findChildViewById(rootView, id);
      if (badgeExpand == null) {
        break missingId;
      }

      id = R.id.container_tags;
      FlowLayout containerTags = ViewBindings.findChildViewById(rootView, id);
      if (containerTags == null) {
        break missingId;
      }

      id = R.id.icon_collapse;
      ImageView iconCollapse = ViewBindings.findChildViewById(rootView, id);
      if (iconCollapse == null) {
        break missingId;
      }

      id = R.id.icon_expand;
      ImageView iconExpand = ViewBindings.findChildViewById(rootView, id);
      if (iconExpand == null) {
        break missingId;
      }

      // layout_expand is a child found beneath rootView and is a different view from the root,
      // though both are RelativeLayouts.
      id = R.id.layout_expand;
      RelativeLayout layoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpand == null) {
        break missingId;
      }

      id = R.id.layout_expand_button;
      LinearLayout layoutExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandButton == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout without a check, so any other root type fails here.
      return new TagsExpandBinding((RelativeLayout) rootView, badgeExpand, containerTags,
          iconCollapse, iconExpand, layoutExpand, layoutExpandButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
