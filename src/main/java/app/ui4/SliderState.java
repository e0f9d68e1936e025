/*
 * Deprecated holder for a picker's labels, values, selection and binding, from which
 * getScaledValue reads the chosen number.
 */
package app.ui4;

import java.util.List;

import app.listeners.DispatchingCallback;
import app.ui.state.NumberPickerState;
import ui.binding.DecimalNumberPickerBinding;

@Deprecated
public final class SliderState {
  public List<String> labels;
  public List<String> values;
  public int index;
  public NumberPickerState formatter;
  public DispatchingCallback listener;
  public DecimalNumberPickerBinding binding;

  public final float getScaledValue() {
    if (this.binding == null) {
      com.google.gson.internal.ErrorLogger.log("Binding is null. Should not happen!");
      return 0.0f;
    }
    // The picker value is an index into labels, parsed as an int; the fraction term is 0, so label
    // "72" yields 72.0.
    int parseInt = Integer.parseInt(this.labels.get(this.binding.wholePicker.getValue()));
    this.formatter.getClass();
    return (0 / 10.0f) + parseInt;
  }
}
