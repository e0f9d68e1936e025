/*
 * Loads a per-app engine entry into an LRU cache of at most 20 entries when a lookup misses. On a
 * miss it reads the app's stored config and has the engine parse and apply it. It then reads the
 * resulting entry back from the engine's own cache while holding that cache's lock.
 */
package app.measurement;

import androidx.collection.LruCache;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigCacheLoader extends LruCache {
    public final MeasurementEngine service;

    public ConfigCacheLoader(MeasurementEngine measurementEngine) {
        super(20);
        this.service = measurementEngine;
    }

    @Override // LruCache
    public final Object create(Object obj) {
        com.google.android.gms.internal.measurement.v0_2 ees;
        String appId = (String) obj;
        Preconditions.checkNotEmpty(appId);
        MeasurementEngine measurementEngine = this.service;
        measurementEngine.ensureReady();
        Preconditions.checkNotEmpty(appId);
        AppConfigStore configStore = measurementEngine.runner.configStore;
        protocol.checkInitialized(configStore);
        AppConfigEntry configEntry = configStore.findConfig(appId);
        // With no stored config, returning null from create makes LruCache return null and store
        // nothing, so the next lookup for this app id reads the database again.
        if (configEntry == null) {
            return null;
        }
        Logger2 logger = measurementEngine.core.logger;
        MeasurementCore.ensureInitialized(logger);
        logger.verbose.logArg(appId, "Populate EES config from database on cache miss. appId");
        measurementEngine.applyConfig(appId, measurementEngine.parseConfig(appId, configEntry.data));
        synchronized (measurementEngine.engineCache.c) {
            Set entrySet = measurementEngine.engineCache.b.a.entrySet();
            Intrinsics.checkNotNullExpressionValue(entrySet, "<get-entries>(...)");
            // The entries are copied into a new map while the lock is held, and the lookup for
            // appId is made on that copy.
            LinkedHashMap snapshot = new LinkedHashMap(entrySet.size());
            Set entries = measurementEngine.engineCache.b.a.entrySet();
            Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                snapshot.put(entry.getKey(), entry.getValue());
            }
            ees = (com.google.android.gms.internal.measurement.v0_2) snapshot.get(appId);
        }
        return ees;
    }
}
