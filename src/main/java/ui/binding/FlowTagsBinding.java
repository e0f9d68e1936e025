/*
 * Binds a LinearLayout holding an InterceptFlowLayout container, a plain gradient view, a header
 * and a text view. bind fetches each child by id in the order container, gradient, header, text,
 * and then either builds the holder or throws an exception naming the first id it could not find.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.InterceptFlowLayout;

import androidx.viewbinding.ViewBinding;

public final class FlowTagsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final InterceptFlowLayout container;

  public final View gradient;

  public final TextView header;

  public final TextView text;

  public FlowTagsBinding(LinearLayout rootView, InterceptFlowLayout container, View gradient,
      TextView header, TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.gradient = gradient;
    this.header = header;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The labeled block lets any failed lookup jump past the return to the single throw. Because id
   * is reassigned before each lookup, it names the absent view. For example, a layout lacking both
   * header and text reports the header id.
   */
  public static FlowTagsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      InterceptFlowLayout container = (InterceptFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gradient;
      // The gradient is kept as a plain View with no cast, so any view type with this id is
      // accepted.
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FlowTagsBinding((LinearLayout) rootView, container, gradient, header, text);
    }

    String missingViewName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
  }
}
