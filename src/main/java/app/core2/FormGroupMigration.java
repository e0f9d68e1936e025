package app.core2;

import q7.b_2;

public final class FormGroupMigration extends j7.a_2 {

    public FormGroupMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void b(b_2 database) {
        // Through the default, every existing form of all four kinds is placed in form group 1.
        database.v("ALTER TABLE `tag_groups` ADD COLUMN `form_group` INTEGER NOT NULL DEFAULT 1");
        database.v("ALTER TABLE `text_scales` ADD COLUMN `form_group` INTEGER NOT NULL DEFAULT 1");
        database.v("ALTER TABLE `number_scales` ADD COLUMN `form_group` INTEGER NOT NULL DEFAULT 1");
        database.v("ALTER TABLE `text_fields` ADD COLUMN `form_group` INTEGER NOT NULL DEFAULT 1");
    }
}
