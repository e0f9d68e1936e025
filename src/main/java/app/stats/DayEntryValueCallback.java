/*
 * Completes an interpolated value for the parent handler once a second day entry has loaded. A
 * non-null entry yields an estimate for the parent's date, which is written into slot 0 of the
 * parent's shared value list before TRUE is reported. A null entry reports FALSE and leaves the
 * list untouched.
 */
package app.stats;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import app.callback.ResultListener;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.EntryValued;

public final class DayEntryValueCallback implements ResultListener {
	public final DayEntryResultHandler parent;
	public final DayEntry entry;

	public DayEntryValueCallback(DayEntryResultHandler parent, DayEntry entry) {
		this.parent = parent;
		this.entry = entry;
	}

	@Override
	public void onResult(Object entry) {
		DayEntry dayEntry = (DayEntry) entry;
		DayEntryResultHandler parent = this.parent;
		ToggleResultCallback callback = parent.callback;

		if (dayEntry != null) {
			LocalDate date = this.parent.date;
			List allEntries = this.parent.allEntries;

			DayEntry selectedDayEntry = this.entry;
			EntryValued calculator = this.parent.valueCalculator;

			float selectedValue = calculator.getValueWithinEntry(selectedDayEntry);
			float value;

			int selectedDate = (int) Math.abs(ChronoUnit.DAYS.between(selectedDayEntry.getLocalDate(), date));

			// The loaded entry's value comes from the parent's cached value list when its date
			// appears in the parent's date list, at the same index, and is computed again
			// otherwise.
			int factor = -1;
			for (int i = 0; i < this.parent.dayEntries.size(); i++) {
				LocalDate entryDate = (LocalDate) this.parent.dayEntries.get(i);
				if (entryDate.equals(dayEntry.getLocalDate())) {
					factor = i;
					break;
				}
			}

			if (factor != -1) {
				value = (Float) allEntries.get(factor);
			} else {
				value = calculator.getValueWithinEntry(dayEntry);
			}

			// Linear interpolation between the selected entry and the found entry
			int selectedDays = (int) Math.abs(ChronoUnit.DAYS.between(dayEntry.getLocalDate(), date));
			// Weights by distance: a selected value of 70 one day away and a found value of 74
			// three days away give (4 / 4) * 1 + 70 = 71.
			allEntries.set(0, ((value - selectedValue) / (selectedDate + selectedDays)) * selectedDate + selectedValue);

			callback.onResult(Boolean.TRUE);
		} else {
			callback.onResult(Boolean.FALSE);
		}
	}
}
