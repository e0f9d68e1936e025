package app.core2;

import app.base.BaseController;
import app.base.Presenter;
import app.callbacks.FastingCallback;
import app.callbacks.MultiStepResultHandler;
import fasting.FastingSchedule;
import app.listeners.MultiCallbackHelper;
import app.listeners.MultiResultHandler;
import app.notification.Reminder;
import app.store.LessLiquorItem;
import app.store.LessSweetsItem;
import app.util2.DateFormats;

import net.dordaren.receivers.FastingEndReceiverCallback;
import net.dordaren.receivers.FastingProgressCallback;
import net.dordaren.receivers.FastingStartCallback;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Collections;
import java.util.List;

public class FastingNotificationManager extends BaseController implements FastingStatusView {

    /**
     * Time of day handed to nextOccurrence for progress reminders.
     */
    public static final LocalTime DEFAULT_FASTING_REMINDER_TIME = LocalTime.of(8, 0);

    /**
     * The offset is zero, so the end reminder is set to endTime itself.
     */
    public static Reminder createFastingEndEvent(LocalDateTime endTime) {
        return new Reminder(endTime.plusSeconds(Duration.ZERO.getSeconds()), "FASTING_END", new LessLiquorItem(), true);
    }

    /**
     * The first argument is now plus the duration. With Duration.ZERO it is just now.
     */
    public static Reminder createFastingProgressEvent(Duration fastingDuration) {
        return new Reminder(DateFormats.nextOccurrence(
                LocalTime.now().plusSeconds(fastingDuration.getSeconds()),
                DEFAULT_FASTING_REMINDER_TIME),
                "FASTING_PROGRESS", new LessSweetsItem(), true);
    }

    /**
     * Start and progress reminders are refreshed with a zero duration first. The end reminder then
     * follows the current fast, or is cancelled when reminders are off.
     */
    @Override
    public final void onDataChanged(long j) {
        super.onDataChanged(j);
        Duration duration = Duration.ZERO;
        setElapsedDuration(duration);
        setGoalDuration(duration);
        if (isFastingEnabled()) {
            FastingEndCallback fastingEndCallback = new FastingEndCallback(this);
            getFastingPresenter().loadCurrentFast(new FastEndDateCallback(fastingEndCallback));
            return;
        }
        getFastingStore().cancelReminders(Collections.singletonList(createFastingEndEvent(LocalDateTime.now())));
    }

    /**
     * Aimed 15 minutes before the schedule's start time, for example 19:45 for a 20:00 start.
     */
    public final Reminder createFastingStartEvent(Duration fastingDuration) {
        return new Reminder(DateFormats.nextOccurrence(
                LocalTime.now().plusSeconds(fastingDuration.getSeconds()),
                getFastingPresenter().getSchedule().startTime.minusMinutes(15L)),
                "FASTING_START", new MultiCallbackHelper(6), true);
    }

    @Override
    public final List<Presenter> getDependencies() {
        return Collections.singletonList(getFastingPresenter());
    }

    /**
     * When reminders are off, the receiver gets FALSE at once without loading the fast.
     */
    @Override
    public final void setEndReceiver(FastingEndReceiverCallback fastingEndCallback) {
        if (isFastingEnabled()) {
            getFastingPresenter().loadCurrentFast(new MultiResultHandler(2, fastingEndCallback));
        } else {
            fastingEndCallback.onResult(Boolean.FALSE);
        }
    }

    /**
     * Reminders need both a set-up schedule and its reminder switch on. Every scheduling method
     * checks this first.
     */
    public final boolean isFastingEnabled() {
        return getFastingPresenter().isSetUp() && getFastingPresenter().getSchedule().remindersEnabled;
    }

    @Override
    public final void setElapsedDuration(Duration duration) {
        if (isFastingEnabled()) {
            getFastingStore().scheduleReminders(Collections.singletonList(createFastingStartEvent(duration)));
        } else {
            getFastingStore().cancelReminders(Collections.singletonList(createFastingStartEvent(duration)));
        }
    }

    /**
     * When off, the merge handler still gets a result, an empty list.
     */
    @Override
    public final void handle(ListMergeHandler listMergeHandler) {
        if (isFastingEnabled()) {
            FastingCallback fastingCallback = new FastingCallback(this, listMergeHandler);
            getFastingPresenter().loadCurrentFast(new FastEndDateCallback(fastingCallback));
        } else {
            listMergeHandler.onResult(Collections.EMPTY_LIST);
        }
    }

    @Override
    public final void setGoalDuration(Duration duration) {
        if (isFastingEnabled()) {
            getFastingStore().scheduleReminders(Collections.singletonList(createFastingProgressEvent(duration)));
        } else {
            getFastingStore().cancelReminders(Collections.singletonList(createFastingProgressEvent(duration)));
        }
    }

    @Override
    public final void setProgressReceiver(FastingProgressCallback fastingProgressCallback) {
        if (isFastingEnabled()) {
            getFastingPresenter().loadCurrentFast(new ActionBinding(fastingProgressCallback));
        } else {
            fastingProgressCallback.onChecked(Boolean.FALSE, null);
        }
    }

    /**
     * FALSE is sent when reminders are off or today is not a fasting day. Only otherwise is the
     * current fast loaded.
     */
    @Override
    public final void setStartReceiver(FastingStartCallback fastingStartCallback) {
        if (isFastingEnabled()) {
            FastingSchedule fastingSchedule = getFastingPresenter().getSchedule();
            if (!fastingSchedule.days.contains(LocalDate.now().getDayOfWeek())) {
                fastingStartCallback.onChecked(Boolean.FALSE, null);
            } else {
                getFastingPresenter().loadCurrentFast(new MultiStepResultHandler(fastingStartCallback, fastingSchedule));
            }
        } else {
            fastingStartCallback.onChecked(Boolean.FALSE, null);
        }
    }
}
