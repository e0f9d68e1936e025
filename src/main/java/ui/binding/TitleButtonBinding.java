/*
 * Binds a LinearLayout row with a title, a sub title and a text view used as a button. bind looks
 * up button, sub_title and title beneath the root in that order. It returns the binding when all
 * three exist and otherwise throws a NullPointerException that names the first missing ID.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

public final class TitleButtonBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView button;

  @NonNull public final TextView subTitle;

  @NonNull public final TextView title;

  public TitleButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleButtonBinding bind(@NonNull View rootView) {
    // Keeps the ID being searched for; if only title is absent, the first two lookups pass and the
    // message names title.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new TitleButtonBinding((LinearLayout) rootView, button, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
