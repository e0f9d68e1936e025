package billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.callback.ResultCallback;
import app.notification.ParamsKey;

/**
 * Runs billing requests so that requests with an equal key share one run: a request made while an
 * equal one is running only waits for its answer, and every waiting callback gets the same answer
 * once.
 */
public abstract class BaseBillingManager implements ActionListener {
    /** The callbacks waiting for each running request. */
    public final HashMap<ParamsKey, ArrayList<ResultCallback>> pendingCallbacks = new HashMap<>();

    /** One step of a billing request; it answers through the callback it is given, once. */
    public interface Task<TSuccess, TError> {
        void execute(ResultCallback<TSuccess, TError> callback);
    }

    /**
     * Starts the task unless a request with an equal key is running, in which case the callback
     * waits for that request's answer instead.
     */
    public final <TSuccess, TError> void runTask(ParamsKey key, ResultCallback<TSuccess, TError> callback, Task<TSuccess, TError> task) {
        synchronized (pendingCallbacks) {
            ArrayList<ResultCallback> waiting = pendingCallbacks.get(key);
            if (waiting != null) {
                waiting.add(callback);
                return;
            }
            waiting = new ArrayList<>();
            waiting.add(callback);
            pendingCallbacks.put(key, waiting);
        }
        task.execute(new SharedAnswer<>(key));
    }

    /**
     * Like runTask: tasks that keep their own answer (such as the stored free-trial answer) are
     * still run only once for concurrent requests.
     */
    public final <TSuccess, TError> void executeOrCache(ParamsKey key, ResultCallback<TSuccess, TError> callback, Task<TSuccess, TError> task) {
        runTask(key, callback, task);
    }

    /** Adds the callback to every running request. */
    @Override
    public final void addListener(ResultCallback resultCallback) {
        synchronized (pendingCallbacks) {
            for (ArrayList<ResultCallback> waiting : pendingCallbacks.values()) {
                if (!waiting.contains(resultCallback)) {
                    waiting.add(resultCallback);
                }
            }
        }
    }

    /** Removes the callback from every running request; the requests themselves go on. */
    @Override
    public final void removeListener(ResultCallback resultCallback) {
        synchronized (pendingCallbacks) {
            for (ArrayList<ResultCallback> waiting : pendingCallbacks.values()) {
                waiting.remove(resultCallback);
            }
        }
    }

    /** Takes the waiting callbacks of a finished request, which ends it. */
    public final ArrayList<ResultCallback> finish(ParamsKey key) {
        synchronized (pendingCallbacks) {
            ArrayList<ResultCallback> waiting = pendingCallbacks.remove(key);
            return waiting != null ? waiting : new ArrayList<>();
        }
    }

    /** Hands a request's one answer to everything that waits for it. */
    public final class SharedAnswer<TSuccess, TError> implements ResultCallback<TSuccess, TError> {
        public final ParamsKey key;

        public SharedAnswer(ParamsKey key) {
            this.key = key;
        }

        @Override
        public final void onError(TError error) {
            Iterator<ResultCallback> it = finish(key).iterator();
            while (it.hasNext()) {
                it.next().onError(error);
            }
        }

        @Override
        public final void onSuccess(TSuccess result) {
            Iterator<ResultCallback> it = finish(key).iterator();
            while (it.hasNext()) {
                it.next().onSuccess(result);
            }
        }
    }
}
