/*
 * Holds a LinearLayout row with title and subtitle texts and a nested TimePickerBinding, so the
 * picker's own fields are reached through timePicker.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TimePickerRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TimePickerBinding timePicker;

  @NonNull
  public final TextView titleText;

  /**
   * The nested picker binding comes before the two texts, and titleText comes before subtitleText.
   */
  public TimePickerRowBinding(@NonNull final LinearLayout rootView,
      @NonNull final TimePickerBinding timePicker, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.timePicker = timePicker;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
