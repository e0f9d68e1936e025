/*
 * Loads a batch of persisted events for one transport context with each event's stored metadata
 * attached, and separately registers a refreshable with a dispatcher. apply takes an
 * SQLiteDatabase and fills a batch up to the store's load batch size, first with the context's own
 * priority and then with the other priorities. It then runs one event_metadata query over the
 * collected ids, groups the rows by event id and rebuilds each matching event with its metadata.
 * refresh ignores kind and always registers key with the dispatcher held in loader.
 */
package app.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.callback.Refreshable;
import app.core2.Dispatcher;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/**
 * Kinds that the release build had merged into EventMetadataLoader: the datatransport event store's
 * metadata join (the served library holds its own) and a registration with a dispatcher that is
 * not in this version. Nothing in the app creates them, and they read SQLiteEventStore members that
 * the served transport-runtime keeps private, so this file stays out of the build.
 */
final class EventMetadataLoaderLibraryKinds implements SQLiteEventStore.Function, Refreshable {
    /**
     * Only refresh reads this, and its switch has just a default branch, so every value behaves
     * the same.
     */
    public final int kind;
    /**
     * Holds the SQLiteEventStore for apply or the Dispatcher for refresh; key is then the
     * TransportContext or the Refreshable, cast by whichever method runs.
     */
    public final Object loader;
    public final Object key;

    EventMetadataLoaderLibraryKinds(int kind, Object loader, Object key) {
        this.kind = kind;
        this.loader = loader;
        this.key = key;
    }

    @Override
    public Object apply(Object obj) {
        var loader = (SQLiteEventStore) this.loader;
        var key = (TransportContext) this.key;

        var database = (SQLiteDatabase) obj;

        var config = loader.config;

        // The context's own priority is loaded first and may already fill the whole batch.
        ArrayList events = loader.loadEvents(database, key, config.getLoadBatchSize());

        // Fills the remaining capacity with events of the other kinds.
        int i;
        for (i = 0; i < Priority.values().length; i++) {
            var kind = Priority.values()[i];

            if (kind == key.getPriority())
                continue;

            // Example: with a batch size of 200 and 150 events loaded, the next priority may add
            // at most 50; once the batch is full the loop stops without further queries.
            int remaining = config.getLoadBatchSize() - events.size();

            if (remaining <= 0)
                break;

            events.addAll(
                loader.loadEvents(
                    database,
                    key.withPriority(kind),
                    remaining
                )
            );
        }

        // Groups the metadata rows by event id so that each event is rebuilt once with all of its
        // pairs.
        var metadataById = new HashMap<Long, Set<SQLiteEventStore.Metadata>>();

        var clause = new StringBuilder("event_id IN (");

        // A comma goes only between ids, so ids 3, 7 and 9 give event_id IN (3,7,9).
        for (i = 0; i < events.size(); i++) {
            clause.append(((PersistedEvent) events.get(i)).getId());

            if (i < events.size() - 1)
                clause.append(',');
        }

        clause.append(')');

        Cursor cursor = database.query(
            "event_metadata",
            new String[]{"event_id", "name", "value"},

            clause.toString(),
            null,
            null,
            null,
            null
        );

        try {
            while (cursor.moveToNext()) {
                Long eventId = cursor.getLong(0);

                var metadata = metadataById.get(eventId);

                if (metadata == null) {
                    metadata = new HashSet<>();

                    metadataById.put(eventId, metadata);
                }

                metadata.add(new SQLiteEventStore.Metadata(
                        cursor.getString(1),
                        cursor.getString(2)
                    )
                );
            }
        } finally {
            // The cursor is closed in finally, so an exception while reading rows still releases
            // it.
            cursor.close();
        }

        // ListIterator.set replaces events in place, which keeps the load order; events with no
        // metadata rows stay as loaded.
        ListIterator iterator = events.listIterator();

        while (iterator.hasNext()) {
            var event = (PersistedEvent) iterator.next();

            if (!metadataById.containsKey(event.getId())) {
                continue;
            }

            var builder = event.getEvent().toBuilder();

            for (var metadata : metadataById.get(event.getId())) {
                builder.addMetadata(metadata.key, metadata.value);
            }

            iterator.set(new AutoValue_PersistedEvent(
                event.getId(),
                event.getTransportContext(),
                builder.build()
            ));
        }

        return events;
    }

    @Override
    public void refresh() {
        var key = this.key;
        var loader = this.loader;
        switch (kind) {
            default -> {
                int priority = Dispatcher.PRIORITY;

                ((Dispatcher) loader).register((Refreshable) key);
            }
        }
    }
}
