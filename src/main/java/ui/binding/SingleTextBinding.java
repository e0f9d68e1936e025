/*
 * Wraps one text view under a LinearLayout root. bind finds the child with R.id.text and throws a
 * NullPointerException naming that id if it is absent; otherwise it casts the root and builds the
 * binding.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public SingleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so a root that carries R.id.text is not matched.
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
      if (textView == null) {
        break missingId;
      }

      return new SingleTextBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
