package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.HeaderView;

import androidx.viewbinding.ViewBinding;

/**
 * Two HeaderView fields are kept: rootView, which getRoot returns, and layoutHeader. The
 * constructor takes them separately. viewDivider is a plain View.
 */
public final class DetailHeaderBinding implements ViewBinding {
   public final HeaderView rootView;
   public final HeaderView layoutHeader;
   public final LinearLayout layoutContent;
   public final View viewDivider;
   public final ImageView ivAvatar;
   public final TextView tvTitle;
   public final TextView tvSubtitle;

   public DetailHeaderBinding(HeaderView rootView, HeaderView layoutHeader, LinearLayout layoutContent, View viewDivider, ImageView ivAvatar, TextView tvTitle, TextView tvSubtitle) {
      this.rootView = rootView;
      this.layoutHeader = layoutHeader;
      this.layoutContent = layoutContent;
      this.viewDivider = viewDivider;
      this.ivAvatar = ivAvatar;
      this.tvTitle = tvTitle;
      this.tvSubtitle = tvSubtitle;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
