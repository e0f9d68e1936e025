/*
 * Loader for a monthly fasting chart. load starts from the first fast through FastingCallback,
 * passing along the presenter, the request and the callback. createState gives an empty month map,
 * so that state's isEmpty returns true.
 */
package app.stats;

import android.content.Context;

import java.time.YearMonth;
import java.util.LinkedHashMap;

import app.core2.FastingPresenter;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class FastingChartLoader extends BaseReportLoader {

    public static final class FastingChartRequest extends StatsRequest {
        /**
         * The constructor does not set this field, so it stays null until assigned.
         */
        public YearMonth month;

        public FastingChartRequest(StatsDetailType type, Object[] objArr) {
            super(type, objArr);
        }
    }

    public static final class FastingChartData implements StatsValue {
        /**
         * Keys are months and values are whole hours; the LinkedHashMap keeps insertion order.
         */
        public final LinkedHashMap<YearMonth, Integer> hoursByMonth;

        public FastingChartData(LinkedHashMap<YearMonth, Integer> linkedHashMap) {
            this.hoursByMonth = linkedHashMap;
        }

        @Override
        public final boolean isInvalid() {
            // Never invalid; an empty map is reported through isEmpty instead.
            return false;
        }

        @Override
        public final boolean isEmpty() {
            return this.hoursByMonth.isEmpty();
        }
    }

    @Override
    public final void load(StatsRequest statsRequest, StatsRequestCallback statsRequestCallback) {
        FastingChartRequest fastingChartRequest = (FastingChartRequest) statsRequest;
        FastingPresenter fastingPresenter = Modules.get(FastingPresenter.class);
        // The first fast bounds the months counted; then all fasts are loaded.
        RequestHandler.dataRequests().loadFirstFast(new FastingCallback(fastingPresenter, fastingChartRequest, statsRequestCallback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        FastingChartRequest fastingChartRequest = (FastingChartRequest) statsRequest;
        return new FastingChartData(new LinkedHashMap<>());
    }
}
