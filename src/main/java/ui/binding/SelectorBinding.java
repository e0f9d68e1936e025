/*
 * Stores a LinearLayout root, a nested PickerGroupBinding and a SelectorView. It takes them as
 * typed constructor arguments but keeps them in Object fields, so users of layoutOne or textOne
 * must cast them back to those types; getRoot does this cast for the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import java.util.ArrayList;
import net.dordaren.view.custom_views.SelectorView;

// The selector layout binding: a picker group above a selector view.
public final class SelectorBinding implements ViewBinding {
  public final Object rootView;

  public final Object layoutOne;

  public final Object textOne;

  public SelectorBinding(@NonNull LinearLayout rootView, @NonNull PickerGroupBinding layoutOne,
      @NonNull SelectorView textOne) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.textOne = textOne;
  }

  @Override
  @NonNull
  public View getRoot() {
    return (LinearLayout) rootView;
  }
}
