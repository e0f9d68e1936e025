/*
 * Adapts a single result into one of two follow-up steps, chosen by the type that the constructor
 * sets. Type 0 turns a looked-up Fast into an EndedFastState at the stored time for a
 * FastLookupCallback. Type 1 turns an optional time into a list of fasting notification events for
 * a ListMergeHandler.
 */
package app.callbacks;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;

import fasting.EndedFastState;

import net.dordaren.data.entities.Fast;

import app.callback.ResultListener;
import app.core2.FastingNotificationManager;
import app.core2.ListMergeHandler;

public final class FastCallback implements ResultListener {
    public final int type;
    public final ResultListener callback;
    public final Object payload;

    /**
     * Type 0: the payload is the time the ended state is built for.
     */
    public FastCallback(FastLookupCallback fastLookupCallback, LocalDateTime localDateTime) {
        this.type = 0;
        this.callback = fastLookupCallback;
        this.payload = localDateTime;
    }

    @Override
    public final void onResult(Object obj) {
        ResultListener obj2 = this.callback;
        Object obj3 = this.payload;
        switch (this.type) {
            case 0:
                Fast fast = (Fast) obj;
                FastLookupCallback fastLookupCallback = (FastLookupCallback) obj2;
                // A missing fast is forwarded as null, not as an ended state.
                if (fast != null) {
                    fastLookupCallback.onResult(new EndedFastState(fast, (LocalDateTime) obj3));
                    return;
                } else {
                    fastLookupCallback.onResult(null);
                    return;
                }
            default:
                // Every type other than 0 lands here; the incoming result is an optional time for
                // the end event.
                LocalDateTime localDateTime = (LocalDateTime) obj;
                ArrayList arrayList = new ArrayList();
                FastingNotificationManager fastingNotificationManager = (FastingNotificationManager) obj3;
                Duration duration = Duration.ZERO;
                // Events are added in the order start, end (only when a time is given), progress,
                // and both start and progress use a zero duration.
                arrayList.add(fastingNotificationManager.createFastingStartEvent(duration));
                if (localDateTime != null) {
                    arrayList.add(FastingNotificationManager.createFastingEndEvent(localDateTime));
                }
                arrayList.add(FastingNotificationManager.createFastingProgressEvent(duration));
                ((ListMergeHandler) obj2).onResult(arrayList);
                return;
        }
    }

    /**
     * Type 1: the payload is the notification manager whose instance method builds the start
     * event.
     */
    public FastCallback(FastingNotificationManager fastingNotificationManager, ListMergeHandler listMergeHandler) {
        this.type = 1;
        this.payload = fastingNotificationManager;
        this.callback = listMergeHandler;
    }
}
