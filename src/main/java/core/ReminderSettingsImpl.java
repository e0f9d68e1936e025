package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayDeque;

import app.cards.CardsAdapter;
import app.core2.EventListener;
import app.core2.ReminderSettings;
import app.di2.Modules;
import app.model2.ToastSound;
import app.reminder.ReminderChange;
import app.reminder.ReminderSchedule;

/**
 * The queue of goal toasts. Toasts are shown one after the other, each with its sound: a goal
 * accomplished plays the toast sound, a streak the achievement sound. While the main screen's
 * list is attached they show there as cards, otherwise as system toasts.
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
    /** The main screen's toast list while it is attached, else null. */
    public CardsAdapter adapter;
    /** The toast showing now, else null. */
    public ReminderChange current;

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

    @Override
    public void attachAdapter(CardsAdapter adapter) {
        this.adapter = adapter;
        refresh(adapter);
        if (!this.showing) {
            showNext();
        }
    }

    @Override
    public void reset() {
        this.adapter = null;
        this.current = null;
    }

    /**
     * The list holds at most the toast showing now; the change is notified row by row, so the
     * list's animator fades the card in or out.
     */
    @Override
    public void refresh(CardsAdapter adapter) {
        boolean hadCard = !adapter.items.isEmpty();
        adapter.items.clear();
        if (this.current != null && adapter == this.adapter) {
            adapter.items.add(this.current);
        }
        boolean hasCard = !adapter.items.isEmpty();
        if (hadCard && hasCard) {
            adapter.notifyItemChanged(0);
        } else if (hadCard) {
            adapter.notifyItemRemoved(0);
        } else if (hasCard) {
            adapter.notifyItemInserted(0);
        }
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
        CardsAdapter list = this.adapter;
        if (toast == null) {
            this.showing = false;
            this.current = null;
            if (list != null) {
                refresh(list);
            }
            return;
        }
        this.showing = true;
        this.current = toast;
        if (list != null) {
            refresh(list);
        } else {
            Toast.makeText(this.context, toast.getText(), Toast.LENGTH_LONG).show();
        }
        Modules.get(EventListener.class).onProgress(toast instanceof ReminderSchedule ? ToastSound.ACHIEVEMENT : ToastSound.TOAST);
        this.handler.postDelayed(this::showNext, TOAST_DURATION_MS);
    }
}
