/*
 * Binds a header include and two number pickers inside a LinearLayout root. bind looks up the
 * header container first, wraps it with TitleButtonBinding.bind, then finds the two pickers. The
 * first view not found stops the search and becomes the named cause of a NullPointerException.
 * getRoot returns the root passed in.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.shawnlin.numberpicker.NumberPicker;

import net.dordaren.R;

public final class FrequencyPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TitleButtonBinding headerInclude;

  @NonNull
  public final NumberPicker frequencyNumberPicker;

  @NonNull
  public final NumberPicker frequencyTextPicker;

  public FrequencyPickerBinding(@NonNull LinearLayout root,
      @NonNull TitleButtonBinding headerInclude,
      @NonNull NumberPicker frequencyNumberPicker, @NonNull NumberPicker frequencyTextPicker) {
    this.root = root;
    this.headerInclude = headerInclude;
    this.frequencyNumberPicker = frequencyNumberPicker;
    this.frequencyTextPicker = frequencyTextPicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FrequencyPickerBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(root, R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }
      // The nested bind runs before the pickers are checked, so any exception it throws leaves
      // this method first and a missing picker is not reported.
      TitleButtonBinding headerInclude = TitleButtonBinding.bind(layoutHeader);

      id = R.id.picker_frequency_number;
      NumberPicker frequencyNumberPicker = (NumberPicker) ViewBindings.findChildViewById(root, R.id.picker_frequency_number);
      if (frequencyNumberPicker == null) {
        break missingId;
      }

      id = R.id.picker_frequency_text;
      NumberPicker frequencyTextPicker = (NumberPicker) ViewBindings.findChildViewById(root, R.id.picker_frequency_text);
      if (frequencyTextPicker == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type throws ClassCastException only once all
      // three children are present.
      return new FrequencyPickerBinding((LinearLayout) root, headerInclude,
          frequencyNumberPicker, frequencyTextPicker);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
