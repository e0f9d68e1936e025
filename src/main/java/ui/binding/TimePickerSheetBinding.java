/*
 * Inflates bottom_sheet_time_picker and binds its header and time picker sections, each wrapped in
 * its own nested binding. inflate looks up layout_header, then layout_time_picker, and throws,
 * naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import androidx.viewbinding.ViewBinding;

public final class TimePickerSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TitleButtonBinding header;

  @NonNull
  public final TimePickerBinding timePicker;

  public TimePickerSheetBinding(@NonNull final LinearLayout root,
      @NonNull final TitleButtonBinding header, @NonNull final TimePickerBinding timePicker) {
    this.root = root;
    this.header = header;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static TimePickerSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no LayoutParams for the root from its layout_
    // attributes.
    View view = inflater.inflate(R.layout.bottom_sheet_time_picker, null, false);
    // id holds the first required child that could not be found
    int id;
    missingId: {
      View headerView;
      id = R.id.layout_header;
      headerView = ViewBindings.findChildViewById(view, id);
      if (headerView != null) {
        // The header is bound before the picker is looked up, so TitleButtonBinding.bind runs even
        // when the picker section turns out to be missing.
        TitleButtonBinding header = TitleButtonBinding.bind(headerView);
        View timePickerView;
        id = R.id.layout_time_picker;
        timePickerView = ViewBindings.findChildViewById(view, id);
        if (timePickerView != null) {
          TimePickerBinding timePicker = TimePickerBinding.bind(timePickerView);
          // The cast needs the layout's top view to be a LinearLayout.
          return new TimePickerSheetBinding((LinearLayout) view, header, timePicker);
        }
        break missingId;
      }
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
