package app.listeners;

import java.util.Iterator;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import app.db.DatabaseConnection;
import app.schedule.ScheduleEvent;
import app.schedule.Scheduler;
import app.schedule.TimeWindow;
import app.schedule.TimerState;
import app.schedule.api.ScheduleHooks;
import app.schedule.api.ScheduleRequest;
import app.schedule.observers.ScheduleObserver;
import app.tasks.ScheduleTask;
import common.Validator;

/**
 * Kinds that the release build had merged into MultiListener: a database connection's pending
 * close and a Play services scheduling continuation. The served libraries hold their own; nothing
 * in the app creates these, and they name types that exist nowhere in the tree
 * (DatabaseConnection, Scheduler, ScheduleRequest, TimeWindow), so this file stays out of the
 * build.
 */
final class MultiListenerLibraryKinds implements SuccessContinuation {
    public final int type;
    public final Object target;

    MultiListenerLibraryKinds(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public void flushPending() {
        DatabaseConnection databaseConnection = (DatabaseConnection) this.target;
        // The state is checked and the connection closed under one lock, so the state cannot
        // change in between. A connection that is not OPENED is left alone.
        synchronized (databaseConnection.lock) {
            if (databaseConnection.state == DatabaseConnection.State.OPENED) {
                databaseConnection.close(databaseConnection.pending);
            }
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        Scheduler scheduler = (Scheduler) this.target;
        ScheduleRequest request = (ScheduleRequest) obj;
        // The request is handed to the executor and recorded as the last task before the refresh
        // time is computed.
        scheduler.executor.execute(new ScheduleTask(2, scheduler, request));
        scheduler.lastTask = request;
        TimerState timerState = scheduler.timer;
        timerState.getClass();
        // A request that is not itself a TimeWindow is converted from its payload.
        TimeWindow timeWindow = request instanceof TimeWindow ? (TimeWindow) request : TimeWindow.of(request.getPayload());
        // Halfway through the window plus five minutes, but no later than one minute before it ends
        timerState.refreshAt = timeWindow.start + (long) (timeWindow.duration * 0.5d) + 300000L;
        // With start 0 and duration 400000: 200000 + 300000 = 500000. If getEnd() is 400000,
        // refresh falls back to 340000.
        if (timerState.refreshAt > timeWindow.getEnd()) {
            timerState.refreshAt = timeWindow.getEnd() - 60000L;
        }
        // Hooks are notified before validation and observers after it.
        Iterator it = scheduler.listeners.iterator();
        while (it.hasNext()) {
            ((ScheduleHooks.Hook) it.next()).onUpdate();
        }
        Validator.validate(request);
        new ScheduleEvent(request.getPayload(), null);
        Iterator it2 = scheduler.observers.iterator();
        while (it2.hasNext()) {
            ((ScheduleObserver) it2.next()).onUpdate();
        }
        // Always completes with the same request it received.
        return Tasks.forResult(request);
    }
}
