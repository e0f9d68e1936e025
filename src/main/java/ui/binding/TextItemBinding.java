/*
 * Wraps a LinearLayout root and one TextView as a ViewBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The single child reference kept, set once by the constructor and read by callers directly.
   */
  @NonNull
  public final TextView text;

  public TextItemBinding(@NonNull LinearLayout rootView, @NonNull View text0,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  /**
   * Returns the LinearLayout root, typed as View, and never the TextView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
