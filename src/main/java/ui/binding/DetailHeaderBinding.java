/*
 * Keeps a header's content LinearLayout, its divider, an avatar ImageView and title and subtitle
 * TextViews for direct access. The constructor stores its arguments as given, with no lookup or
 * null check.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.HeaderView;

import androidx.viewbinding.ViewBinding;

/**
 * Two HeaderView fields are kept: rootView, which getRoot returns, and headerView. The
 * constructor takes them separately. divider is a plain View.
 */
public final class DetailHeaderBinding implements ViewBinding {
   public final HeaderView rootView;
   public final HeaderView headerView;
   public final LinearLayout contentLayout;
   public final View divider;
   public final ImageView avatarImage;
   public final TextView titleText;
   public final TextView subtitleText;

   /**
    * rootView and headerView have the same type, so callers must pass the root first. Nothing here
    * requires the two to be the same instance.
    */
   public DetailHeaderBinding(HeaderView rootView, HeaderView headerView, LinearLayout contentLayout, View divider, ImageView avatarImage, TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.headerView = headerView;
      this.contentLayout = contentLayout;
      this.divider = divider;
      this.avatarImage = avatarImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
