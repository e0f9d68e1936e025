package app.core2;

import q7.b_2;

public final class MealTimePredefinedIdMigration extends j7.a_2 {

    public MealTimePredefinedIdMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void b(b_2 database) {
        // Existing meal times get predefined_id 0. DrinksMigration drops this table at 7→8.
        database.v("ALTER TABLE `meal_times` ADD COLUMN `predefined_id` INTEGER NOT NULL DEFAULT 0");
    }
}
