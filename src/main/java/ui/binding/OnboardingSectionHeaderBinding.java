/*
 * Inflates a layout whose root is a single TextView, adds it to parent and wraps it as the
 * binding's only view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.dordaren.R;

import androidx.viewbinding.ViewBinding;

public final class OnboardingSectionHeaderBinding implements ViewBinding {
   public final TextView rootView;

   public OnboardingSectionHeaderBinding(TextView rootView) {
      this.rootView = rootView;
   }

   public static OnboardingSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // attachToRoot is false, so the addView on the next line is what puts the view into parent.
      // parent must be non-null for that call.
      View root = inflater.inflate(R.layout.list_item_onbording_section_header, parent, false);
      parent.addView(root);
      if (root == null) {
         throw new NullPointerException("rootView");
      } else {
         // The cast requires the layout's root element to be a TextView.
         return new OnboardingSectionHeaderBinding((TextView)root);
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
