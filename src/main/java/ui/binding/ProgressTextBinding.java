/*
 * Binds a LinearLayout that pairs a ProgressBar with a text view. bind resolves progress first and
 * text second beneath the root and returns the binding when both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the missing ID.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

public final class ProgressTextBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ProgressBar progress;

  @NonNull public final TextView text;

  public ProgressTextBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressTextBinding bind(@NonNull View rootView) {
    // Records which lookup is running; if progress is missing, the throw names R.id.progress and
    // text is never looked up.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new ProgressTextBinding((LinearLayout) rootView, progress, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
