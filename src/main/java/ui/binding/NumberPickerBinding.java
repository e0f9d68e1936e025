/*
 * Wraps a LinearLayout root holding a single NumberPicker from the com.shawnlin.numberpicker
 * library.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.shawnlin.numberpicker.NumberPicker;

import androidx.viewbinding.ViewBinding;

public final class NumberPickerBinding implements ViewBinding {
  public final NumberPicker picker;

  public final LinearLayout root;

  public NumberPickerBinding(LinearLayout root, NumberPicker picker) {
    this.root = root;
    this.picker = picker;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
