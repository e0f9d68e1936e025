package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayDeque;

import app.core2.EventListener;
import app.core2.ReminderSettings;
import app.di2.Modules;
import app.model2.ToastSound;
import app.reminder.ReminderChange;
import app.reminder.ReminderSchedule;

/**
 * The queue of goal toasts. Toasts are shown one after the other, each with its sound: a goal
 * accomplished plays the toast sound, a streak the achievement sound.
 */
public class ReminderSettingsImpl implements ReminderSettings {
    /**
     * How long one toast stays before the next one shows, in milliseconds (Toast.LENGTH_LONG).
     */
    public static final long TOAST_DURATION_MS = 3500L;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayDeque<ReminderChange> pending = new ArrayDeque<>();
    public boolean showing;

    public ReminderSettingsImpl(Context context) {
        this.context = context;
    }

    /**
     * Whether a toast is showing or waiting to show.
     */
    @Override
    public boolean isEnabled() {
        return this.showing || !this.pending.isEmpty();
    }

    @Override
    public void applyChange(ReminderChange change) {
        enqueue(change);
    }

    /**
     * Shows the waiting toasts now, one after the other.
     */
    @Override
    public void resetReminders() {
        if (!this.showing) {
            showNext();
        }
    }

    @Override
    public void setSchedule(ReminderSchedule schedule) {
        enqueue(schedule);
    }

    /**
     * Drops the toasts that have not shown yet.
     */
    @Override
    public void clearPending() {
        this.pending.clear();
    }

    public void enqueue(ReminderChange toast) {
        this.handler.post(() -> {
            this.pending.add(toast);
            if (!this.showing) {
                showNext();
            }
        });
    }

    public void showNext() {
        ReminderChange toast = this.pending.poll();
        if (toast == null) {
            this.showing = false;
            return;
        }
        this.showing = true;
        Toast.makeText(this.context, toast.getText(), Toast.LENGTH_LONG).show();
        Modules.get(EventListener.class).onProgress(toast instanceof ReminderSchedule ? ToastSound.ACHIEVEMENT : ToastSound.TOAST);
        this.handler.postDelayed(this::showNext, TOAST_DURATION_MS);
    }
}
