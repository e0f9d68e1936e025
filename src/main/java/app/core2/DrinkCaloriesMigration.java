/*
 * The 10→11 step: adds an is_favorite flag to entries defaulting to 0, gives drinks a
 * calories_per_liter column and fills it for predefined drinks, and adds nullable hour and minute
 * columns to drink entries.
 */
package app.core2;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.store.DrinkType;

public final class DrinkCaloriesMigration extends Migration {

    public DrinkCaloriesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `entries` ADD COLUMN `is_favorite` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE drinks ADD COLUMN calories_per_liter REAL NOT NULL DEFAULT 0");

        for(DrinkType type : DrinkType.values()) {
            // Each DrinkType binds its calories and index as parameters. The calories_per_liter =
            // 0 test leaves untouched any drink that already has a value.
            database.execSQL("UPDATE drinks SET calories_per_liter = ? WHERE id_predefined_drink = ? AND calories_per_liter = 0", new Object[] {type.calories, type.index});
        }

        database.execSQL("ALTER TABLE drink_entries ADD COLUMN hour INTEGER");
        database.execSQL("ALTER TABLE drink_entries ADD COLUMN minute INTEGER");
    }
}
