package app.core2;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import callbacks.CalculationCallback;
import stats.StatsCalculator;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import stats.StatsType;

/**
 * Caches stats results per request and creates one calculator per StatsType lazily. Concurrent
 * requests for the same key are coalesced, so each calculation runs once. The maps are plain
 * HashMaps with no locking.
 */
public class StatsCacheManager extends observable.ObservableModule implements AsyncRequestPresenter, app.ui2.EventHandler {
    public final HashMap<StatsRequest, StatsValue> statsCache = new HashMap<>();
    public final HashMap<StatsType, StatsCalculator> providers = new HashMap<>();
    public final HashMap<StatsRequest, Set<CalculationCallback>> pendingRequests;
    public final Context context;

    public StatsCacheManager(Context context) {
        // Every calculation receives this localized context, which is fixed at construction.
        this.context = utils.ContextUtils.getLocalizedContext(context);
        this.pendingRequests = new HashMap<>();
    }

    /**
     * Listeners are notified after the cache is emptied, so anything they re-request gets
     * recalculated.
     */
    public final void clearStatsCache() {
        this.statsCache.clear();
        notifyListeners();
    }

    @Override
    public <TRequest extends StatsRequest, TResult extends StatsValue> void sendRequest(final TRequest request, final app.callback.ResultCallback<TResult> callback) {
        sendRequestWithCallback(request, new CalculationCallback<TResult>() {
            @Override
            public void onSuccess(TResult result) {
                callback.onResult(result);
            }

            @Override
            public void onError() {
                TResult result = StatsCacheManager.this.sendRequestBlocking(request);
                callback.onResult(result);
            }

            @Override
            public void onEmpty() {
                TResult result = StatsCacheManager.this.sendRequestBlocking(request);
                callback.onResult(result);
            }
        });
    }

    @Override
    public <TRequest extends StatsRequest, TResult extends StatsValue> void sendRequestWithCallback(TRequest request, CalculationCallback<TResult> callback) {
        StatsType type = request.type;
        StatsCalculator calculator = this.providers.get(type);
        // A calculator is created on first use for its type and reused afterwards.
        if (calculator == null) {
            calculator = type.calculatorFactory.create();
            this.providers.put(type, calculator);
        }
        try {
            StatsValue cachedResult = this.statsCache.get(request);
            // A cached empty result goes to onEmpty and never to onSuccess.
            if (cachedResult != null) {
                if (cachedResult.isEmpty()) {
                    callback.onEmpty();
                    return;
                } else {
                    ((CalculationCallback) callback).onSuccess(cachedResult);
                    return;
                }
            }
            // Only the first caller for a request starts a calculation. Later callers join the
            // pending set and are answered when it finishes, so requests need consistent equals
            // and hashCode.
            Set<CalculationCallback> set = this.pendingRequests.get(request);
            if (set == null || set.isEmpty()) {
                this.pendingRequests.put(request, new HashSet<>(Collections.singleton(callback)));
                calculator.calculateAsync(request, new StatsRequestCallback(this, request));
                return;
            }
            set.add(callback);
        } catch (ClassCastException e) {
            reporting.CrashReporter.logException(new RuntimeException("Request type does not match result type. Should not happen!"));
            callback.onError();
        } catch (Throwable th) {
            reporting.CrashReporter.logException(th);
            callback.onError();
        }
    }

    @Override
    public <TRequest extends StatsRequest, TResult extends StatsValue> TResult sendRequestBlocking(TRequest request) {
        StatsType type = request.type;
        StatsCalculator calculator = this.providers.get(type);
        if (calculator == null) {
            calculator = type.calculatorFactory.create();
            this.providers.put(type, calculator);
        }
        return (TResult) calculator.calculate(this.context, request);
    }

    @Override
    public void onEvent() {
        app.di2.Modules.get(DayEntryModule.class).addListener(this);
        app.di2.Modules.get(WaterModule.class).addListener(this);
        app.di2.Modules.get(WeightModule.class).addListener(this);
        app.di2.Modules.get(GoalRemindersModule.class).addListener(this);
        app.di2.Modules.get(MealsModule.class).addListener(this);
        app.di2.Modules.get(TagsModule.class).addListener(this);
        app.di2.Modules.get(TrackersModule.class).addListener(this);
        app.di2.Modules.get(ra.PreferencesModule.class).addListener(this);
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
