/*
 * Handles a result in one of two ways chosen by the constructor. Kind 0 shows a string as the
 * description of an EditSpecificDrinkActivity settings row. Kind 1 sends stats requests for a list
 * of records, each with its own tracking callback, and every tracker shares the full input list,
 * the presenter, the set of sent requests and one FastDayMapper built from the owning callback and
 * the list.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.callbacks.FastDayMapper;
import app.di2.Modules;
import app.stats.StatsRequest;
import ui.binding.SettingsMenuWithLayoutBinding;
import net.dordaren.view.activities.EditSpecificDrinkActivity;
import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import app.core2.CalendarDataLoader;
import app.core2.ImportTaskTracker;
import app.stats2.RequestRecord;

public final class ResultHandler3 implements ResultListener {
    public final int kind;
    public final Object owner;

    public ResultHandler3(EditSpecificDrinkActivity editSpecificDrinkActivity) {
        this.kind = 0;
        this.owner = editSpecificDrinkActivity;
    }

    @Override
    public final void onResult(Object obj) {
        Object obj2 = this.owner;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                int i11 = EditSpecificDrinkActivity.ZERO_VALUE;
                ((SettingsMenuWithLayoutBinding) ((EditSpecificDrinkActivity) obj2).binding).item3.setDescription(str);
                return;
            default:
                ReportResultCallback reportResultCallback = (ReportResultCallback) obj2;
                List list = (List) obj;
                FastDayMapper fastDayMapper = new FastDayMapper(reportResultCallback, list);
                AsyncRequestPresenter requestStrategyStats = Modules.get(AsyncRequestPresenter.class);
                ArrayList<RequestRecord> arrayList = new ArrayList<>();
                // Only RequestRecord items whose attempts is not 2 are sent, while other items
                // stay in the list handed to the trackers. For records with attempts 0, 2 and 1,
                // two requests go out.
                for (Object item : list) {
                    if (item instanceof RequestRecord) {
                        RequestRecord requestRecord = (RequestRecord) item;
                        if (2 != requestRecord.attempts) {
                            arrayList.add(requestRecord);
                        }
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (RequestRecord requestRecord2 : arrayList) {
                    arrayList2.add(requestRecord2.request);
                }
                // The set removes equal requests, but the loop below still sends one request for
                // each kept record. If no record is kept, nothing is sent and fastDayMapper
                // reaches no tracker.
                HashSet hashSet = new HashSet(arrayList2);
                for (RequestRecord requestRecord3 : arrayList) {
                    StatsRequest request = requestRecord3.request;
                    requestStrategyStats.sendRequestWithCallback(request, new ImportTaskTracker(requestRecord3, list, requestStrategyStats, request, hashSet, fastDayMapper));
                }
                return;
        }
    }

    public ResultHandler3(CalendarDataLoader calendarDataLoader, ReportResultCallback reportResultCallback) {
        this.kind = 1;
        this.owner = reportResultCallback;
    }
}
