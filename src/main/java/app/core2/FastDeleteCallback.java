/*
 * Deletes a fast after it has been looked up by id. Only a fast with a non-zero id and an end time
 * is passed to the fasting repository with the default options. Any other result is only written
 * to the error log: a null fast with one message, and a zero id or a missing end time with
 * another.
 */
package app.core2;

import java.time.LocalDateTime;

import app.callback.Refreshable;
import app.callback.ResultListener;
import androidx.core.app.NotificationManagerCompat;
import net.dordaren.data.entities.Fast;

public final class FastDeleteCallback implements ResultListener {
    public final FastingPresenter2 view;

    public FastDeleteCallback(FastingPresenter2 fastingPresenter2) {
        this.view = fastingPresenter2;
    }

    @Override
    public final void onResult(Object obj) {
        Fast fast = (Fast) obj;
        if (fast != null) {
            int i = FastingPresenter2.DEFAULT_INDEX;
            // Either an id of 0 or a missing end time sends the fast to the error log instead of
            // deleting it.
            if (0L != fast.getId() && fast.getEndDateTime() != null) {
                LocalDateTime endDateTime = fast.getEndDateTime();
                FastingPresenter2 fastingPresenter2 = this.view;
                if (endDateTime == null) {
                    // The fasting notification (8000) belongs to a running fast and goes with it.
                    NotificationManagerCompat.from(fastingPresenter2.context).cancel(8000);
                }
                fastingPresenter2.getFastingRepository().deleteEntity(fast, Refreshable.defaultOptions);
                return;
            }
            com.google.gson.internal.ErrorLogger.log("Fast cannot be deleted. Should not happen!");
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Fast cannot be found by id. Should not happen!");
    }
}
