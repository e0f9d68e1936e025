package app.cloud;

import java.util.ArrayList;
import java.util.UUID;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;

import app.callback.ResultCallback;
import results.DriveResult;
import work.ListenerHub;

/**
 * Kind 0 delivers a Drive error, kind 1 tells the execution listeners that a work ended, and any
 * other kind cancels work by id. All casts are unchecked.
 */
public final class ResultRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ResultRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // DriveCallback.onError → felet levereras på workerns executor
                ((ResultCallback) target).onError((DriveResult) argument);
                return;
            case 1:
                // Meddela alla lyssnare om det nya tillståndet
                ListenerHub hub = (ListenerHub) target;
                WorkGenerationalId snapshot = (WorkGenerationalId) argument;
                // The count is read once under hub.lock. Holding the lock keeps code that also
                // synchronizes on it from changing the list mid-loop.
                synchronized (hub.lock) {
                    ArrayList<ExecutionListener> snapshot2 = hub.listeners;
                    int count = snapshot2.size();
                    for (int i = 0; i < count; i++) {
                        snapshot2.get(i).onExecuted(snapshot, false);
                    }
                }
                return;
            default:
                // In the default branch, target must be the work manager and argument a UUID.
                WorkManagerImpl workManager = (WorkManagerImpl) target;
                workManager.cancelWorkById((UUID) argument);
                return;
        }
    }
}
