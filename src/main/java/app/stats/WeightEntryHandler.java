/*
 * Estimates the weight at the callback's date from the stored entry and a second entry, writes it
 * to the first slot of the callback's weights and reports TRUE; with no second entry it reports
 * FALSE.
 */
package app.stats;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import app.callback.ResultListener;
import net.dordaren.data.entities.WeightEntry;

public final class WeightEntryHandler implements ResultListener {
	public final WeightEntry entry;
	public final WeightEntryCallback2 owner;

	public WeightEntryHandler(WeightEntryCallback2 weightEntryCallback2, WeightEntry weightEntry) {
		owner = weightEntryCallback2;
		entry = weightEntry;
	}

	@Override
	public void onResult(Object obj) {
		WeightEntry weightEntry = (WeightEntry) obj;
		WeightEntryCallback2 callback = owner;
		DrinkCreationHandler listener = callback.resultListener;
		LocalDate date = callback.date;
		if (weightEntry != null) {
			// Linear interpolation of the weight at the requested date
			ChronoUnit chronoUnit = ChronoUnit.DAYS;
			int abs = (int) Math.abs(chronoUnit.between(entry.getDate(), date));
			float abs2 = (float) ((int) Math.abs(chronoUnit.between(weightEntry.getDate(), date)));
			// Each entry is weighted by its day distance from the date: 80 kg two days away and 77
			// kg one day away give 80 + (77 − 80) / 3 × 2 = 78.
			callback.weights.set(0, entry.getWeight() + (((weightEntry.getWeight() - entry.getWeight()) / (abs2 + ((float) abs))) * ((float) abs)));
			listener.onResult(Boolean.TRUE);
			return;
		}
		listener.onResult(Boolean.FALSE);
	}
}
