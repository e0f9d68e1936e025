/*
 * Ends a loaded fast at the current time, checks the ended copy, then cancels the fasting
 * notification and saves it, reporting success or an error to a ResultCallback.
 */
package app.core2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.time.LocalDateTime;

import app.callback.ResultCallback;
import app.callback.ResultListener;
import net.dordaren.data.entities.Fast;

public final class EndFastCallback implements ResultListener {
    public final FastingPresenter2 presenter;
    public final ResultCallback callback;

    public EndFastCallback(FastingPresenter2 fastingPresenter2, ResultCallback resultCallback) {
        this.presenter = fastingPresenter2;
        this.callback = resultCallback;
    }

    @Override
    public final void onResult(Object obj) {
        Fast fast = (Fast) obj;
        // A null fast is reported as an error, and nothing is saved.
        if (fast == null) {
            this.callback.onError("Active fast already found. Should not happen!");
            return;
        }
        Fast fast2 = fast.withEndDateTime(LocalDateTime.now());
        int i = FastingPresenter2.DEFAULT_INDEX;
        // The ended copy is rejected for id 0, a null end, an end after a fresh now() reading, or
        // a start not strictly before the end; a start one minute in the future fails the last
        // test.
        if (0 == fast2.getId() || fast2.getEndDateTime() == null || fast2.getEndDateTime().isAfter(LocalDateTime.now()) || !fast2.getStartDateTime().isBefore(fast2.getEndDateTime())) {
            this.callback.onError("Fast cannot be ended. Should not happen!");
        } else {
            Context context = this.presenter.context;
            // The fasting notification (8000) is removed before saving is requested.
            NotificationManagerCompat.from(context).cancel(8000);
            // onSuccess runs only from the save's completion lambda, and it receives the ended
            // copy fast2, not the loaded fast.
            this.presenter.getFastingRepository().saveEntity(fast2, () -> this.callback.onSuccess(fast2));
        }
    }
}
