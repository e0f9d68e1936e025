/*
 * Keeps the fasting reminders in step with the fasting presenter's state. When a fast is active
 * and reminders are on, the start, progress and end reminders go to the fasting store as new
 * items; otherwise they go as updated items. isFastingEnabled decides the branch in every method,
 * and the running fast is always read asynchronously through loadActiveFast. onDataChanged resets
 * both durations to zero, which rebuilds the start and progress reminders, and then handles the
 * end reminder. handle collects the full reminder list for a merge.
 */
package app.core2;

import app.base.BaseController;
import app.base.Presenter;
import app.callbacks.MultiStepResultHandler;
import fasting.FastingSchedule;
import app.listeners.MultiCallbackHelper;
import app.listeners.MultiResultHandler;
import app.notification.Reminder;
import app.store.LessLiquorItem;
import app.store.LessSweetsItem;
import app.util2.DateFormats;

import app.callback.ResultListener;
import net.dordaren.data.entities.Fast;
import net.dordaren.receivers.FastingProgressCallback;
import net.dordaren.receivers.FastingStartCallback;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FastingNotificationManager extends BaseController implements FastingStatusView {

    /**
     * Eight in the morning, the fixed time of day passed when the progress reminder is built.
     */
    public static final LocalTime DEFAULT_FASTING_REMINDER_TIME = LocalTime.of(8, 0);

    /**
     * Builds the end reminder at the given time; adding Duration.ZERO's seconds leaves that time
     * unchanged.
     */
    public static Reminder createFastingEndEvent(LocalDateTime endTime) {
        return new Reminder(endTime.plusSeconds(Duration.ZERO.getSeconds()), "FASTING_END", new LessLiquorItem(), true);
    }

    public static Reminder createFastingProgressEvent(Duration fastingDuration) {
        // Example: called at 10:00 with two hours, the first argument is 12:00 and the second is
        // the fixed 08:00 reminder time.
        return new Reminder(DateFormats.nextOccurrence(
                LocalTime.now().plusSeconds(fastingDuration.getSeconds()),
                DEFAULT_FASTING_REMINDER_TIME),
                "FASTING_PROGRESS", new LessSweetsItem(), true);
    }

    @Override
    public final void onDataChanged(long j) {
        super.onDataChanged(j);
        // Resetting both durations to zero rebuilds the start and progress reminders against the
        // current time before the end reminder is handled.
        Duration duration = Duration.ZERO;
        setElapsedDuration(duration);
        setGoalDuration(duration);
        if (isFastingEnabled()) {
            // The end reminder is set for the running fast's goal end, and cancelled without one.
            loadGoalEnd(goalEnd -> {
                if (goalEnd != null) {
                    getFastingStore().showNewItems(Collections.singletonList(createFastingEndEvent(goalEnd)));
                } else {
                    getFastingStore().showUpdatedItems(Collections.singletonList(createFastingEndEvent(LocalDateTime.now())));
                }
            });
            return;
        }
        // With fasting off, an end reminder for the current time goes out as an updated item, the
        // same path taken when no fast runs.
        getFastingStore().showUpdatedItems(Collections.singletonList(createFastingEndEvent(LocalDateTime.now())));
    }

    /**
     * The start reminder aims at 15 minutes before the schedule's start time; the schedule is read
     * on every call, so a changed start time shows up in the next reminder built.
     */
    public final Reminder createFastingStartEvent(Duration fastingDuration) {
        return new Reminder(DateFormats.nextOccurrence(
                LocalTime.now().plusSeconds(fastingDuration.getSeconds()),
                getFastingPresenter().getFastingState().startTime.minusMinutes(15L)),
                "FASTING_START", new MultiCallbackHelper(6), true);
    }

    @Override
    public final List<Presenter> getDependencies() {
        return Collections.singletonList(getFastingPresenter());
    }

    @Override
    public final void setEndReceiver(ResultListener<Boolean> fastingEndCallback) {
        // The answer goes through a MultiResultHandler built with 2 and the callback; with fasting
        // off, the callback gets false at once and no fast is loaded.
        if (isFastingEnabled()) {
            getFastingPresenter().loadActiveFast(new MultiResultHandler(2, fastingEndCallback));
        } else {
            fastingEndCallback.onResult(Boolean.FALSE);
        }
    }

    public final boolean isFastingEnabled() {
        // Both must hold: the presenter reports fasting as active, and the schedule has reminders
        // enabled.
        return getFastingPresenter().isFastingActive() && getFastingPresenter().getFastingState().remindersEnabled;
    }

    @Override
    public final void setElapsedDuration(Duration duration) {
        if (isFastingEnabled()) {
            getFastingStore().showNewItems(Collections.singletonList(createFastingStartEvent(duration)));
        } else {
            getFastingStore().showUpdatedItems(Collections.singletonList(createFastingStartEvent(duration)));
        }
    }

    @Override
    public final void handle(ListMergeHandler listMergeHandler) {
        if (isFastingEnabled()) {
            // The start and progress reminders, and the end reminder while a fast runs.
            loadGoalEnd(goalEnd -> {
                List<Reminder> reminders = new ArrayList<>();
                // Start and progress are both built with zero duration, so they are timed from the
                // current time; the end reminder is added only while a fast runs, giving two or
                // three reminders.
                reminders.add(createFastingStartEvent(Duration.ZERO));
                reminders.add(createFastingProgressEvent(Duration.ZERO));
                if (goalEnd != null) {
                    reminders.add(createFastingEndEvent(goalEnd));
                }
                listMergeHandler.onResult(reminders);
            });
        } else {
            // With fasting off, the merge handler still gets an answer, an empty list, so it is
            // answered on both branches.
            listMergeHandler.onResult(Collections.EMPTY_LIST);
        }
    }

    @Override
    public final void setGoalDuration(Duration duration) {
        if (isFastingEnabled()) {
            getFastingStore().showNewItems(Collections.singletonList(createFastingProgressEvent(duration)));
        } else {
            getFastingStore().showUpdatedItems(Collections.singletonList(createFastingProgressEvent(duration)));
        }
    }

    @Override
    public final void setProgressReceiver(FastingProgressCallback fastingProgressCallback) {
        if (isFastingEnabled()) {
            getFastingPresenter().loadActiveFast(fast -> {
                if (fast != null) {
                    // Only the time of day of the goal end is passed on; its date is dropped.
                    fastingProgressCallback.accept(Boolean.TRUE, fast.getGoalEndDateTime().toLocalTime());
                } else {
                    fastingProgressCallback.accept(Boolean.FALSE, null);
                }
            });
        } else {
            fastingProgressCallback.accept(Boolean.FALSE, null);
        }
    }

    @Override
    public final void setStartReceiver(FastingStartCallback fastingStartCallback) {
        if (isFastingEnabled()) {
            FastingSchedule fastingSchedule = getFastingPresenter().getFastingState();
            // On a weekday not in the schedule's days, the callback gets false and no fast is
            // loaded; otherwise MultiStepResultHandler receives the active fast along with the
            // schedule.
            if (!fastingSchedule.days.contains(LocalDate.now().getDayOfWeek())) {
                fastingStartCallback.accept(Boolean.FALSE, null);
            } else {
                getFastingPresenter().loadActiveFast(new MultiStepResultHandler(fastingStartCallback, fastingSchedule));
            }
        } else {
            fastingStartCallback.accept(Boolean.FALSE, null);
        }
    }

    /** The goal end of the running fast, or null when no fast runs. */
    private void loadGoalEnd(ResultListener<LocalDateTime> callback) {
        getFastingPresenter().loadActiveFast(fast -> callback.onResult(fast != null ? fast.getGoalEndDateTime() : null));
    }
}
