/*
 * Holds direct references to the five child views of a small banner ad's layout, plus its root, so
 * callers read fields instead of searching the view tree each time. The static bind walks the ids
 * in a fixed order, and only when all five are found does it cast the root to BannerAdSmallView
 * and build the object. The fields are final and set once.
 */
package core.view.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.BannerAdSmallView;

/**
 * The views that view_ad_banner_small merges into a BannerAdSmallView: background, badge, image, the texts' layout and the title.
 */
public final class ViewAdBannerSmallBinding implements ViewBinding {
  @NonNull
  public final BannerAdSmallView root;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutTexts;

  @NonNull
  public final TextView title;

  public ViewAdBannerSmallBinding(
      @NonNull BannerAdSmallView root,
      @NonNull RelativeLayout background,
      @NonNull TextView badge,
      @NonNull ImageView image,
      @NonNull RelativeLayout layoutTexts,
      @NonNull TextView title) {
    this.root = root;
    this.background = background;
    this.badge = badge;
    this.image = image;
    this.layoutTexts = layoutTexts;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ViewAdBannerSmallBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed; each step assigns it before searching.
    int id;
    missingId: {
      id = R.id.background;
      // The lookup searches beneath the root, not the root itself. A view with this id but another
      // class fails with ClassCastException at this assignment instead of breaking out.
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_texts;
      RelativeLayout layoutTexts = ViewBindings.findChildViewById(rootView, id);
      if (layoutTexts == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a BannerAdSmallView throws
      // ClassCastException here.
      return new ViewAdBannerSmallBinding((BannerAdSmallView) rootView, background, badge, image, layoutTexts, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
