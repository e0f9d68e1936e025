/*
 * First step of the monthly fasting statistics: it buckets finished fasts by the month of their
 * end time, adds up their timer spans in milliseconds, and then starts the first-fast load with
 * FastingLoadCallback, which gets this object and the month map.
 */
package app.stats;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.callback.ResultListener;
import app.core2.FastingPresenter;
import app.core2.StatsRequestCallback;
import fasting.TimerData;
import net.dordaren.data.entities.Fast;

/**
 * Sums fasting time per calendar month. The sums are then passed to the first-fast load.
 */
public final class FastingDurationCallback implements ResultListener {

    public final FastingPresenter service;
    public final MonthlyCountLoader.MonthlyCountRequest request;
    public final StatsRequestCallback callback;

    public FastingDurationCallback(FastingPresenter dordarenIntervalService, MonthlyCountLoader.MonthlyCountRequest monthlyCountRequest, StatsRequestCallback statsRequestCallback) {
        this.service = dordarenIntervalService;
        this.request = monthlyCountRequest;
        this.callback = statsRequestCallback;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        List list = (List) obj;
        HashMap hashMap = new HashMap();
        // Captured once, so the timer data of every fast is measured against the same instant.
        LocalDateTime localDateTimeNow = LocalDateTime.now();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Fast fast = (Fast) it.next();
            LocalDateTime endDateTime = fast.getEndDateTime();
            // Fasts without an end time are skipped, so an ongoing fast adds nothing to any month.
            if (endDateTime != null) {
                YearMonth yearMonthFrom = YearMonth.from(endDateTime);
                Long lValueOf = (Long) hashMap.get(yearMonthFrom);
                if (lValueOf == null) {
                    lValueOf = 0L;
                }
                long jLongValue = lValueOf.longValue();
                TimerData timerData = fast.getTimerData(localDateTimeNow);
                // Negative spans are clamped to zero. For example, a fast whose timer runs from
                // 20:00 to 12:00 the next day adds 57,600,000 ms (16 h) to the total of its end
                // month.
                hashMap.put(yearMonthFrom, Long.valueOf(Math.max(0L, Duration.between(timerData.start, timerData.now).toMillis()) + jLongValue));
            }
        }
        // The map is complete before the first fast is requested.
        RequestHandler.dataRequests().loadFirstFast(new FastingLoadCallback(this, hashMap));
    }
}
