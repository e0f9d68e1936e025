/*
 * Caches stats results per request and computes missing ones through one handler per detail type,
 * created from the type's factory on first use and kept. Concurrent asks for the same uncached
 * request are merged. The first ask stores a pending set and starts the handler with a
 * StatsRequestCallback, and later asks join that set. That callback caches the result and notifies
 * the set. Clearing the cache, on refresh or on a premium subscription, notifies the observers,
 * and onEvent registers this object with the modules whose data the stats use.
 */
package app.core2;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import anonymization.UiObserverRegistry;
import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.callback.TaskCallback;
import app.di2.UnitsModule;
import app.stats.RequestHandler;
import app.stats.StatsDetailType;
import app.util2.LocaleUtils;
import app.stats.StatsRequest;
import app.stats.StatsValue;

public class StatsCacheManager extends UiObserverRegistry implements AsyncRequestPresenter, anonymization.Refreshable {
    /**
     * Keyed by request, so StatsRequest equality decides both cache hits and the merging of
     * pending asks.
     */
    public final HashMap<StatsRequest, StatsValue> statsCache = new HashMap<>();
    public final HashMap<StatsDetailType, RequestHandler> providers = new HashMap<>();
    /**
     * Callbacks waiting on a running calculation; StatsRequestCallback removes the entry when the
     * handler answers.
     */
    public final HashMap<StatsRequest, Set<TaskCallback>> pendingRequests;
    public final Context context;

    public StatsCacheManager(Context context) {
        // This locale-wrapped context is the one passed to the handlers' createState in
        // sendRequestBlocking.
        this.context = LocaleUtils.wrapContext(context);
        this.pendingRequests = new HashMap<>();
    }

    public final void clearStatsCache() {
        this.statsCache.clear();
        notifyObservers();
    }

    @Override
    public <TRequest extends StatsRequest, TResult extends StatsValue> void sendRequest(final TRequest request, final ResultListener<TResult> callback) {
        // Adapts a plain listener. A cached or computed value goes straight through, but an empty
        // result (onFinish) or a failure (onStart) makes the result be computed with
        // sendRequestBlocking on the current thread.
        sendRequestWithCallback(request, new TaskCallback<TResult>() {
            @Override
            public void onSuccess(TResult result) {
                callback.onResult(result);
            }

            @Override
            public void onFinish() {
                TResult result = StatsCacheManager.this.sendRequestBlocking(request);
                callback.onResult(result);
            }

            @Override
            public void onStart() {
                TResult result = StatsCacheManager.this.sendRequestBlocking(request);
                callback.onResult(result);
            }
        });
    }

    @Override
    public <TRequest extends StatsRequest, TResult extends StatsValue> void sendRequestWithCallback(TRequest request, TaskCallback<TResult> callback) {
        StatsDetailType type = request.type;
        RequestHandler calculator = this.providers.get(type);
        // Handlers are created lazily and reused for every later request of the same type.
        if (calculator == null) {
            calculator = type.statsFactory.get();
            this.providers.put(type, calculator);
        }
        try {
            StatsValue cachedResult = this.statsCache.get(request);
            // A cached empty result goes to onFinish and never to onSuccess.
            if (cachedResult != null) {
                if (cachedResult.isEmpty()) {
                    callback.onFinish();
                    return;
                } else {
                    ((TaskCallback) callback).onSuccess(cachedResult);
                    return;
                }
            }
            Set<TaskCallback> set = this.pendingRequests.get(request);
            // No waiters means no calculation is running, so one starts; an empty set counts the
            // same as a missing one.
            if (set == null || set.isEmpty()) {
                this.pendingRequests.put(request, new HashSet<>(Collections.singleton(callback)));
                calculator.load(request, new StatsRequestCallback(this, request));
                return;
            }
            // Joins the running calculation; the HashSet drops a callback that is already waiting.
            set.add(callback);
        } catch (ClassCastException e) {
            ErrorReporter.report(new RuntimeException("Request type does not match result type. Should not happen!"));
            // Any failure here reaches the callback as onStart, the same signal as a failed
            // calculation.
            callback.onStart();
        } catch (Throwable th) {
            ErrorReporter.report(th);
            callback.onStart();
        }
    }

    @Override
    public <TRequest extends StatsRequest, TResult extends StatsValue> TResult sendRequestBlocking(TRequest request) {
        StatsDetailType type = request.type;
        RequestHandler calculator = this.providers.get(type);
        if (calculator == null) {
            calculator = type.statsFactory.get();
            this.providers.put(type, calculator);
        }
        // Bypasses both the cache and the pending set, and the result is not stored.
        return (TResult) calculator.createState(this.context, request);
    }

    @Override
    public void onEvent() {
        // Every module whose data the stats are computed from clears the cache when it changes.
        app.di2.Modules.get(DataRequests.class).register(this);
        app.di2.Modules.get(ReminderSettingsView.class).register(this);
        app.di2.Modules.get(WeightService.class).register(this);
        app.di2.Modules.get(GoalView.class).register(this);
        app.di2.Modules.get(TimeSettings.class).register(this);
        app.di2.Modules.get(GoalTagStore.class).register(this);
        app.di2.Modules.get(UnitsModule.class).register(this);
        app.di2.Modules.get(FirstDayOfWeekSettings.class).register(this);
    }

    @Override
    public void onPremiumSubscribed() {
        clearStatsCache();
    }

    @Override
    public void onRefresh() {
        clearStatsCache();
    }
}
