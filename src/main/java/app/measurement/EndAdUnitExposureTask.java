/*
 * Ends one exposure of an ad unit by decrementing its open-exposure count. When the count reaches
 * zero, it reports the unit's elapsed time. Once no units remain open, it also reports the overall
 * elapsed time since tracker.I.
 */
package app.measurement;

import androidx.collection.ArrayMap;
import com.google.android.gms.common.internal.Preconditions;

public final class EndAdUnitExposureTask implements Runnable {

    public final String adUnitId;
    public final long timestamp;
    public final j0_2 owner;

    public EndAdUnitExposureTask(j0_2 owner, String adUnitId, long timestamp) {
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    public final void run() {
        j0_2 tracker = owner;
        o2_2 measurementcore = tracker.q;
        tracker.g();
        String adUnitId = this.adUnitId;
        Preconditions.checkNotEmpty(adUnitId);
        ArrayMap counts = tracker.H;
        Integer integer = (Integer)counts.get(adUnitId);
        // A missing count means no matching start was recorded, so the call is only logged.
        if (integer == null) {
            j1_2 logger = measurementcore.K;
            o2_2.l(logger);
            logger.K.b(adUnitId, "Call to endAdUnitExposure for unknown ad unit id");
            return;
        }
        a6_2 holder = measurementcore.Q;
        j1_2 logger1 = measurementcore.K;
        o2_2.k(holder);
        t5_2 current = holder.m(false);
        // Example: a count of 2 becomes 1 and is stored back, so nothing is reported until the
        // last matching end.
        int i = integer.intValue() - 1;
        if (i != 0) {
            counts.put(adUnitId, i);
            return;
        }
        counts.remove(adUnitId);
        ArrayMap startTimes = tracker.G;
        Long long1 = (Long)startTimes.get(adUnitId);
        long j = timestamp;
        if (long1 == null) {
            o2_2.l(logger1);
            logger1.K.a("First ad unit exposure time was never set");
        } else {
            // Example: a start of 1000 and a timestamp of 4000 pass a duration of 3000 to l.
            long l1 = j - long1.longValue();
            startTimes.remove(adUnitId);
            tracker.l(adUnitId, l1, current);
        }
        if (counts.isEmpty()) {
            long l = tracker.I;
            if (l == 0L) {
                o2_2.l(logger1);
                logger1.K.a("First ad exposure time was never set");
                return;
            }
            tracker.k(j - l, current);
            tracker.I = 0L;
            return;
        }
        return;
    }
}
