/*
 * Inflates the form hint layout and binds its single text view. Unlike the other bindings here it
 * has no bind method: inflate both inflates the layout and looks up the view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * The hint row of the entry form (list_item_form_hint): one centred text.
 */
public final class MealCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public MealCardBinding(@NonNull LinearLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MealCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // Passing false keeps the row detached. A non-null parent only supplies layout params, and the
    // row is not added to parent here.
    View rootView = inflater.inflate(R.layout.list_item_form_hint, parent, false);
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      // A layout without R.id.text fails here, with that id's resource name in the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text)));
    }
    // Throws ClassCastException when the hint layout's root is not a LinearLayout.
    return new MealCardBinding((LinearLayout) rootView, text);
  }
}
