/*
 * Declares the operations of a fasting-day detail screen, most of them addressed by a fasting id,
 * plus a loader that reports the edit state through a listener.
 */
package app.callbacks;

import android.content.Context;

import java.time.LocalDate;
import java.time.LocalDateTime;

import net.dordaren.view.activities.FastingDayDetailActivity;
import net.dordaren.view.activities.FastingDayDetailBinder;

import app.base.Presenter;
import app.callback.ResultListener;
import app.core2.FastingPresenter;
import app.di2.Modules;
import app.ui4.GoalEditorSection;

public interface FastingDayView extends Presenter {
    void deleteFasting(long fastingId);

    /**
     * Looks up the shared FastingPresenter from Modules on every call instead of holding a
     * reference.
     */
    default FastingPresenter getFastingService() {
        return (FastingPresenter) Modules.get(FastingPresenter.class);
    }

    void loadFastingEntries(Context context, long fastingId, ResultListener<GoalEditorSection.GoalEditState> resultListener);

    void setFastDuration(long fastingId, int duration);

    void setFastingEnd(LocalDateTime localDateTime, long fastingId);

    void setFastingStart(LocalDateTime localDateTime, long fastingId);

    void showFastingDetail(FastingDayDetailActivity fastingDayDetailActivity, LocalDate localDate, FastingDayDetailBinder fastingDayDetailBinder);
}
