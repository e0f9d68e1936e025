/*
 * Binds a LinearLayout root to an inner container and a title TextView, which bind finds under the
 * ids container and text_title, in that order.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

public final class ContainerTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  public ContainerTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Fails on the first missing id and reports its resource name in a NullPointerException. The
   * root must be a LinearLayout, or the final cast throws.
   */
  @NonNull
  public static ContainerTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container != null) {
        // The text field is filled from the view with id text_title.
        id = R.id.text_title;
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_title);
        if (text != null) {
          return new ContainerTitleBinding((LinearLayout) rootView, container, text);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
