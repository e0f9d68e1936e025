/*
 * Defines the weekly and monthly reports. Each carries a title resource and a ReportNavigator. The
 * navigator maps a date to its range, steps that range forward or back, and formats its title. It
 * also names the range as this or last week or month, or returns null, and opens details by
 * passing the listener, wrapped, to a scheduler or a request object.
 */
package app.stats2;

import android.content.Context;

import app.core2.ReportRequests;
import app.core2.WeeklyReportScheduler;
import app.di2.Modules;
import app.listeners.FormActionCallback;
import app.listeners.FormTagGroupCallback;
import app.listeners.ReportDateRangeListener;
import app.util2.DateFormats;

import java.time.LocalDate;
import java.time.YearMonth;

import net.dordaren.R;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.Week;

public enum ReportType {
	WEEKLY_REPORT(R.string.weekly_report, new ReportNavigator() {
		@Override
		public DateRange rangeFor(LocalDate date) {
			return Week.from(date);
		}

		@Override
		public DateRange next(DateRange r) {
			// Both ends shift by 7 days, which keeps the length and the weekdays; a range from the
			// 3rd to the 9th becomes the 10th to the 16th.
			return new DateRange(r.getFrom().plusDays(7), r.getTo().plusDays(7));
		}

		@Override
		public DateRange previous(DateRange r) {
			return new DateRange(r.getFrom().minusDays(7), r.getTo().minusDays(7));
		}

		@Override
		public String title(DateRange r) {
			return DateFormats.formatDateRange(r.getFrom(), r.getTo());
		}

		@Override
		public String currentLabel(Context context, DateRange r) {
			String label = null;
			LocalDate today = LocalDate.now();
			if (!today.isBefore(r.getFrom()) && !today.isAfter(r.getTo())) {
				label = context.getString(R.string.this_week);
			}
			// This check runs after the this-week test, so if a range held both today and the day
			// a week ago, the last-week label would win. If neither check matches, null is
			// returned.
			if (!today.minusDays(7).isBefore(r.getFrom()) && !today.minusDays(7).isAfter(r.getTo())) {
				label = context.getString(R.string.last_week);
			}
			return label;
		}

		@Override
		public void openDetails(ReportDateRangeListener l) {
			Modules.get(WeeklyReportScheduler.class).setWeekListener(new FormActionCallback(l));
		}
	}),
	MONTHLY_REPORT(
			R.string.monthly_report,
			new ReportNavigator() {
				@Override
				public DateRange rangeFor(LocalDate date) {
					final YearMonth ym = YearMonth.from(date);
					// atEndOfMonth follows the month's length, so a February in a leap year ends
					// on the 29th.
					return new DateRange(ym.atDay(1), ym.atEndOfMonth());
				}

				@Override
				public DateRange next(DateRange r) {
					// Only the start date matters: any range starting in March yields the whole of
					// April, even one that was not a full month.
					final YearMonth ym = YearMonth.from(r.getFrom()).plusMonths(1);
					return new DateRange(ym.atDay(1), ym.atEndOfMonth());
				}

				@Override
				public DateRange previous(DateRange r) {
					final YearMonth ym = YearMonth.from(r.getFrom()).minusMonths(1);
					return new DateRange(ym.atDay(1), ym.atEndOfMonth());
				}

				@Override
				public String title(DateRange r) {
					return DateFormats.formatMonthYear(YearMonth.from(r.getFrom()));
				}

				@Override
				public String currentLabel(Context context, DateRange r) {
					YearMonth today = YearMonth.now();
					// Only an exact full-month range gets a label, and a partial month returns
					// null.
					if (today.atDay(1).equals(r.getFrom()) && today.atEndOfMonth().equals(r.getTo())) {
						return context.getString(R.string.this_month);
					} else if (today.minusMonths(1).atDay(1).equals(r.getFrom())
							&& today.minusMonths(1).atEndOfMonth().equals(r.getTo())) {
						return context.getString(R.string.last_month);
					} else {
						return null;
					}
				}

				@Override
				public void openDetails(ReportDateRangeListener l) {
					Modules.get(ReportRequests.class).loadReportMonthRange(new FormTagGroupCallback(l));
				}
			}
	);

	public final int titleRes;
	public final ReportNavigator navigator;

	ReportType(int titleRes, ReportNavigator navigator) {
		this.titleRes = titleRes;
		this.navigator = navigator;
	}

	public interface ReportNavigator {
		DateRange rangeFor(LocalDate date);

		DateRange next(DateRange r);

		DateRange previous(DateRange r);

		String title(DateRange r);

		String currentLabel(Context context, DateRange r);

		void openDetails(ReportDateRangeListener l);
	}
}
