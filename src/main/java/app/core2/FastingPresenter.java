/*
 * Declares what a fasting screen can ask of its presenter: starting, changing and ending fasts,
 * loading fasts by id, day, range or state, editing notes, and reading goal days and hours. Most
 * loads answer through a ResultListener argument instead of a return value.
 */
package app.core2;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.callbacks.DateRangeResultCallback;
import app.callbacks.FastingSetHandler;
import app.di2.Modules;
import app.listeners.HttpTransportCallbacks;
import app.base.Presenter;
import billing.PremiumService;
import fasting.FastingSchedule;
import fasting.TimestampedValue;
import net.dordaren.data.entities.DateTimeRange;
import net.dordaren.data.entities.Fast;
import net.dordaren.view.fragments.FastingFragment;

public interface FastingPresenter extends Presenter, PremiumService.PremiumListener {
    /**
     * The only default method; it looks up DataRequests in Modules on each call, so an
     * implementation needs no field for it and always gets what Modules holds at that moment.
     */
    default DataRequests getFastingRepository() {
        return Modules.get(DataRequests.class);
    }

    void setFastStart(LocalDateTime startDateTime);

    void updateFastStart(long fastId, LocalDateTime startDateTime, String source);

    void updateFastEnd(long fastId, LocalDateTime endDateTime, String source);

    void showFastEndPicker(LocalDateTime lastFastEndDateTime, DateRangeResultCallback resultHandler);

    void openFastNote(String title, HttpTransportCallbacks listener);

    void addFastWithNote(long id, int notificationSource, String note, Refreshable listener);

    void loadFastsInRange(LocalDateTime dateTime, ResultListener<DateTimeRange> resultListener);

    void loadFastById(long fastId, ResultListener<Fast> resultListener);

    /** Deletes the ended fast; source names where it was asked for, for the analytics. */
    void deleteFast(long fastId, String name);

    /** Starts a fast now, unless one is running; name is the source, for the analytics. */
    void deleteFastByName(String name);

    void showFastDetail(FastingSetHandler resultHandler);

    void startFasting();

    void checkFastingEnabled(ResultListener<Boolean> resultListener);

    void saveFastNote(FastingSchedule day, String note);

    void loadAllFasts(ResultListener<List<Fast>> resultListener);

    void loadFastsForDay(LocalDate day, ResultListener<List<Fast>> resultListener);

    void showFastingInfo();

    void loadActiveFast(ResultListener<Fast> resultListener);

    void loadLastFast(ResultListener<Fast> resultListener);

    /**
     * Unlike the loads above, these answer at once with a return value.
     */
    boolean isFastingActive();

    FastingSchedule getFastingState();

    TimestampedValue getFastingSettings();

    void attachFragmentListener(ResultListener<Boolean> fragmentListener);

    int getFastGoalDays();

    int getFastGoalHours();

    void showError(String message);
}
