/*
 * Gathers the views of an entry detail layout whose root is the RelativeLayout clContent. These
 * are edit and delete buttons, a pin icon, a close button, an entry image, a content LinearLayout,
 * a nested header binding and four TextViews. The constructor only assigns fields, and getRoot
 * returns clContent.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.custom_views.SquareHeightOrientedImageView;

import androidx.viewbinding.ViewBinding;

public final class EntryDetailBinding implements ViewBinding {
   public final RelativeLayout clContent;
   public final RectangleButton clEdit;
   public final RectangleButton clDelete;
   public final ImageView dPinIcon;
   public final CircleButton dCloseBtn;
   public final SquareHeightOrientedImageView dEntryImg;
   public final LinearLayout layoutContentScrollView;
   /**
    * This is a nested binding, so its views are reached through it rather than through fields of
    * this class.
    */
   public final PickerGroupBinding layoutContentHeader;
   public final TextView tvEntryTitle;
   public final TextView tvEntrySubtitle;
   public final TextView entryDetailValue;
   public final TextView entryCount;

   /**
    * clEdit and clDelete share a type, as do the four TextViews, so argument order alone keeps
    * each in the right field.
    */
   public EntryDetailBinding(RelativeLayout clContent, RectangleButton clEdit, RectangleButton clDelete, ImageView dPinIcon, CircleButton dCloseBtn, SquareHeightOrientedImageView dEntryImg, LinearLayout layoutContentScrollView, PickerGroupBinding layoutContentHeader, TextView tvEntryTitle, TextView tvEntrySubtitle, TextView entryDetailValue, TextView entryCount) {
      this.clContent = clContent;
      this.clEdit = clEdit;
      this.clDelete = clDelete;
      this.dPinIcon = dPinIcon;
      this.dCloseBtn = dCloseBtn;
      this.dEntryImg = dEntryImg;
      this.layoutContentScrollView = layoutContentScrollView;
      this.layoutContentHeader = layoutContentHeader;
      this.tvEntryTitle = tvEntryTitle;
      this.tvEntrySubtitle = tvEntrySubtitle;
      this.entryDetailValue = entryDetailValue;
      this.entryCount = entryCount;
   }

   @Override
   public View getRoot() {
      return this.clContent;
   }
}
