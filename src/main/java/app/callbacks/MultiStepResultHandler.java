/*
 * A single ResultListener that serves four callback steps chosen by the step field, with payload
 * and target cast to whatever that step expects. Step 0 continues the FastingSetHandler chain by
 * loading the last fast. Step 1 deletes a found weight entry or refreshes. Step 2 computes a
 * weight change and its trend type. Every other step value, including the 3 set by the
 * two-argument constructor, reports whether a fast may start.
 */
package app.callbacks;

import java.util.List;

import app.callback.Refreshable;
import app.stats.ListCallback;
import app.stats.WeightGoalDetailLoader;
import app.di2.Pair2;

import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.receivers.FastingStartCallback;
import net.dordaren.view.activities.WeightPickerActivity;
import fasting.FastingSchedule;
import app.callback.ResultListener;

public final class MultiStepResultHandler implements ResultListener {
    /**
     * Values 0, 1 and 2 have their own cases in onResult, and any other value falls to default.
     */
    public final int step;
    public final Object payload;
    public final Object target;

    public MultiStepResultHandler(FastingStartCallback fastingStartCallback, FastingSchedule fastingSchedule) {
        this.step = 3;
        this.target = fastingStartCallback;
        this.payload = fastingSchedule;
    }

    /**
     * The second argument becomes payload and the third becomes target, so FastingSetHandler
     * passes itself as payload and its set as target.
     */
    public MultiStepResultHandler(int i, Object obj, Object obj2) {
        this.step = i;
        this.payload = obj;
        this.target = obj2;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        int i = 0;
        Float f = null;
        int i2 = this.step;
        Object obj2 = this.target;
        Object obj3 = this.payload;
        switch (i2) {
            case 0:
                Fast fast = (Fast) obj;
                ((FastingSetHandler) obj3).parent.getFastingService().loadLastFast(new MonthDaysCallback(this, fast));
                return;
            case 1:
                WeightEntry weightEntry = (WeightEntry) obj;
                Refreshable refreshable = (Refreshable) obj2;
                // A found weight entry is deleted through the activity's dataProvider, with the
                // Refreshable as completion. With no entry, refresh is called directly.
                if (weightEntry != null) {
                    WeightPickerActivity weightPickerActivity = (WeightPickerActivity) obj3;
                    weightPickerActivity.dataProvider.deleteEntity(weightEntry, refreshable);
                    return;
                }
                refreshable.refresh();
                return;
            case 2:
                List list = (List) obj;
                ListCallback listCallback = (ListCallback) obj3;
                List list2 = (List) obj2;
                // If the target list is empty, the change stays null and the type stays 0. If the
                // result list is empty, the change is target first minus target last, so [80.0,
                // 82.5] gives -2.5, and a single entry gives null. Otherwise it is target first
                // minus result first.
                if (!list2.isEmpty()) {
                    if (list.isEmpty()) {
                        if (list2.size() >= 2) {
                            WeightEntry weightEntry2 = (WeightEntry) list2.get(0);
                            Float valueOf = Float.valueOf(weightEntry2.getWeight() - ((WeightEntry) list2.get(list2.size() - 1)).getWeight());
                            int trendType = WeightGoalDetailLoader.trendType(listCallback.parent, listCallback.source, valueOf);
                            f = valueOf;
                            i = trendType;
                        }
                    } else {
                        Float valueOf2 = Float.valueOf(((WeightEntry) list2.get(0)).getWeight() - ((WeightEntry) list.get(0)).getWeight());
                        i = WeightGoalDetailLoader.trendType(listCallback.parent, listCallback.source, valueOf2);
                        f = valueOf2;
                    }
                }
                // The listener always receives a pair, holding null and 0 when no change could be
                // computed.
                listCallback.next.onResult(new Pair2(f, Integer.valueOf(i)));
                return;
            default:
                Fast fast2 = (Fast) obj;
                FastingStartCallback fastingStartCallback = (FastingStartCallback) obj2;
                // When no fast comes back, TRUE is sent with the schedule's startTime. Any
                // existing fast gives FALSE and a null time.
                if (fast2 == null) {
                    fastingStartCallback.accept(Boolean.TRUE, ((FastingSchedule) obj3).startTime);
                    return;
                } else {
                    fastingStartCallback.accept(Boolean.FALSE, null);
                    return;
                }
        }
    }
}
