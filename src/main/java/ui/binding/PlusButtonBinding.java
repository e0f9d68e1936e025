/*
 * Binds a plus button view whose root is a RelativeLayout. bind confirms that the blur and
 * text_plus children are present and throws a NullPointerException naming the first one absent;
 * the binding itself keeps only the root.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.binding.UtilsHelper;

import androidx.viewbinding.ViewBinding;
import net.dordaren.R;

public final class PlusButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public PlusButtonBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * rootView must already be inflated and must be a RelativeLayout, or the cast in the return
   * throws ClassCastException.
   */
  @NonNull
  public static PlusButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blur;
      View blur = UtilsHelper.findViewByIdRecursive(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.text_plus;
      // text_plus must be a TextView; another view type with this ID fails the cast.
      TextView textPlus = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (textPlus == null) {
        break missingId;
      }

      return new PlusButtonBinding((RelativeLayout) rootView);
    }
    // For example, a root without blur reports "id/blur", and text_plus is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
