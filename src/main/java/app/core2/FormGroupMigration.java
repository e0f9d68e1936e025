/*
 * The 5→6 step adds form_group to tag groups, text scales, number scales and text fields. SQLite
 * needs a default to add a NOT NULL column, and DEFAULT 1 puts every existing form into group 1.
 */
package app.core2;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class FormGroupMigration extends Migration {

    public FormGroupMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `tag_groups` ADD COLUMN `form_group` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `text_scales` ADD COLUMN `form_group` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `number_scales` ADD COLUMN `form_group` INTEGER NOT NULL DEFAULT 1");
        database.execSQL("ALTER TABLE `text_fields` ADD COLUMN `form_group` INTEGER NOT NULL DEFAULT 1");
    }
}
