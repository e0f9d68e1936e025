/*
 * Binds a LinearLayout root holding three NumberPickers for am/pm, hours and minutes. bind finds
 * them by id under the given view and hands them to the constructor, which stores them. getRoot
 * returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import net.dordaren.R;

public final class TimePickerBinding implements ViewBinding {
    public final NumberPicker amPmPicker;
    public final NumberPicker hoursPicker;
    public final NumberPicker minutesPicker;
    public final LinearLayout root;

    /**
     * Constructor parameters follow the field order am/pm, hours, minutes. All three share the
     * NumberPicker type, so swapped arguments compile but drive the wrong picker.
     */
    public TimePickerBinding(LinearLayout rootView, NumberPicker amPmPicker, NumberPicker hoursPicker, NumberPicker minutesPicker) {
        this.root = rootView;
        this.amPmPicker = amPmPicker;
        this.hoursPicker = hoursPicker;
        this.minutesPicker = minutesPicker;
    }

    /**
     * Pickers are looked up in the order am_pm, hours, minutesPicker. id always holds the last id tried,
     * so the single throw names the first missing picker. All three are required, including am_pm.
     */
    public static TimePickerBinding bind(View view) {
        int id = R.id.am_pm;
        NumberPicker amPmPicker = (NumberPicker) ViewBindings.findChildViewById(view, id);
        if (amPmPicker != null) {
            id = R.id.hours;
            NumberPicker hoursPicker = (NumberPicker) ViewBindings.findChildViewById(view, id);
            if (hoursPicker != null) {
                id = R.id.minutes;
                NumberPicker minutesPicker = (NumberPicker) ViewBindings.findChildViewById(view, id);
                if (minutesPicker != null) {
                    // The root cast throws ClassCastException when the bound view is not a
                    // LinearLayout, even with all pickers found.
                    return new TimePickerBinding((LinearLayout) view, amPmPicker, hoursPicker, minutesPicker);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
