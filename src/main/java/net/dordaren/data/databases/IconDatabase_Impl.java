/*
 * Implements IconDatabase for icon tag data held in one icon_tags table plus 13 full-text-search
 * tables, one per language code. The query object is built lazily while holding the lock on this
 * instance. Room receives an IconSearchMigration as the open delegate. Every FTS table is
 * registered so that observers of any of them are tracked through icon_tags.
 */
package net.dordaren.data.databases;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.RoomOpenDelegateMarker;
import app.icon.IconTagDao;
import app.icon.IconTagSource;

import vj.IconSearchMigration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IconDatabase_Impl extends IconDatabase {
    /**
     * Cached IconTagDao, set inside the lock in iconTagDao() and read without it, hence volatile.
     */
    public volatile IconTagDao iconTagDao;

    /**
     * Lets the schema delegate start invalidation tracking on each connection it opens.
     */
    public final void initInvalidationTracker(androidx.sqlite.SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        // Room uses the returned IconSearchMigration while opening this database. A new one is
        // built on each call.
        return new IconSearchMigration(this);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // IconTagSource needs no type converters.
        hashMap.put(IconTagSource.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Each FTS table maps to its content table icon_tags, so observing icon_tags_fts_de, for
        // example, is tracked as observing icon_tags. Capacity 13 matches the 13 entries.
        HashMap hashMap = new HashMap(13);
        hashMap.put("icon_tags_fts_pl", "icon_tags");
        hashMap.put("icon_tags_fts_sv", "icon_tags");
        hashMap.put("icon_tags_fts_nl", "icon_tags");
        hashMap.put("icon_tags_fts_ru", "icon_tags");
        hashMap.put("icon_tags_fts_ja", "icon_tags");
        hashMap.put("icon_tags_fts_sk", "icon_tags");
        hashMap.put("icon_tags_fts_it", "icon_tags");
        hashMap.put("icon_tags_fts_en", "icon_tags");
        hashMap.put("icon_tags_fts_fr", "icon_tags");
        hashMap.put("icon_tags_fts_de", "icon_tags");
        hashMap.put("icon_tags_fts_cs", "icon_tags");
        hashMap.put("icon_tags_fts_es", "icon_tags");
        hashMap.put("icon_tags_fts_pt_BR", "icon_tags");
        // This database has no views, so the view map stays empty.
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "icon_tags", "icon_tags_fts_en", "icon_tags_fts_cs", "icon_tags_fts_de", "icon_tags_fts_es", "icon_tags_fts_fr", "icon_tags_fts_it", "icon_tags_fts_nl", "icon_tags_fts_pl", "icon_tags_fts_pt_BR", "icon_tags_fts_sk", "icon_tags_fts_sv", "icon_tags_fts_ru", "icon_tags_fts_ja");
    }

    @Override
    public final void clearAllTables() {
        // false tells Room these tables have no foreign keys, so no checks are deferred. The 14
        // names match the tracker's list in the same order.
        super.performClear(false, "icon_tags", "icon_tags_fts_en", "icon_tags_fts_cs", "icon_tags_fts_de", "icon_tags_fts_es", "icon_tags_fts_fr", "icon_tags_fts_it", "icon_tags_fts_nl", "icon_tags_fts_pl", "icon_tags_fts_pt_BR", "icon_tags_fts_sk", "icon_tags_fts_sv", "icon_tags_fts_ru", "icon_tags_fts_ja");
    }

    @Override
    public final IconTagSource iconTagDao() {
        // Same locking as in Database_Impl: an unlocked read first, then a second null check
        // inside the lock, so only one IconTagDao is built while the field stays set.
        if (iconTagDao != null) {
            return iconTagDao;
        }
        IconTagDao dao;
        synchronized (this) {
            if (iconTagDao == null) {
                iconTagDao = new IconTagDao(this);
            }
            dao = iconTagDao;
        }
        return dao;
    }
}
