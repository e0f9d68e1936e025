/*
 * The 3→4 step adds predefined_id to meal_times with existing rows set to 0; the 7→8 step in
 * DrinksMigration later drops that table.
 */
package app.core2;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MealTimePredefinedIdMigration extends Migration {

    public MealTimePredefinedIdMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `meal_times` ADD COLUMN `predefined_id` INTEGER NOT NULL DEFAULT 0");
    }
}
