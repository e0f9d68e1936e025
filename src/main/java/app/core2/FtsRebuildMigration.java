/*
 * A Room callback that, on every database open, asks SQLite's full-text search module to rebuild
 * the icon tag index for each of thirteen languages.
 */
package app.core2;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class FtsRebuildMigration extends RoomDatabase.Callback {
    @Override
    public final void onOpen(SupportSQLiteDatabase database) {
        // Calling super first keeps the base callback's open handling ahead of the rebuilds.
        super.onOpen(database);
        // Rebuilds the full-text index of each language's icon tag table.
        database.execSQL("INSERT INTO icon_tags_fts_en(icon_tags_fts_en) VALUES ('rebuild')");
        database.execSQL("INSERT INTO icon_tags_fts_de(icon_tags_fts_de) VALUES ('rebuild')");
        database.execSQL("INSERT INTO icon_tags_fts_es(icon_tags_fts_es) VALUES ('rebuild')");
        database.execSQL("INSERT INTO icon_tags_fts_fr(icon_tags_fts_fr) VALUES ('rebuild')");
        database.execSQL("INSERT INTO icon_tags_fts_ja(icon_tags_fts_ja) VALUES ('rebuild')");
        database.execSQL("INSERT INTO icon_tags_fts_nl(icon_tags_fts_nl) VALUES ('rebuild')");
        database.execSQL("INSERT INTO icon_tags_fts_pt_BR(icon_tags_fts_pt_BR) VALUES ('rebuild')");
        database.execSQL("INSERT INTO icon_tags_fts_ru(icon_tags_fts_ru) VALUES ('rebuild')");
        database.execSQL("INSERT INTO icon_tags_fts_sk(icon_tags_fts_sk) VALUES ('rebuild')");
        database.execSQL("INSERT INTO icon_tags_fts_it(icon_tags_fts_it) VALUES ('rebuild')");
        database.execSQL("INSERT INTO icon_tags_fts_cs(icon_tags_fts_cs) VALUES ('rebuild')");
        database.execSQL("INSERT INTO icon_tags_fts_pl(icon_tags_fts_pl) VALUES ('rebuild')");
        database.execSQL("INSERT INTO icon_tags_fts_sv(icon_tags_fts_sv) VALUES ('rebuild')");
    }
}
