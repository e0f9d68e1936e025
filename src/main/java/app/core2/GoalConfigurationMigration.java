/*
 * The 4→5 step gives goals a nullable configuration text column. It also creates
 * goal_success_weeks, whose key of year, week and goalId allows one row per goal per week.
 */
package app.core2;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class GoalConfigurationMigration extends Migration {

    public GoalConfigurationMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `goals` ADD COLUMN `configuration` TEXT");
        database.execSQL("CREATE TABLE IF NOT EXISTS `goal_success_weeks` (`year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `goalId` TEXT NOT NULL, `achieved_year` INTEGER NOT NULL, `achieved_month` INTEGER NOT NULL, `achieved_day` INTEGER NOT NULL, PRIMARY KEY(`year`, `week`, `goalId`))");
    }
}
