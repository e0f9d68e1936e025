/*
 * Binds one selectable option under a RelativeLayout root: a radio button, a title, a description
 * and a FrameLayout overlay. The static bind finds each child by ID in a fixed order, then either
 * builds the binding or throws naming the first missing ID. ButtonPlaceholderBinding holds three
 * instances of this type as nested bindings.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.dordaren.R;

import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;

public final class RadioOptionBinding implements ViewBinding {
  public final RadioButton checkable;

  public final TextView description;

  public final FrameLayout overlay;

  public final TextView title;

  public final RelativeLayout root;

  public RadioOptionBinding(RelativeLayout root, RadioButton checkable, TextView description,
                             FrameLayout overlay, TextView title) {
    this.root = root;
    this.checkable = checkable;
    this.description = description;
    this.overlay = overlay;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Five IDs must resolve: checkable, description, overlay, texts and title. The texts
   * LinearLayout is checked only for presence and is not passed to the constructor, so a layout
   * without it fails here even though the binding would not hold it.
   */
  public static RadioOptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.checkable;
      RadioButton checkable = (RadioButton) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.checkable);
      if (checkable == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = (FrameLayout) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.overlay);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.texts;
      LinearLayout texts = (LinearLayout) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.texts);
      if (texts == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root must be a RelativeLayout,
      // or this cast throws ClassCastException.
      return new RadioOptionBinding((RelativeLayout) rootView, checkable, description, overlay,
              title);
    }
    // id names the first view whose lookup returned null. For example, a missing overlay leaves id
    // at R.id.overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
