/*
 * Answers a monthly count request by loading all fasts through FastingDurationCallback, and holds
 * the result as a count per year-month.
 */
package app.stats;

import android.content.Context;

import java.time.YearMonth;
import java.util.LinkedHashMap;

import app.core2.FastingPresenter;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class MonthlyCountLoader extends app.stats.BaseReportLoader {
	@Override
	public void load(final StatsRequest statsRequest, final StatsRequestCallback str) {
		final MonthlyCountRequest request = (MonthlyCountRequest) statsRequest;
		final FastingPresenter repository = Modules.get(FastingPresenter.class);
		// The same presenter loads all fasts and is also handed to the callback.
		repository.loadAllFasts(new FastingDurationCallback(repository, request, str));
	}

	@Override
	public StatsValue createState(Context context, StatsRequest statsRequest) {
		MonthlyCountRequest request = (MonthlyCountRequest) statsRequest;
		// The placeholder has an empty map, so isEmpty reports it empty, while isInvalid never
		// does.
		return new MonthlyCountResult(new LinkedHashMap<>());
	}

	public static final class MonthlyCountResult implements StatsValue {
		/**
		 * A LinkedHashMap keeps months in the order they were put in, which is the order readers
		 * iterate.
		 */
		public final LinkedHashMap<YearMonth, Integer> countsByMonth;

		public MonthlyCountResult(LinkedHashMap<YearMonth, Integer> linkedHashMap) {
			// The map is stored as given, so later changes to it show in this result.
			countsByMonth = linkedHashMap;
		}

		@Override
		public boolean isInvalid() {
			return false;
		}

		@Override
		public boolean isEmpty() {
			return countsByMonth.isEmpty();
		}
	}

	public static final class MonthlyCountRequest extends StatsRequest {
		public YearMonth month;

		public MonthlyCountRequest(StatsDetailType statsType, Object[] objArr) {
			super(statsType, objArr);
		}
	}
}
