package app.core2;

import java.util.List;

import app.backup2.BackupDataApplier;
import app.callback.ResultListener;

/**
 * One listener for two results, chosen by kind. Kind 0 holds an AlarmScheduler and cancels the
 * alarms of the reminder list it gets. Kind 1 holds a BackupDataApplier and gets the outcome of a
 * backup import: null when it succeeded, else the exception that stopped it.
 */
public final class TaggedCallback implements ResultListener {
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
                ((AlarmScheduler) this.target).showUpdatedItems((List) result);
                return;
            default:
                BackupDataApplier applier = (BackupDataApplier) this.target;
                if (result != null) {
                    applier.onError(result);
                } else {
                    applier.onSuccess(null);
                }
                return;
        }
    }
}
