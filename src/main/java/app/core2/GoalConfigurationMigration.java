package app.core2;

import q7.b_2;

public final class GoalConfigurationMigration extends j7.a_2 {

    public GoalConfigurationMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void b(b_2 database) {
        // Nullable, so goals created before this step have no configuration.
        database.v("ALTER TABLE `goals` ADD COLUMN `configuration` TEXT");
        // The composite key allows one row per goal for each year and week.
        database.v("CREATE TABLE IF NOT EXISTS `goal_success_weeks` (`year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `goalId` TEXT NOT NULL, `achieved_year` INTEGER NOT NULL, `achieved_month` INTEGER NOT NULL, `achieved_day` INTEGER NOT NULL, PRIMARY KEY(`year`, `week`, `goalId`))");
    }
}
