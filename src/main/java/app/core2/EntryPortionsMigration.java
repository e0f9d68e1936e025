package app.core2;

import q7.b_2;

public final class EntryPortionsMigration extends j7.a_2 {

    public EntryPortionsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void b(b_2 database) {
        // Existing entries count as one full portion.
        database.v("ALTER TABLE `entries` ADD COLUMN `portions` REAL NOT NULL DEFAULT 1.0");
    }
}
