/*
 * Turns the current values of two number pickers into a goal frequency constraint whenever a
 * picker changes. The times picker's value is an index into the shared frequency option list,
 * optionally narrowed to one constraint. The chosen option's period and constraint, plus the
 * period picker's value, build the result, which is handed to the callback. An out-of-range index
 * only logs and sends nothing.
 */
package app.util2;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callback.ResultListener;
import app.common.FrequencyEntry;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;

public final class FrequencyPickerListener implements NumberPicker.OnValueChangeListener {

    public final NumberPicker timesPicker;
    public final NumberPicker periodPicker;
    public final Integer filterId;
    public final ResultListener resultCallback;

    public FrequencyPickerListener(NumberPicker timesPicker, NumberPicker periodPicker,
                                   Integer filterId, ResultListener resultCallback) {
        this.timesPicker = timesPicker;
        this.periodPicker = periodPicker;
        this.filterId = filterId;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        // Both pickers are read afresh rather than using newValue, so the result is the same
        // whichever picker fired.
        int currentNumberOfTimes = timesPicker.getValue();
        int currentPeriod = periodPicker.getValue();

        // Without a filterId the shared list is used as is, so it must be non-null or size() below
        // throws.
        List<FrequencyEntry> frequencyEntries = (List) GoalHelper.frequencyOptions;
        // With a filterId, only options whose constraint equals filterId are kept. A null option list
        // then becomes an empty list.
        if (filterId != null) {
            List<FrequencyEntry> filteredEntries = new ArrayList<>();
            if (frequencyEntries != null) {
                Iterator<FrequencyEntry> iterator = frequencyEntries.iterator();
                while (iterator.hasNext()) {
                    FrequencyEntry entry = iterator.next();
                    if (((Integer) entry.constraint).equals(filterId)) {
                        filteredEntries.add(entry);
                    }
                }
            }
            frequencyEntries = filteredEntries;
        }

        GoalFrequencyConstraint newFreqConstraint = null;
        // Example: with three entries left after filtering, times values 0 to 2 pick an entry, and
        // 3 or more falls to the log branch.
        if (currentNumberOfTimes < frequencyEntries.size()) {
            FrequencyEntry frequencyEntry = frequencyEntries.get(currentNumberOfTimes);

            // Arguments in order: the entry's period, the entry's constraint, then the period
            // picker's value.
            newFreqConstraint = new GoalFrequencyConstraint((Integer) frequencyEntry.period, (Integer) frequencyEntry.constraint, currentPeriod);
        } else {
            com.google.gson.internal.ErrorLogger.log("Frequency text picker is out of scope. Should not happen!");
        }

        // The constraint is null only after the out-of-range branch, so that case logs twice and
        // the callback is skipped.
        if (newFreqConstraint != null) {
            resultCallback.onResult(newFreqConstraint);
        } else {
            com.google.gson.internal.ErrorLogger.log("Constraint is null. Should not happen!");
        }
    }

}
