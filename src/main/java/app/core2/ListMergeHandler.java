/*
 * Appends a received list of entries to the accumulated items, then calls the alarm scheduler's
 * collectAlarms with the dates, the grown items list and the final callback.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;

public final class ListMergeHandler implements ResultListener {
    public final AlarmScheduler owner;
    public final ArrayList items;
    public final ArrayList dates;
    public final ResultListener callback;

    public ListMergeHandler(AlarmScheduler alarmScheduler, ArrayList arrayList, ArrayList arrayList2, ResultListener resultListener) {
        this.owner = alarmScheduler;
        this.items = arrayList;
        this.dates = arrayList2;
        this.callback = resultListener;
    }

    @Override
    public final void onResult(Object obj) {
        List entries = (List) obj;
        ArrayList arrayList = items;
        // items is changed in place, so the list passed to the constructor is the one that grows
        // and is handed to collectAlarms.
        arrayList.addAll(entries);
        ArrayList arrayList2 = dates;
        ResultListener resultListener = callback;
        owner.collectAlarms(arrayList2, arrayList, resultListener);
    }
}
