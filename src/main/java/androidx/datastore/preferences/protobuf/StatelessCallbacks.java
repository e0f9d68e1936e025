package androidx.datastore.preferences.protobuf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.callback.ActionCallback;
import app.notification.Reminder;
import app.store.MoodItemType;
import app.util2.PendingIntentFactory;
import net.dordaren.R;
import net.dordaren.receivers.OnceADayReminderReceiver;

/**
 * Stateless callbacks that need no target, in one class:
 * <ul>
 * <li>as the NOTES store item's label, its description;</li>
 * <li>as a dialog action, nothing: the debug previews of dialogs only close them;</li>
 * <li>as the once-a-day reminder's intent factory, the broadcast to OnceADayReminderReceiver.</li>
 * </ul>
 */
public final class StatelessCallbacks implements MoodItemType.TitleResProvider, ActionCallback, Reminder.PendingIntentFactory {
    /**
     * Request code of the once-a-day reminder, apart from the meal time reminders (their ids) and
     * the other reminders (multiples of 100000 from 400000 up).
     */
    private static final int ONCE_A_DAY_REMINDER_REQUEST = 100000;

    @Override
    public int getTitleResId() {
        return R.string.store_item_notes_description;
    }

    @Override
    public void onAction() {
        // Nothing to do: the dialog closes itself when a button is pressed.
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, OnceADayReminderReceiver.class);
        return PendingIntentFactory.createBroadcastIntent(context, ONCE_A_DAY_REMINDER_REQUEST, intent, 0);
    }
}
