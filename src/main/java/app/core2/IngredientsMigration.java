/*
 * The 8→9 step creates ingredients, each tied to an entry and removed with it by the cascade, and
 * indexes that entry link. It also adds a nullable source column to entries, which stays NULL for
 * existing rows.
 */
package app.core2;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class IngredientsMigration extends Migration {

    public IngredientsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `ingredients` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_entry` INTEGER NOT NULL, `name` TEXT NOT NULL, `weight` REAL NOT NULL, `carbs` INTEGER NOT NULL, `fats` INTEGER NOT NULL, `proteins` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `health_score` INTEGER NOT NULL, FOREIGN KEY(`id_entry`) REFERENCES `entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_ingredients_id_entry` ON `ingredients` (`id_entry`)");
        database.execSQL("ALTER TABLE `entries` ADD COLUMN `source` TEXT");
    }
}
