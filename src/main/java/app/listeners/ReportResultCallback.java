/*
 * Acts on the result of an asynchronous request by kind: it swaps new rows into the report list
 * with a diffed update, saves a fast with a new start time, tells a listener whether a fast
 * exists, or loads the text scale with id AiDish.HEALTH_SCORE.id and passes it with the number
 * scale to a TextScaleCallback.
 */
package app.listeners;

import androidx.recyclerview.widget.DiffUtil;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.FastingPresenter;
import app.core2.FastingPresenter2;
import app.dashboard.TextScaleCallback;
import app.di2.Modules;
import app.store.AiDish;
import app.ui3.BaseItemAdapter;
import app.ui3.ChartDiffCallback;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.view.activities.ReportActivity;

/**
 * kind picks the casts. 0 expects a ReportDateRangeListener and a DateRange. 1 expects a
 * FastingPresenter2 and a LocalDateTime. 4 expects the fasting screen's listener and the last
 * fast. Any other kind expects a NumberScale result.
 */
public final class ReportResultCallback implements ResultListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * A callback that needs only its target.
     */
    public ReportResultCallback(int kind, Object obj) {
        this(kind, obj, null);
    }

    public ReportResultCallback(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onResult(Object obj) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                List list = (List) obj;
                ReportActivity reportActivity = ((ReportDateRangeListener) target).activity;
                // Rows are dropped if the report screen is no longer active or its date range has
                // changed since the request, so a late result for an old range cannot replace
                // newer rows.
                if (reportActivity.isHostActive() && ((DateRange) extra).equals(reportActivity.dateRange)) {
                    BaseItemAdapter baseItemAdapter = reportActivity.adapter;
                    baseItemAdapter.getClass();
                    // The old rows are copied before the swap so DiffUtil can compare old and new
                    // and send per-row change notifications to the adapter.
                    ArrayList arrayList = new ArrayList(baseItemAdapter.items);
                    baseItemAdapter.items = list;
                    ChartDiffCallback diffCallback = new ChartDiffCallback();
                    diffCallback.newItems = list;
                    diffCallback.oldItems = arrayList;
                    DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(baseItemAdapter);
                }
                break;
            case 1:
                Fast fast = (Fast) obj;
                LocalDateTime localDateTime = (LocalDateTime) extra;
                FastingPresenter fastingPresenter = (FastingPresenter2) target;
                if (fast != null) {
                    int defaultIndex = FastingPresenter2.DEFAULT_INDEX;
                    // The start can change only for a fast with a nonzero id, a start not in the
                    // future and on a whole minute; if the fast has an end, the start must also
                    // not be after it. E.g. 08:00:00 with end 07:30 is rejected, and 08:00:30 is
                    // rejected for its seconds.
                    boolean canChange = 0L != fast.getId() && !localDateTime.isAfter(LocalDateTime.now()) && localDateTime.getSecond() == 0 && localDateTime.getNano() == 0;
                    if (fast.getEndDateTime() != null ? canChange & (!localDateTime.isAfter(fast.getEndDateTime())) : canChange) {
                        LocalDateTime endDateTime = fast.getEndDateTime();
                        if (endDateTime != null) {
                            // The end is also cut to the whole minute, so both saved times have
                            // zero seconds and nanos.
                            endDateTime = endDateTime.withSecond(0).withNano(0);
                        }
                        fastingPresenter.getFastingRepository().saveEntity(fast.withStartDateTime(localDateTime).withEndDateTime(endDateTime), Refreshable.defaultOptions);
                        break;
                    } else {
                        com.google.gson.internal.ErrorLogger.log("Fast cannot change ist start date. Should not happen!");
                        break;
                    }
                } else {
                    com.google.gson.internal.ErrorLogger.log("Fast cannot be found by id. Should not happen!");
                    break;
                }
            case 4:
                // The fasting screen shows its stats cards only when a fast has been recorded.
                ((ResultListener) target).onResult(Boolean.valueOf(obj != null));
                break;
            // Every kind other than 0, 1 and 4 ends here.
            default:
                NumberScale numberScale = (NumberScale) obj;
                Modules.get(DataRequests.class).loadTextScale(AiDish.HEALTH_SCORE.id, new TextScaleCallback(this, numberScale));
                break;
        }
    }
}
