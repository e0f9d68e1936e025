/*
 * Groups the views of a screen built on a CoordinatorLayout: an AppBarLayout, a header
 * LinearLayout, a content RecyclerView, four CircleButtons and five TextViews. It only stores what
 * the constructor is given and returns the CoordinatorLayout from getRoot. It does no lookup and
 * no null check, so any null passed in stays null in its field.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.dordaren.view.custom_views.CircleButton;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorScreenBinding implements ViewBinding {
   public final CoordinatorLayout rootView;
   public final AppBarLayout appBar;
   public final View divider;
   public final CircleButton cbLeftBtn1;
   public final CircleButton cbRightBtn1;
   public final CircleButton cbLeftBtn2;
   public final CircleButton cbRightBtn2;
   public final LinearLayout layoutHeader;
   public final RecyclerView rvContent;
   public final TextView tvScreenTitle;
   public final TextView tvHeaderDescription;
   public final TextView tvScreenDescription;
   public final TextView tvAddConditionText;
   public final TextView tvDescription;

   /**
    * The four CircleButtons and the five TextViews share types, so the compiler cannot catch two
    * of them passed in swapped order. The order is left 1, right 1, left 2, right 2, then title,
    * header description, screen description, add-condition text, description.
    */
   public CoordinatorScreenBinding(CoordinatorLayout rootView, AppBarLayout appBar, View divider, CircleButton cbLeftBtn1, CircleButton cbRightBtn1, CircleButton cbLeftBtn2, CircleButton cbRightBtn2, LinearLayout layoutHeader, RecyclerView rvContent, TextView tvScreenTitle, TextView tvHeaderDescription, TextView tvScreenDescription, TextView tvAddConditionText, TextView tvDescription) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.divider = divider;
      this.cbLeftBtn1 = cbLeftBtn1;
      this.cbRightBtn1 = cbRightBtn1;
      this.cbLeftBtn2 = cbLeftBtn2;
      this.cbRightBtn2 = cbRightBtn2;
      this.layoutHeader = layoutHeader;
      this.rvContent = rvContent;
      this.tvScreenTitle = tvScreenTitle;
      this.tvHeaderDescription = tvHeaderDescription;
      this.tvScreenDescription = tvScreenDescription;
      this.tvAddConditionText = tvAddConditionText;
      this.tvDescription = tvDescription;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
