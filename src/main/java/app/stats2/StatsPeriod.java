/*
 * Statistics periods, each with an explicit id from 1 to 6, a day count, a label and a range text.
 * The range text runs from the oldest step back from today up to today, formatted in the default
 * locale at call time. ALL_TIME has a day count of -1 and a null range, which callers have to
 * handle.
 */
package app.stats2;

import android.content.Context;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.stream.Stream;

import anonymization.Named;

import net.dordaren.R;

public enum StatsPeriod implements Named {
	LAST_SEVEN_DAYS(1, 7, c -> c.getString(R.string.stats_last_x_days, 7), c -> {
		final LocalDate today = LocalDate.now();
		// The stream yields today and the 6 days before it. Reducing to the last element keeps the
		// oldest, today minus 6, so the text covers 7 days ending today, shown as day and month
		// numbers.
		return Stream.iterate(today, d -> d.minusDays(1)).limit(7)
				.reduce((newestDate, oldestDate) -> oldestDate)
				.map(dt -> dt.format(DateTimeFormatter.ofPattern("d. M.", Locale.getDefault())) + "–" + today.format(DateTimeFormatter.ofPattern("d. M.", Locale.getDefault())))
				.orElse(null);
	}),
	LAST_FOUR_WEEKS(2, 28, c -> c.getString(R.string.stats_last_x_weeks, 4), c -> {
		final LocalDate today = LocalDate.now();
		// Four weekly steps end at today minus 3 weeks, so the text starts 21 days before today
		// while days is 28.
		return Stream.iterate(today, d -> d.minusWeeks(1)).limit(4)
				.reduce((newestDate, oldestDate) -> oldestDate)
				.map(dt -> dt.format(DateTimeFormatter.ofPattern("d. M.", Locale.getDefault())) + "–" + today.format(DateTimeFormatter.ofPattern("d. M.", Locale.getDefault())))
				.orElse(null);
	}),
	LAST_THIRTY_DAYS(3, 30, c -> c.getString(R.string.stats_last_x_days, 30), c -> {
		final LocalDate today = LocalDate.now();
		// The text starts 29 days before today.
		return Stream.iterate(today, d -> d.minusDays(1)).limit(30)
				.reduce((newestDate, oldestDate) -> oldestDate)
				.map(dt -> dt.format(DateTimeFormatter.ofPattern("d. M.", Locale.getDefault())) + "–" + today.format(DateTimeFormatter.ofPattern("d. M.", Locale.getDefault())))
				.orElse(null);
	}),
	LAST_TWELVE_WEEKS(4, 84, c -> c.getString(R.string.stats_last_x_weeks, 12), c -> {
		final LocalDate today = LocalDate.now();
		// The text starts 11 weeks, or 77 days, before today.
		return Stream.iterate(today, d -> d.minusWeeks(1)).limit(12)
				.reduce((newestDate, oldestDate) -> oldestDate)
				.map(dt -> dt.format(DateTimeFormatter.ofPattern("d. M.", Locale.getDefault())) + "–" + today.format(DateTimeFormatter.ofPattern("d. M.", Locale.getDefault())))
				.orElse(null);
	}),
	LAST_NINETY_DAYS(5, 90, c -> c.getString(R.string.stats_last_x_months, 3), c -> {
		final LocalDate today = LocalDate.now();
		// Three monthly steps end two months before today, and only full month names are printed,
		// for example March–May.
		return Stream.iterate(today, d -> d.minus(1, ChronoUnit.MONTHS)).limit(3)
				.reduce((newestDate, oldestDate) -> oldestDate)
				.map(dt -> dt.format(DateTimeFormatter.ofPattern("MMMM", Locale.getDefault())) + "–" + today.format(DateTimeFormatter.ofPattern("MMMM", Locale.getDefault())))
				.orElse(null);
	}),
	ALL_TIME(6, -1, c -> c.getString(R.string.stats_all_time), c -> null);

	public final int id;
	public final int days;
	public final LabelProvider labelProvider;
	public final LabelProvider rangeProvider;

	StatsPeriod(int id, int days, LabelProvider labelProvider, LabelProvider rangeProvider) {
		this.id = id;
		this.days = days;
		this.labelProvider = labelProvider;
		this.rangeProvider = rangeProvider;
	}

	@Override
	public String getName(Context context) {
		return labelProvider.getName(context);
	}

	public interface LabelProvider {
		String getName(Context c);
	}
}
