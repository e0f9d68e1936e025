/*
 * Presenter for fasting that keeps the fasting schedule and timer-type choices in AppPreferences
 * and loads, edits, starts, ends and deletes fasts through the fasting repository inherited from
 * BaseController. Most actions first log an analytics event through ErrorReporter, then ask the
 * repository for a fast and hand it to a callback object that carries on the work. The schedule is
 * stored as one JSON preference and parsed again on every getFastingState call, falling back to
 * FastingSchedule.EMPTY, which isFastingActive compares against. Actions that change what is shown
 * end with notifyObservers.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.callbacks.DateRangeResultCallback;
import app.callbacks.EntryFormCallback;
import app.callbacks.FastingSetHandler;
import app.callbacks.ListenerHost;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.listeners.HttpTransportCallbacks;
import app.listeners.ReportResultCallback;
import app.settings2.AppSetting;
import app.util2.DateFormats;
import app.util2.FastTimes;
import fasting.ActiveFastState;
import fasting.ConfigValueReader;
import fasting.FastingGoal;
import fasting.FastingSchedule;
import fasting.FastingState;
import fasting.TimerData;
import fasting.TimestampedValue;

import net.dordaren.data.entities.DateTimeRange;
import net.dordaren.data.entities.Fast;
import net.dordaren.view.fragments.FastingFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class FastingPresenter2 extends BaseController implements FastingPresenter {
    public static final int DEFAULT_INDEX = 0;
    public final Context context;
    /**
     * Set to TimestampedValue.EMPTY in the constructor and only read by getFastingSettings in this
     * class.
     */
    public TimestampedValue timerState;

    public FastingPresenter2(Context context) {
        this.context = context;
        this.timerState = TimestampedValue.EMPTY;
    }

    /**
     * Writes the schedule first and then loads the last fast. A JSON error is reported, but the
     * load still runs. Whether or not a fast exists, the method ends by notifying observers and
     * showing the FASTING setting.
     */
    @Override // app.core2.FastingPresenter
    public final void saveFastNote(final FastingSchedule fastingSchedule, final String source) {
        try {
            JSONObject json = fastingSchedule.toJson();
            AppPreferences.write(AppPreferences.fastingSettings, json.toString());
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
        loadLastFast(new ResultListener() {
            @Override // app.callback.ResultListener
            public final void onResult(Object obj) {
                Fast fast = (Fast) obj;
                if (fast != null) {
                    // When a fast exists, its goal is set to the schedule's fasting hours first,
                    // and the two final steps run as the refreshable after that update finishes or
                    // is refused.
                    addFastWithNote(fast.getId(), fastingSchedule.getFastingHours(), source, () -> {
                        notifyObservers();
                        Modules.get(ScreenView.class).showError(AppSetting.FASTING);
                    });
                    return;
                }
                notifyObservers();
                Modules.get(ScreenView.class).showError(AppSetting.FASTING);
            }
        });
    }

    /**
     * Reloads the fast by id so the change is made to the stored copy. The refreshable runs when
     * the fast is missing or the values are rejected, and otherwise it is handed to saveEntity
     * along with the updated fast.
     */
    @Override // app.core2.FastingPresenter
    public final void addFastWithNote(final long fastId, final int goalHours, String source, final Refreshable refreshable) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        ErrorReporter.logEvent(bundle, "fasting_specific_fast_goal_changed");
        getFastingRepository().loadEntity(Fast.class, fastId, new ResultListener() {
            @Override // app.callback.ResultListener
            public final void onResult(Object obj) {
                Fast fast = (Fast) obj;
                if (fast == null) {
                    ErrorReporter.report(new RuntimeException("Fast cannot be found by id. Should not happen!"));
                    refreshable.refresh();
                    return;
                }
                FastingPresenter2 fastingPresenter2 = FastingPresenter2.this;
                // The loaded fast's id is checked as well, so an id of 0 is refused even with
                // valid hours. For example, 16 hours on a real id is saved, while 0 or 169 hours
                // only logs and refreshes.
                long id = fast.getId();
                // goal must be between 1 hour and 7 days
                if (0 == id || goalHours < 1 || goalHours > 168) {
                    com.google.gson.internal.ErrorLogger.log("Fast cannot change ist start date. Should not happen!");
                    refreshable.refresh();
                } else {
                    fastingPresenter2.getFastingRepository().saveEntity(fast.withGoalNumberOfHours(goalHours), refreshable);
                }
            }
        });
    }

    /**
     * Passes the last fast to a ReportResultCallback built with the constant 4 and the listener;
     * updateFastStart builds the same callback type with 1.
     */
    @Override // app.core2.FastingPresenter
    public final void attachFragmentListener(ResultListener<Boolean> listener) {
        getFastingRepository().loadLastFast(new ReportResultCallback(4, listener));
    }

    /**
     * With meal reminders on, the answer is true at once. Otherwise it comes from the last fast
     * through FastGoalCheckCallback: true when there is no fast or its goal end is within five
     * minutes.
     */
    @Override // app.core2.FastingPresenter
    public final void checkFastingEnabled(ResultListener<Boolean> resultListener) {
        if (getFastingState().mealRemindersEnabled) {
            resultListener.onResult(Boolean.TRUE);
        } else {
            loadLastFast(new FastGoalCheckCallback(resultListener));
        }
    }

    @Override // app.core2.FastingPresenter
    public final void loadActiveFast(ResultListener<Fast> resultListener) {
        getFastingRepository().loadActiveFast(resultListener);
    }

    @Override // app.core2.FastingPresenter
    public final void loadAllFasts(ResultListener<List<Fast>> resultListener) {
        getFastingRepository().loadAllFasts(resultListener);
    }

    @Override // app.core2.FastingPresenter
    public final void loadFastById(long fastId, ResultListener<Fast> resultListener) {
        getFastingRepository().loadEntity(Fast.class, fastId, resultListener);
    }

    @Override // app.core2.FastingPresenter
    public final void loadFastsForDay(LocalDate localDate, ResultListener<List<Fast>> resultListener) {
        getFastingRepository().loadFastsForDate(localDate, resultListener);
    }

    /**
     * Works out the window a new fast may fall in. The end is the next scheduled start after the
     * given time, taken from FastTimes and the current schedule.
     */
    @Override // app.core2.FastingPresenter
    public final void loadFastsInRange(final LocalDateTime localDateTime, final ResultListener<DateTimeRange> resultListener) {
        getFastingRepository().loadLastFast(new ResultListener() {
            @Override // app.callback.ResultListener
            public final void onResult(Object obj) {
                Fast fast = (Fast) obj;
                long timestamp = AppPreferences.read(AppPreferences.fastingSetupTimestamp);
                LocalDateTime setupTime;
                // A value of -1 means the setup time was never stored. That case is reported and
                // now is used, so the range cannot start before the moment of the call.
                if (-1L != timestamp) {
                    setupTime = DateFormats.toLocalDateTime2(timestamp);
                } else {
                    ErrorReporter.report(new RuntimeException("First timestamp is not set. Suspicious!"));
                    setupTime = LocalDateTime.now();
                }
                // the range starts at the later of the setup time and the end of the previous fast
                LocalDateTime[] candidates = {setupTime, fast != null ? fast.getEndDateTime() : null};
                // Starting from LocalDateTime.MIN and skipping nulls picks the later of the two
                // times. For example, setup 08:00 and last end 10:30 give 10:30, and no last fast
                // leaves 08:00.
                LocalDateTime start = LocalDateTime.MIN;
                for (int i = 0; i < 2; i++) {
                    LocalDateTime candidate = candidates[i];
                    if (candidate != null && start.isBefore(candidate)) {
                        start = candidate;
                    }
                }
                LocalDateTime end = FastTimes.findNextStartDateTime(getFastingState(), localDateTime);
                DateTimeRange range = new DateTimeRange(start, end);
                resultListener.onResult(range);
            }
        });
    }

    @Override // app.core2.FastingPresenter
    public final void loadLastFast(ResultListener<Fast> resultListener) {
        getFastingRepository().loadLastFast(resultListener);
    }

    @Override // app.core2.FastingPresenter
    public final void onPremiumExpired() {
        FastingSchedule fastingState = getFastingState();
        // fall back to the 12 hour goal when the current goal needs premium
        if (fastingState.goal.isExtended) {
            // Every other schedule field is copied unchanged. saveFastNote then stores this
            // schedule, applies its fasting hours to the last fast and logs the source as
            // premium_lost.
            saveFastNote(new FastingSchedule(fastingState.startTime, FastingGoal.GOAL_12_HOURS, fastingState.customHours, fastingState.days, fastingState.remindersEnabled, fastingState.mealRemindersEnabled), "premium_lost");
        }
    }

    /**
     * Ends the active fast through EndFastCallback, chained here to FastSettingsResetCallback with
     * the transport callbacks; showError chains ExportResultCallback instead.
     */
    @Override // app.core2.FastingPresenter
    public final void openFastNote(String str, HttpTransportCallbacks httpTransportCallbacks) {
        Bundle bundle = new Bundle();
        bundle.putString("source", str);
        ErrorReporter.logEvent(bundle, "fasting_turned_off");
        loadActiveFast(new EndFastCallback(this, new FastSettingsResetCallback(this, httpTransportCallbacks)));
    }

    @Override // app.core2.FastingPresenter
    public final void deleteFastByName(String fastName) {
        // The current state's key is logged under name next to the source before the active fast
        // is looked up.
        FastingState fastingState = Modules.get(ListenerHost.class).getCurrentFastingState();
        Bundle bundle = new Bundle();
        bundle.putString("source", fastName);
        bundle.putString("name", fastingState.getKey());
        ErrorReporter.logEvent(bundle, "fasting_started");
        // Hands the active fast, if any, together with the current schedule, to FastStartCallback.
        loadActiveFast(new FastStartCallback(this, getFastingState()));
    }

    /**
     * The fast is reloaded by id and passed to FastDeleteCallback, which holds this presenter.
     */
    @Override // app.core2.FastingPresenter
    public final void deleteFast(long fastId, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        ErrorReporter.logEvent(bundle, "fasting_deleted");
        getFastingRepository().loadEntity(Fast.class, fastId, new FastDeleteCallback(this));
    }

    /**
     * Both goal getters map a stored timer type id back through getGoalType. An unknown id gives 2
     * for the eating timer and 1 for the fasting timer.
     */
    @Override // app.core2.FastingPresenter
    public final int getFastGoalDays() {
        return getGoalType(AppPreferences.read(AppPreferences.eatingTimerType).intValue(), 2);
    }

    @Override // app.core2.FastingPresenter
    public final int getFastGoalHours() {
        return getGoalType(AppPreferences.read(AppPreferences.fastingTimerType).intValue(), 1);
    }

    @Override // app.core2.FastingPresenter
    public final TimestampedValue getFastingSettings() {
        return this.timerState;
    }

    /**
     * Parses on every call, so callers always get the last saved schedule. A parse error is
     * reported and, like a null result, yields FastingSchedule.EMPTY.
     */
    @Override // app.core2.FastingPresenter
    public final FastingSchedule getFastingState() {
        String str = AppPreferences.read(AppPreferences.fastingSettings);
        FastingSchedule fastingSchedule = null;
        try {
            fastingSchedule = FastingSchedule.fromJson(str);
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
        return fastingSchedule == null ? FastingSchedule.EMPTY : fastingSchedule;
    }

    /**
     * A missing or unparsable schedule reads as EMPTY, so it counts as not active.
     */
    @Override // app.core2.FastingPresenter
    public final boolean isFastingActive() {
        return !FastingSchedule.EMPTY.equals(getFastingState());
    }

    /**
     * The stored millisecond value is what loadFastsInRange later reads as the setup time.
     */
    @Override // app.core2.FastingPresenter
    public final void setFastStart(LocalDateTime localDateTime) {
        AppPreferences.write(AppPreferences.fastingSetupTimestamp, DateFormats.toEpochMillis(localDateTime));
        notifyObservers();
    }

    /**
     * Logs fasting_ended with whether the active fast reached its goal and a bucket for its timer
     * length, then ends the active fast and chains ExportResultCallback.
     */
    @Override // app.core2.FastingPresenter
    public final void showError(String str) {
        FastingState fastingState = Modules.get(ListenerHost.class).getCurrentFastingState();
        Bundle bundle = new Bundle();
        bundle.putString("source", str);
        boolean isActive = fastingState instanceof ActiveFastState;
        String str2 = "n/a";
        // Only an ActiveFastState gives goal_reached or goal_not_reached; any other state leaves
        // both name and type as n/a.
        String key = isActive ? ((ActiveFastState) fastingState).fast.isGoalAlreadyReached(LocalDateTime.now()) ? "goal_reached" : "goal_not_reached" : "n/a";
        if (!isActive) {
            com.google.gson.internal.ErrorLogger.log("Fasting is ending, but no fast is active. Suspicious");
        }
        bundle.putString("name", key);
        if (isActive) {
            TimerData timerData = fastingState.getTimerData();
            // A timer end before its start is clamped to 0 ms, which falls in the <1 bucket.
            long max = Math.max(0L, Duration.between(timerData.start, timerData.end).toMillis());
            TimeUnit unit = TimeUnit.HOURS;
            // Each bucket is a half-open hour range. For example, 13.5 hours is 48,600,000 ms,
            // which is not below 12 hours but is below 14, so it gives 12-13:59. Exactly 48 hours
            // gives 48+.
            str2 = max < unit.toMillis(1L) ? "<1"
                    : max < unit.toMillis(4L) ? "1-3:59"
                    : max < unit.toMillis(8L) ? "4-7:59"
                    : max < unit.toMillis(12L) ? "8-11:59"
                    : max < unit.toMillis(14L) ? "12-13:59"
                    : max < unit.toMillis(16L) ? "14-15:59"
                    : max < unit.toMillis(18L) ? "16-17:59"
                    : max < unit.toMillis(20L) ? "18-19:59"
                    : max < unit.toMillis(24L) ? "20-23:59"
                    : max < unit.toMillis(26L) ? "24-25:59"
                    : max < unit.toMillis(36L) ? "26-35:59" : max < unit.toMillis(48L) ? "36-47:59" : "48+";
        } else {
            com.google.gson.internal.ErrorLogger.log("Fasting is ending, but no fast is active. Suspicious");
        }
        bundle.putString("type", str2);
        ErrorReporter.logEvent(bundle, "fasting_ended");
        loadActiveFast(new EndFastCallback(this, new ExportResultCallback(this)));
    }

    @Override // app.core2.FastingPresenter
    public final void showFastDetail(FastingSetHandler fastingSetHandler) {
        // The handler gets the days on which a fast started.
        getFastingRepository().loadAllFasts(fasts -> {
            // A set keeps one entry per date, so two fasts that start on the same day count once,
            // and only the start date is used.
            HashSet<LocalDate> days = new HashSet<>();
            for (Fast fast : fasts) {
                days.add(fast.getStartDateTime().toLocalDate());
            }
            fastingSetHandler.onResult(days);
        });
    }

    /**
     * Delegates the check to FastTimes with the current schedule, and the result reaches the given
     * callback.
     */
    @Override // app.core2.FastingPresenter
    public final void showFastEndPicker(LocalDateTime localDateTime, DateRangeResultCallback dateRangeResultCallback) {
        FastTimes.checkCanStartFast(localDateTime, getFastingState(), dateRangeResultCallback);
    }

    /**
     * Switches the fasting timer type. When IntEnums.matches(1, current) holds, the normalized id
     * of 2 is stored, otherwise that of 1, and getFastGoalHours maps it back.
     */
    @Override // app.core2.FastingPresenter
    public final void showFastingInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "fasting");
        ErrorReporter.logEvent(bundle, "fasting_timer_type_changed");
        AppPreferences.write(AppPreferences.fastingTimerType, ConfigValueReader.normalizeType(androidx.datastore.preferences.protobuf.IntEnums.matches(1, getFastGoalHours()) ? 2 : 1));
        notifyObservers();
    }

    /**
     * Same switch as showFastingInfo, but for the eating timer preference, logged with type eating
     * and read back by getFastGoalDays.
     */
    @Override // app.core2.FastingPresenter
    public final void startFasting() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "eating");
        ErrorReporter.logEvent(bundle, "fasting_timer_type_changed");
        AppPreferences.write(AppPreferences.eatingTimerType, ConfigValueReader.normalizeType(androidx.datastore.preferences.protobuf.IntEnums.matches(1, getFastGoalDays()) ? 2 : 1));
        notifyObservers();
    }

    /**
     * Both time edits reload the fast by id and pass it with the new time to a callback built with
     * 1 and this presenter: EntryFormCallback for the end and ReportResultCallback for the start.
     */
    @Override // app.core2.FastingPresenter
    public final void updateFastEnd(long fastId, LocalDateTime localDateTime, String str) {
        Bundle bundle = new Bundle();
        bundle.putString("source", str);
        ErrorReporter.logEvent(bundle, "fasting_end_date_time_changed");
        getFastingRepository().loadEntity(Fast.class, fastId, new EntryFormCallback(1, this, localDateTime));
    }

    @Override // app.core2.FastingPresenter
    public final void updateFastStart(long fastId, LocalDateTime localDateTime, String str) {
        Bundle bundle = new Bundle();
        bundle.putString("source", str);
        ErrorReporter.logEvent(bundle, "fasting_start_date_time_changed");
        getFastingRepository().loadEntity(Fast.class, fastId, new ReportResultCallback(1, this, localDateTime));
    }

    /**
     * The fasting repository is this controller's only declared dependency.
     */
    @Override // app.base.BaseController
    public final List<Presenter> getDependencies() {
        return Collections.singletonList(getFastingRepository());
    }

    // maps a stored timer type id back to its type, or to the given default if none matches
    private static int getGoalType(int typeId, int defaultType) {
        int[] types = androidx.datastore.preferences.protobuf.IntEnums.values(2);
        int length = types.length;
        // Values are checked in the order IntEnums.values(2) returns them, and the first one whose
        // normalized id equals typeId wins; 0 is kept as the not-found marker.
        int found = 0;
        int index = 0;
        while (true) {
            if (index < length) {
                int type = types[index];
                if (typeId == ConfigValueReader.normalizeType(type)) {
                    found = type;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        if (found != 0) {
            return found;
        }
        // A typeId with no match is logged and the caller's default is returned.
        com.google.gson.internal.ErrorLogger.log("Non-existing timer type id. Should not happen!");
        return defaultType;
    }
}
