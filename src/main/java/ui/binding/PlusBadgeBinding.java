/*
 * Binds an existing LinearLayout holding a badge TextView and a plus TextView. bind looks up both
 * by id and throws a NullPointerException naming the first id not found.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.UtilsHelper;

import net.dordaren.R;

import androidx.viewbinding.ViewBinding;

public final class PlusBadgeBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView badgeText;
   public final TextView plusText;

   public PlusBadgeBinding(LinearLayout rootView, TextView badgeText, TextView plusText) {
      this.rootView = rootView;
      this.badgeText = badgeText;
      this.plusText = plusText;
   }

   public static PlusBadgeBinding bind(View rootView) {
      // id is updated before each lookup so the exception message can name it. If R.id.badge
      // resolves but R.id.plus_text does not, the message names plus_text.
      int id = R.id.badge;
      TextView badge = (TextView)UtilsHelper.findViewByIdRecursive(rootView, id);
      if (badge != null) {
         id = R.id.plus_text;
         TextView plusText = (TextView)UtilsHelper.findViewByIdRecursive(rootView, id);
         if (plusText != null) {
            return new PlusBadgeBinding((LinearLayout)rootView, badge, plusText);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
