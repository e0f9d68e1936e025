/*
 * The 9→10 step adds a portions column to entries, and NOT NULL DEFAULT 1.0 gives every existing
 * entry one portion.
 */
package app.core2;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class EntryPortionsMigration extends Migration {

    public EntryPortionsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `entries` ADD COLUMN `portions` REAL NOT NULL DEFAULT 1.0");
    }
}
