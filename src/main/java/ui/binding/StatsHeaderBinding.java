/*
 * Holds a RelativeLayout header with back and customize ImageViews and three TextViews for a title
 * and two rows. getRoot returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class StatsHeaderBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final ImageView backBtn;
   public final ImageView customizeBtn;
   public final TextView tvTitle;
   public final TextView firstRow;
   public final TextView secondRow;

   /**
    * backBtn and customizeBtn share a type, as do the three TextViews, so arguments must come in
    * the declared order: title, first row, second row.
    */
   public StatsHeaderBinding(RelativeLayout rootView, View bottomBorderView, ImageView backBtn, ImageView customizeBtn, TextView tvTitle, TextView firstRow, TextView secondRow) {
      this.rootView = rootView;
      this.backBtn = backBtn;
      this.customizeBtn = customizeBtn;
      this.tvTitle = tvTitle;
      this.firstRow = firstRow;
      this.secondRow = secondRow;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
