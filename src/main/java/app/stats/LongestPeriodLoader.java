/*
 * Answers a longest-period request by loading day entries for its start date through
 * ListCallback2, and holds results as two counts, each paired with an optional date range.
 * createState returns a filled sample result.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.util.Collections;

import app.core2.StatsRequestCallback;
import app.di2.Pair2;
import app.util2.ThemeColors;
import net.dordaren.data.entities.OccurrenceWithinEntry;

public final class LongestPeriodLoader extends app.stats.BaseReportLoader {
	@Override
	public void load(StatsRequest statsRequest, StatsRequestCallback str) {
		LongestPeriodRequest request = (LongestPeriodRequest) statsRequest;
		// Only the start date is sent, as a one-element list; the end date stays on the request
		// passed to the callback.
		RequestHandler.dataRequests().loadDayEntriesForDates(Collections.singletonList(request.startDate), new ListCallback2(this, request, str));
	}

	@Override
	public StatsValue createState(Context context, StatsRequest statsRequest) {
		LongestPeriodRequest request = (LongestPeriodRequest) statsRequest;
		// Fixed sample values
		LocalDate date = LocalDate.of(2021, 1, 1);
		LocalDate date1 = LocalDate.of(2021, 1, 20);
		// The sample pairs 5 with a five-day range and 21 with a second range, so it passes
		// isInvalid and is not empty.
		return new LongestPeriodResult(request.dataSource, 5, 21, new Pair2<>(date, date.plusDays(4L)), new Pair2<>(date1, date.plusDays(20L)));
	}

	public static final class LongestPeriodResult implements StatsValue {
		public final int minCount;
		public final ThemeColors dataSource;
		public final Pair2<LocalDate, LocalDate> firstRange;
		public final int maxCount;
		public final Pair2<LocalDate, LocalDate> secondRange;

		public LongestPeriodResult(ThemeColors themeColors, int minCount, int maxCount, Pair2<LocalDate, LocalDate> firstRange, Pair2<LocalDate, LocalDate> secondRange) {
			dataSource = themeColors;
			this.minCount = minCount;
			this.maxCount = maxCount;
			this.firstRange = firstRange;
			this.secondRange = secondRange;
		}

		@Override
		public boolean isInvalid() {
			// Valid means both counts are non-negative, a zero count has no range and a non-zero
			// count has one, and each present range has both ends with the first not after the
			// second; minCount 0 with a firstRange is invalid.
			int b = minCount;
			if (b >= 0) {
				int c = maxCount;
				if (c >= 0) {
					Pair2<LocalDate, LocalDate> d = firstRange;
					if (b == 0 || d != null) {
						Pair2<LocalDate, LocalDate> e1 = secondRange;
						if ((c == 0 || e1 != null) && (b != 0 || d == null) && (c != 0 || e1 == null) && (d == null || d.first != null && d.second != null) && (e1 == null || e1.first != null && e1.second != null) && (d == null || !d.first.isAfter(d.second)) && (e1 == null || !e1.first.isAfter(e1.second))) {
							return false;
						}
					}
				}
			}
			return true;
		}

		@Override
		public boolean isEmpty() {
			return minCount == 0 && maxCount == 0;
		}
	}

	public static final class LongestPeriodRequest extends StatsRequest {
		public final ThemeColors dataSource;
		public final LocalDate endDate;
		public final OccurrenceWithinEntry entity;
		public final LocalDate startDate;

		public LongestPeriodRequest(OccurrenceWithinEntry entry, ThemeColors themeColors, LocalDate startDate, LocalDate endDate) {
			// The base request gets only the entry and the start date.
			super(StatsDetailType.STATS_DETAIL_LONGEST_PERIOD, new Object[]{entry, startDate});
			this.startDate = startDate;
			dataSource = themeColors;
			entity = entry;
			this.endDate = endDate;
		}
	}
}
