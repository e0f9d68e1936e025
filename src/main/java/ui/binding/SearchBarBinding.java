/*
 * Binds an existing search bar: an EditText for input, a CircleButton with ID icon_cross and an
 * ImageView with ID icon_search, under a LinearLayout root. bind checks the three IDs in order and
 * throws a NullPointerException naming the first one absent.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.ui.binding.UtilsHelper;

import androidx.viewbinding.ViewBinding;
import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText editText;

  @NonNull
  public final CircleButton iconCross;

  @NonNull
  public final ImageView iconSearch;

  public SearchBarBinding(@NonNull LinearLayout root, @NonNull EditText editText,
      @NonNull CircleButton iconCross, @NonNull ImageView iconSearch) {
    this.root = root;
    this.editText = editText;
    this.iconCross = iconCross;
    this.iconSearch = iconSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * rootView must already contain all three children and must be a LinearLayout, or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = (EditText) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icon_cross;
      // The cross icon must be a CircleButton, not a plain ImageView; a mismatch throws
      // ClassCastException here.
      CircleButton iconCross = (CircleButton) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (iconCross == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = (ImageView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      return new SearchBarBinding((LinearLayout) rootView, editText, iconCross, iconSearch);
    }
    // For example, if icon_cross is absent, the message ends with "id/icon_cross" and icon_search
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
