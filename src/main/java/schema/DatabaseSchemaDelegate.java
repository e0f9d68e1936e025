/*
 * Defines, creates, drops and checks one fixed SQLite schema for Room: twenty-one tables, eleven
 * indices, four views and a room_master_table row holding the schema's identity hash. Room's open
 * helper calls createAllTables on an empty database, dropAllTables when it rebuilds from scratch,
 * onPreMigrate and onPostMigrate around migrations, onOpen on each opened connection, and
 * onValidateSchema to compare the file against the expected shape. The schema is written twice:
 * once as DDL strings in createAllTables and again as TableInfo and ViewInfo expectations in
 * onValidateSchema. Any change to a table or view must be made in both places, or validation
 * reports a mismatch. The only state held is the database object used by onOpen.
 */
package schema;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import net.dordaren.data.Database_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Bridges Room's open and migration steps to this schema. Every override is final, so the create,
 * drop and validate logic cannot be changed by a subclass.
 */
public final class DatabaseSchemaDelegate extends RoomOpenDelegate {
  /**
   * Set once by the constructor and read only in onOpen, where each newly opened connection is
   * passed to this database's invalidation tracker.
   */
  public final Database_Impl database;

  /**
   * Passes the schema version 11 and two hash strings up to RoomOpenDelegate. The first hash is
   * the same literal that createAllTables writes into room_master_table. If the schema changes,
   * the version, this hash and the inserted row must all change together.
   */
  public DatabaseSchemaDelegate(Database_Impl database) {
    super(11, "2d0e98e5f52ee75fea27b22a72069a57", "ea4f565a11568039a5825c547477fca9");
    this.database = database;
  }

  /**
   * Builds the full schema on an empty connection, one statement at a time. Tables use IF NOT
   * EXISTS, but the views do not, so this expects the views to be absent. The statements are not
   * wrapped in a transaction here, so any atomicity depends on the caller. The last two statements
   * record the identity hash, so a database that stops partway never carries the matching hash.
   */
  @Override
  public final void createAllTables(SQLiteConnection db) {
    // The central table that the link tables and ingredients point at. AUTOINCREMENT makes SQLite
    // hand out ids above any id used before, so a deleted entry's id is not reused by a later row
    // that link tables could confuse with it. The DEFAULT clauses for portions (1.0) and
    // is_favorite (0) are repeated as default strings in onValidateSchema. Changing one without
    // the other fails validation.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date_time` INTEGER NOT NULL, `date_time_offset` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `second` INTEGER NOT NULL, `is_daily_summary` INTEGER NOT NULL, `is_draft` INTEGER NOT NULL, `source` TEXT, `portions` REAL NOT NULL DEFAULT 1.0, `is_favorite` INTEGER NOT NULL DEFAULT 0)");
    // References tag_groups, which is only created by the next statement. SQLite accepts this
    // forward reference because foreign keys are checked when rows change, not when a table is
    // declared. With foreign keys enabled in onOpen, deleting a tag group removes its tags. Those
    // deletions then cascade into entries_to_tags.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_tag_group` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `name` TEXT NOT NULL, `id_icon` INTEGER NOT NULL, `group_order` INTEGER NOT NULL, `state` INTEGER NOT NULL, FOREIGN KEY(`id_tag_group`) REFERENCES `tag_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // SQLite does not index foreign-key child columns on its own. Without this index, each cascade
    // from a deleted tag group, and each lookup of a group's tags, would scan the whole tags
    // table.
    SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_tags_id_tag_group` ON `tags` (`id_tag_group`)");
    // The parent of tags. It has no foreign keys of its own, so deleting a row here only reaches
    // the database through the cascade declared on tags.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `tag_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_predefined` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `name` TEXT NOT NULL, `id_color` INTEGER NOT NULL, `form_order` INTEGER NOT NULL, `type` INTEGER NOT NULL, `form_group` INTEGER NOT NULL)");
    // Has the same columns as tag_groups, except for a state column where tag_groups has type.
    // onValidateSchema checks that difference column by column.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `text_scales` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_predefined` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `name` TEXT NOT NULL, `id_color` INTEGER NOT NULL, `form_order` INTEGER NOT NULL, `state` INTEGER NOT NULL, `form_group` INTEGER NOT NULL)");
    // Each value belongs to exactly one text scale, because id_text_scale is NOT NULL and
    // references text_scales. Deleting a scale deletes its values, and from there the
    // entries_to_text_scale_values rows that point at them.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `text_scale_values` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_text_scale` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `name` TEXT NOT NULL, `value_order` INTEGER NOT NULL, FOREIGN KEY(`id_text_scale`) REFERENCES `text_scales`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Gives the text_scales cascade and per-scale lookups an index, instead of a full scan of
    // text_scale_values.
    SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_text_scale_values_id_text_scale` ON `text_scale_values` (`id_text_scale`)");
    // minimum, maximum and step are REAL and NOT NULL, so every scale row carries all three. No
    // CHECK constraint relates them, so an ordering such as minimum not above maximum is not
    // enforced by the database. unit is the only nullable column in this table.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `number_scales` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_predefined` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `name` TEXT NOT NULL, `id_color` INTEGER NOT NULL, `form_order` INTEGER NOT NULL, `state` INTEGER NOT NULL, `minimum` REAL NOT NULL, `maximum` REAL NOT NULL, `step` REAL NOT NULL, `unit` TEXT, `form_group` INTEGER NOT NULL)");
    // Has the same column layout as text_scales. Its rows are referenced from
    // entries_to_text_fields.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `text_fields` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_predefined` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `name` TEXT NOT NULL, `id_color` INTEGER NOT NULL, `form_order` INTEGER NOT NULL, `state` INTEGER NOT NULL, `form_group` INTEGER NOT NULL)");
    // The composite primary key allows at most one row per entry and tag pair. The count for that
    // pair lives in quantity, and inserting the same pair a second time is a constraint conflict,
    // not a new row. The row disappears when either its entry or its tag is deleted.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `entries_to_tags` (`id_entry` INTEGER NOT NULL, `id_tag` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`id_entry`, `id_tag`), FOREIGN KEY(`id_entry`) REFERENCES `entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_tag`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Only id_tag gets an explicit index. The primary key's own index starts with id_entry, which
    // already serves lookups and cascades by entry. Lookups and cascades by tag need this separate
    // index.
    SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_entries_to_tags_id_tag` ON `entries_to_tags` (`id_tag`)");
    // Has no payload column: the existence of a row is the link between an entry and a chosen text
    // scale value. The composite key stops the same value from being linked twice to one entry.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `entries_to_text_scale_values` (`id_entry` INTEGER NOT NULL, `id_text_scale_value` INTEGER NOT NULL, PRIMARY KEY(`id_entry`, `id_text_scale_value`), FOREIGN KEY(`id_entry`) REFERENCES `entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_text_scale_value`) REFERENCES `text_scale_values`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Supports cascades from text_scale_values and lookups by value. Access by entry uses the
    // primary key's index, which leads with id_entry.
    SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_entries_to_text_scale_values_id_text_scale_value` ON `entries_to_text_scale_values` (`id_text_scale_value`)");
    // Stores one REAL value per entry and number scale. A second value for the same pair conflicts
    // with the primary key, so updating means replacing or updating the existing row.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `entries_to_number_scales` (`id_entry` INTEGER NOT NULL, `id_number_scale` INTEGER NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`id_entry`, `id_number_scale`), FOREIGN KEY(`id_entry`) REFERENCES `entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_number_scale`) REFERENCES `number_scales`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Follows the same rule as the other link tables: the second key column gets its own index,
    // because the key's index only helps queries that start with id_entry.
    SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_entries_to_number_scales_id_number_scale` ON `entries_to_number_scales` (`id_number_scale`)");
    // text is nullable, so a link row can exist with no text in it. At most one text is stored per
    // entry and field.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `entries_to_text_fields` (`id_entry` INTEGER NOT NULL, `id_text_field` INTEGER NOT NULL, `text` TEXT, PRIMARY KEY(`id_entry`, `id_text_field`), FOREIGN KEY(`id_entry`) REFERENCES `entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_text_field`) REFERENCES `text_fields`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Supports cascades from text_fields and lookups by field on entries_to_text_fields.
    SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_entries_to_text_fields_id_text_field` ON `entries_to_text_fields` (`id_text_field`)");
    // A standalone table with no foreign keys. Rows are not removed by any cascade, and deleting
    // rows elsewhere never touches them. The calendar date is stored in separate year, month and
    // day columns next to the created_at timestamps.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `water_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `volume` REAL NOT NULL)");
    // Has the same layout as water_entries, with weight in place of volume. It likewise has no
    // foreign keys and is not reached by any cascade.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `weight_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `weight` REAL NOT NULL)");
    // The primary key column is named id_goal, not id, and onValidateSchema checks it under that
    // name. Start and end dates are split into separate year, month and day columns. configuration
    // is the only nullable column.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `goals` (`id_goal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objective` TEXT NOT NULL, `start_value` REAL NOT NULL, `target_value` REAL NOT NULL, `end_value` REAL NOT NULL, `state` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `start_year` INTEGER NOT NULL, `start_month` INTEGER NOT NULL, `start_day` INTEGER NOT NULL, `end_year` INTEGER NOT NULL, `end_month` INTEGER NOT NULL, `end_day` INTEGER NOT NULL, `configuration` TEXT)");
    // Every column is NOT NULL, including checksum and metadata_android. An insert must supply all
    // of them, since no column has a DEFAULT.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `assets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checksum` TEXT NOT NULL, `type` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `cloud_state` INTEGER NOT NULL, `device_state` INTEGER NOT NULL, `metadata_android` TEXT NOT NULL)");
    // Links entries to assets many-to-many. The row is deleted when either side is deleted, but
    // deleting the link does not delete the asset itself.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `entries_to_assets` (`id_entry` INTEGER NOT NULL, `id_asset` INTEGER NOT NULL, PRIMARY KEY(`id_entry`, `id_asset`), FOREIGN KEY(`id_entry`) REFERENCES `entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_asset`) REFERENCES `assets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Unlike the other link tables, id_entry gets its own index here as well, even though it also
    // leads the primary key. onValidateSchema expects both indices to exist.
    SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_entries_to_assets_id_entry` ON `entries_to_assets` (`id_entry`)");
    // Supports cascades from assets and lookups of the entries that use a given asset.
    SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_entries_to_assets_id_asset` ON `entries_to_assets` (`id_asset`)");
    // Has no AUTOINCREMENT id. A row is identified by year, week and goalId together, so each goal
    // can be recorded at most once per week of a year. goalId is TEXT with no foreign key, so it
    // is not tied to the integer id_goal in goals, and rows survive goal deletion.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `goal_success_weeks` (`year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `goalId` TEXT NOT NULL, `achieved_year` INTEGER NOT NULL, `achieved_month` INTEGER NOT NULL, `achieved_day` INTEGER NOT NULL, PRIMARY KEY(`year`, `week`, `goalId`))");
    // Start and end moments are each stored as six NOT NULL integer columns, from year down to
    // second. The table has no foreign keys, including for the goal column.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `fasts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goal` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `start_year` INTEGER NOT NULL, `start_month` INTEGER NOT NULL, `start_day` INTEGER NOT NULL, `start_hour` INTEGER NOT NULL, `start_minute` INTEGER NOT NULL, `start_second` INTEGER NOT NULL, `end_year` INTEGER NOT NULL, `end_month` INTEGER NOT NULL, `end_day` INTEGER NOT NULL, `end_hour` INTEGER NOT NULL, `end_minute` INTEGER NOT NULL, `end_second` INTEGER NOT NULL)");
    // name, icon_name and color_code are nullable, while the numeric columns are NOT NULL.
    // calories_per_liter carries DEFAULT 0, which onValidateSchema mirrors as the default string
    // "0".
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `drinks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `id_predefined_drink` INTEGER NOT NULL, `name` TEXT, `icon_name` TEXT, `color_code` TEXT, `max_volume` REAL NOT NULL, `hydration` REAL NOT NULL, `is_visible` INTEGER NOT NULL, `form_order` INTEGER NOT NULL, `calories_per_liter` REAL NOT NULL DEFAULT 0)");
    // Adds a unique index on id, which is already the primary key. onValidateSchema expects it
    // under this exact name with the unique flag set.
    SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_drinks_id` ON `drinks` (`id`)");
    // id_entry here is this table's own auto-incremented key, not a reference to entries. The only
    // foreign key points at drinks, so deleting a drink deletes its drink entries. hour and minute
    // are the only nullable columns, so a drink entry may carry a date without a time.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `drink_entries` (`id_entry` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_drink` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER, `minute` INTEGER, `volume` REAL NOT NULL, FOREIGN KEY(`id_drink`) REFERENCES `drinks`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Backs the drinks cascade and lookups of a drink's entries.
    SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_drink_entries_id_drink` ON `drink_entries` (`id_drink`)");
    // Each ingredient belongs to one entry and is deleted with it. The nutrition columns are
    // INTEGER, while weight is REAL.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ingredients` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_entry` INTEGER NOT NULL, `name` TEXT NOT NULL, `weight` REAL NOT NULL, `carbs` INTEGER NOT NULL, `fats` INTEGER NOT NULL, `proteins` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `health_score` INTEGER NOT NULL, FOREIGN KEY(`id_entry`) REFERENCES `entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Lets deleting an entry find its ingredients without scanning the table.
    SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_ingredients_id_entry` ON `ingredients` (`id_entry`)");
    // Each view selects all columns of a link or child table, LEFT JOINed to the table it points
    // at. Each left-hand row appears even when no matching row exists, with the joined columns
    // then null. This CREATE VIEW text is also the exact string onValidateSchema expects, so any
    // edit here, even whitespace, must be copied there.
    SQLite.execSQL(db, "CREATE VIEW `DbViewTagWithQuantity` AS SELECT * FROM entries_to_tags LEFT JOIN tags ON tags.id = entries_to_tags.id_tag");
    // Joins each entry–value link to its text_scale_values row, which gives the value's name and
    // order next to the entry id.
    SQLite.execSQL(db, "CREATE VIEW `DbViewEntryToTextScaleValue` AS SELECT * FROM entries_to_text_scale_values LEFT JOIN text_scale_values ON text_scale_values.id = entries_to_text_scale_values.id_text_scale_value");
    // Joins each entry–asset link to its asset row, so readers get the asset columns together with
    // id_entry.
    SQLite.execSQL(db, "CREATE VIEW `DbViewAsset` AS SELECT * FROM entries_to_assets LEFT JOIN assets ON assets.id = entries_to_assets.id_asset");
    // Joins each drink entry to its drink. Both tables have the created_at columns, so the view
    // yields those names twice, once from each side.
    SQLite.execSQL(db, "CREATE VIEW `DbViewDrinkEntryToDrink` AS SELECT * FROM drink_entries LEFT JOIN drinks ON drinks.id = drink_entries.id_drink");
    // Created after the schema itself. It holds the identity hash that Room compares with the hash
    // given to the constructor.
    SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on a fixed id keeps this table at a single row and overwrites any previous
    // hash. The literal must equal the first hash passed in the constructor.
    SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d0e98e5f52ee75fea27b22a72069a57')");
  }

  /**
   * Removes the twenty-one tables and four views that createAllTables makes, and leaves
   * room_master_table in place. Their indices go with their tables, because dropping a table in
   * SQLite also drops its indices. IF EXISTS makes each statement a no-op when the object is
   * missing, so this can run on a partly built database.
   */
  @Override
  public final void dropAllTables(SQLiteConnection db) {
    // Parent tables such as entries are dropped before the link tables that reference them. The
    // child tables are dropped a few statements later either way, so no link table outlives this
    // method.
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `entries`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `tags`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `tag_groups`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `text_scales`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `text_scale_values`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `number_scales`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `text_fields`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `entries_to_tags`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `entries_to_text_scale_values`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `entries_to_number_scales`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `entries_to_text_fields`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `water_entries`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `weight_entries`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `goals`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `assets`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `entries_to_assets`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `goal_success_weeks`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `fasts`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `drinks`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `drink_entries`");
    SQLite.execSQL(db, "DROP TABLE IF EXISTS `ingredients`");
    // Views are dropped after the tables they read from. A view's SELECT is only resolved when the
    // view is used, so dropping its tables first does not block the DROP VIEW.
    SQLite.execSQL(db, "DROP VIEW IF EXISTS `DbViewTagWithQuantity`");
    SQLite.execSQL(db, "DROP VIEW IF EXISTS `DbViewEntryToTextScaleValue`");
    SQLite.execSQL(db, "DROP VIEW IF EXISTS `DbViewAsset`");
    SQLite.execSQL(db, "DROP VIEW IF EXISTS `DbViewDrinkEntryToDrink`");
  }

  /**
   * Left empty: a new database gets only what createAllTables builds, including the master row,
   * with no seed data.
   */
  @Override
  public final void onCreate(SQLiteConnection db) {
  }

  /**
   * Runs for each opened connection, so both steps apply to every connection Room hands out, not
   * only to the first one.
   */
  @Override
  public final void onOpen(SQLiteConnection db) {
    SQLite.execSQL(db, "PRAGMA foreign_keys = ON");
    // Hands the connection to the database object kept in the constructor, which then prepares its
    // invalidation tracking on it.
    database.initInvalidationTracker(db);
  }

  /**
   * Left empty: nothing is rebuilt or checked here after a migration beyond what onValidateSchema
   * does.
   */
  @Override
  public final void onPostMigrate(SQLiteConnection db) {
  }

  /**
   * Runs before migrations are applied.
   */
  @Override
  public final void onPreMigrate(SQLiteConnection db) {
    // Uses Room's helper to remove the FTS sync triggers it manages, so migration steps run
    // without them in place. None of the tables created here is an FTS table.
    DBUtil.dropFtsSyncTriggers(db);
  }

  /**
   * Checks the tables in the same order createAllTables makes them, then the four views. Each
   * block builds the expected TableInfo, reads the live one from the connection and returns a
   * failed result at the first difference, so later objects are not examined after a mismatch. The
   * result is valid only when all twenty-five objects match.
   */
  @Override
  public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
    // The map's capacity, 17, equals the column count of entries. Each Column gets its name,
    // declared type, NOT NULL flag, position in the primary key (0 when not part of it), the
    // default value text or null, and a last argument that is 1 throughout this method.
    final HashMap<String, TableInfo.Column> _columnsEntries = new HashMap<String, TableInfo.Column>(17);
    // Primary-key position 1 marks id as the sole key column. The AUTOINCREMENT keyword is not
    // among the attributes compared here.
    _columnsEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsEntries.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("date_time_offset", new TableInfo.Column("date_time_offset", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("created_at_with_offset", new TableInfo.Column("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("created_at_offset", new TableInfo.Column("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("second", new TableInfo.Column("second", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("is_daily_summary", new TableInfo.Column("is_daily_summary", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("is_draft", new TableInfo.Column("is_draft", "INTEGER", true, 0, null, 1));
    // notNull is false because the DDL declares source as plain TEXT without NOT NULL. Adding NOT
    // NULL to only one of the two places fails validation.
    _columnsEntries.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
    // The default string "1.0" must match the DDL's DEFAULT 1.0. The same holds for is_favorite's
    // "0" just below.
    _columnsEntries.put("portions", new TableInfo.Column("portions", "REAL", true, 0, "1.0", 1));
    // The set's capacity equals the number of foreign keys added right after. It is 0 here, 1
    // for tags, and 2 for the link tables.
    _columnsEntries.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, "0", 1));
    // Both sets are empty because entries declares no foreign keys and has no indices of its own.
    // The indices that mention entries belong to the tables that point at it.
    final HashSet<TableInfo.ForeignKey> _foreignKeysEntries = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesEntries = new HashSet<TableInfo.Index>(0);
    // Packs the table name, columns, foreign keys and indices into one value that can be compared
    // with what TableInfo.read reports.
    final TableInfo _infoEntries = new TableInfo("entries", _columnsEntries, _foreignKeysEntries, _indicesEntries);
    // Reads the live table through the connection, so the comparison reflects the actual file, not
    // this code's DDL.
    final TableInfo _existingEntries = TableInfo.read(db, "entries");
    // A mismatch in any compared part, such as a column type, nullability, key position, default,
    // foreign key or index, makes the whole validation fail.
    if (! _infoEntries.equals(_existingEntries)) {
      // The message names the table and its entity class, then prints the expected and the found
      // descriptions, so the differing attribute can be seen side by side.
      return new RoomOpenDelegate.ValidationResult(false, "entries(net.dordaren.data.db_entities.DbTableEntries).\n Expected:\n" + _infoEntries + "\n Found:\n" + _existingEntries);
    }
    // tags has 9 columns, matching the map's capacity. Its one foreign key and one index must both
    // match the DDL.
    final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(9);
    _columnsTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsTags.put("id_tag_group", new TableInfo.Column("id_tag_group", "INTEGER", true, 0, null, 1));
    _columnsTags.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsTags.put("created_at_with_offset", new TableInfo.Column("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsTags.put("created_at_offset", new TableInfo.Column("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
    _columnsTags.put("id_icon", new TableInfo.Column("id_icon", "INTEGER", true, 0, null, 1));
    _columnsTags.put("group_order", new TableInfo.Column("group_order", "INTEGER", true, 0, null, 1));
    _columnsTags.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(1);
    // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
    // local columns and the referenced columns. "CASCADE" and "NO ACTION" mirror the clause in the
    // DDL, so changing the delete rule requires changing both strings.
    _foreignKeysTags.add(new TableInfo.ForeignKey("tag_groups", "CASCADE", "NO ACTION", Arrays.asList("id_tag_group"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(1);
    // The arguments are the index name, whether it is unique, its columns and their sort orders.
    // The name must be the one used in the CREATE INDEX statement.
    _indicesTags.add(new TableInfo.Index("index_tags_id_tag_group", false, Arrays.asList("id_tag_group"), Arrays.asList("ASC")));
    final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
    final TableInfo _existingTags = TableInfo.read(db, "tags");
    if (! _infoTags.equals(_existingTags)) {
      return new RoomOpenDelegate.ValidationResult(false, "tags(net.dordaren.data.db_entities.DbTableTags).\n Expected:\n" + _infoTags + "\n Found:\n" + _existingTags);
    }
    // tag_groups has 10 columns and no keys or indices, so only the column map can differ.
    final HashMap<String, TableInfo.Column> _columnsTagGroups = new HashMap<String, TableInfo.Column>(10);
    _columnsTagGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsTagGroups.put("id_predefined", new TableInfo.Column("id_predefined", "INTEGER", true, 0, null, 1));
    _columnsTagGroups.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsTagGroups.put("created_at_with_offset", new TableInfo.Column("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsTagGroups.put("created_at_offset", new TableInfo.Column("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsTagGroups.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
    _columnsTagGroups.put("id_color", new TableInfo.Column("id_color", "INTEGER", true, 0, null, 1));
    _columnsTagGroups.put("form_order", new TableInfo.Column("form_order", "INTEGER", true, 0, null, 1));
    // type stands where the sibling tables have state. Renaming it in one place only fails
    // validation.
    _columnsTagGroups.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
    _columnsTagGroups.put("form_group", new TableInfo.Column("form_group", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysTagGroups = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesTagGroups = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoTagGroups = new TableInfo("tag_groups", _columnsTagGroups, _foreignKeysTagGroups, _indicesTagGroups);
    final TableInfo _existingTagGroups = TableInfo.read(db, "tag_groups");
    if (! _infoTagGroups.equals(_existingTagGroups)) {
      return new RoomOpenDelegate.ValidationResult(false, "tag_groups(net.dordaren.data.db_entities.DbTableTagGroups).\n Expected:\n" + _infoTagGroups + "\n Found:\n" + _existingTagGroups);
    }
    // text_scales has the same column set as text_fields. They differ from tag_groups only by
    // state in place of type.
    final HashMap<String, TableInfo.Column> _columnsTextScales = new HashMap<String, TableInfo.Column>(10);
    _columnsTextScales.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsTextScales.put("id_predefined", new TableInfo.Column("id_predefined", "INTEGER", true, 0, null, 1));
    _columnsTextScales.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsTextScales.put("created_at_with_offset", new TableInfo.Column("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsTextScales.put("created_at_offset", new TableInfo.Column("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsTextScales.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
    _columnsTextScales.put("id_color", new TableInfo.Column("id_color", "INTEGER", true, 0, null, 1));
    _columnsTextScales.put("form_order", new TableInfo.Column("form_order", "INTEGER", true, 0, null, 1));
    _columnsTextScales.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
    _columnsTextScales.put("form_group", new TableInfo.Column("form_group", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysTextScales = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesTextScales = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoTextScales = new TableInfo("text_scales", _columnsTextScales, _foreignKeysTextScales, _indicesTextScales);
    final TableInfo _existingTextScales = TableInfo.read(db, "text_scales");
    if (! _infoTextScales.equals(_existingTextScales)) {
      return new RoomOpenDelegate.ValidationResult(false, "text_scales(net.dordaren.data.db_entities.DbTableTextScales).\n Expected:\n" + _infoTextScales + "\n Found:\n" + _existingTextScales);
    }
    // text_scale_values has 7 columns, with one foreign key to text_scales and one non-unique
    // index on id_text_scale.
    final HashMap<String, TableInfo.Column> _columnsTextScaleValues = new HashMap<String, TableInfo.Column>(7);
    _columnsTextScaleValues.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsTextScaleValues.put("id_text_scale", new TableInfo.Column("id_text_scale", "INTEGER", true, 0, null, 1));
    _columnsTextScaleValues.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsTextScaleValues.put("created_at_with_offset", new TableInfo.Column("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsTextScaleValues.put("created_at_offset", new TableInfo.Column("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsTextScaleValues.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
    _columnsTextScaleValues.put("value_order", new TableInfo.Column("value_order", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysTextScaleValues = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysTextScaleValues.add(new TableInfo.ForeignKey("text_scales", "CASCADE", "NO ACTION", Arrays.asList("id_text_scale"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesTextScaleValues = new HashSet<TableInfo.Index>(1);
    _indicesTextScaleValues.add(new TableInfo.Index("index_text_scale_values_id_text_scale", false, Arrays.asList("id_text_scale"), Arrays.asList("ASC")));
    final TableInfo _infoTextScaleValues = new TableInfo("text_scale_values", _columnsTextScaleValues, _foreignKeysTextScaleValues, _indicesTextScaleValues);
    final TableInfo _existingTextScaleValues = TableInfo.read(db, "text_scale_values");
    if (! _infoTextScaleValues.equals(_existingTextScaleValues)) {
      return new RoomOpenDelegate.ValidationResult(false, "text_scale_values(net.dordaren.data.db_entities.DbTableTextScaleValues).\n Expected:\n" + _infoTextScaleValues + "\n Found:\n" + _existingTextScaleValues);
    }
    // number_scales has 14 columns. The three REAL columns and the nullable unit are the ones most
    // easily mismatched when the table is changed.
    final HashMap<String, TableInfo.Column> _columnsNumberScales = new HashMap<String, TableInfo.Column>(14);
    _columnsNumberScales.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsNumberScales.put("id_predefined", new TableInfo.Column("id_predefined", "INTEGER", true, 0, null, 1));
    _columnsNumberScales.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsNumberScales.put("created_at_with_offset", new TableInfo.Column("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsNumberScales.put("created_at_offset", new TableInfo.Column("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsNumberScales.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
    _columnsNumberScales.put("id_color", new TableInfo.Column("id_color", "INTEGER", true, 0, null, 1));
    _columnsNumberScales.put("form_order", new TableInfo.Column("form_order", "INTEGER", true, 0, null, 1));
    _columnsNumberScales.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
    _columnsNumberScales.put("minimum", new TableInfo.Column("minimum", "REAL", true, 0, null, 1));
    _columnsNumberScales.put("maximum", new TableInfo.Column("maximum", "REAL", true, 0, null, 1));
    _columnsNumberScales.put("step", new TableInfo.Column("step", "REAL", true, 0, null, 1));
    // unit is the table's only column with notNull false, matching its plain TEXT declaration.
    _columnsNumberScales.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
    _columnsNumberScales.put("form_group", new TableInfo.Column("form_group", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysNumberScales = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesNumberScales = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoNumberScales = new TableInfo("number_scales", _columnsNumberScales, _foreignKeysNumberScales, _indicesNumberScales);
    final TableInfo _existingNumberScales = TableInfo.read(db, "number_scales");
    if (! _infoNumberScales.equals(_existingNumberScales)) {
      return new RoomOpenDelegate.ValidationResult(false, "number_scales(net.dordaren.data.db_entities.DbTableNumberScales).\n Expected:\n" + _infoNumberScales + "\n Found:\n" + _existingNumberScales);
    }
    // text_fields has 10 columns and, like the other scale-style tables, no foreign keys or
    // indices.
    final HashMap<String, TableInfo.Column> _columnsTextFields = new HashMap<String, TableInfo.Column>(10);
    _columnsTextFields.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsTextFields.put("id_predefined", new TableInfo.Column("id_predefined", "INTEGER", true, 0, null, 1));
    _columnsTextFields.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsTextFields.put("created_at_with_offset", new TableInfo.Column("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsTextFields.put("created_at_offset", new TableInfo.Column("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsTextFields.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
    _columnsTextFields.put("id_color", new TableInfo.Column("id_color", "INTEGER", true, 0, null, 1));
    _columnsTextFields.put("form_order", new TableInfo.Column("form_order", "INTEGER", true, 0, null, 1));
    _columnsTextFields.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
    _columnsTextFields.put("form_group", new TableInfo.Column("form_group", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysTextFields = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesTextFields = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoTextFields = new TableInfo("text_fields", _columnsTextFields, _foreignKeysTextFields, _indicesTextFields);
    final TableInfo _existingTextFields = TableInfo.read(db, "text_fields");
    if (! _infoTextFields.equals(_existingTextFields)) {
      return new RoomOpenDelegate.ValidationResult(false, "text_fields(net.dordaren.data.db_entities.DbTableTextFields).\n Expected:\n" + _infoTextFields + "\n Found:\n" + _existingTextFields);
    }
    // Key positions 1 and 2 encode the composite key order (id_entry, id_tag). Swapping them, or
    // declaring PRIMARY KEY(id_tag, id_entry) in the DDL, makes the two descriptions differ.
    final HashMap<String, TableInfo.Column> _columnsEntriesToTags = new HashMap<String, TableInfo.Column>(3);
    _columnsEntriesToTags.put("id_entry", new TableInfo.Column("id_entry", "INTEGER", true, 1, null, 1));
    _columnsEntriesToTags.put("id_tag", new TableInfo.Column("id_tag", "INTEGER", true, 2, null, 1));
    _columnsEntriesToTags.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
    // Capacity 2 for the two foreign keys. Each key is compared by its table, actions and columns,
    // so the order of the add calls does not matter.
    final HashSet<TableInfo.ForeignKey> _foreignKeysEntriesToTags = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysEntriesToTags.add(new TableInfo.ForeignKey("entries", "CASCADE", "NO ACTION", Arrays.asList("id_entry"), Arrays.asList("id")));
    _foreignKeysEntriesToTags.add(new TableInfo.ForeignKey("tags", "CASCADE", "NO ACTION", Arrays.asList("id_tag"), Arrays.asList("id")));
    // Only the id_tag index is expected, matching the DDL, which creates no separate index on
    // id_entry for this table.
    final HashSet<TableInfo.Index> _indicesEntriesToTags = new HashSet<TableInfo.Index>(1);
    _indicesEntriesToTags.add(new TableInfo.Index("index_entries_to_tags_id_tag", false, Arrays.asList("id_tag"), Arrays.asList("ASC")));
    final TableInfo _infoEntriesToTags = new TableInfo("entries_to_tags", _columnsEntriesToTags, _foreignKeysEntriesToTags, _indicesEntriesToTags);
    final TableInfo _existingEntriesToTags = TableInfo.read(db, "entries_to_tags");
    if (! _infoEntriesToTags.equals(_existingEntriesToTags)) {
      return new RoomOpenDelegate.ValidationResult(false, "entries_to_tags(net.dordaren.data.db_entities.DbTableEntriesToTags).\n Expected:\n" + _infoEntriesToTags + "\n Found:\n" + _existingEntriesToTags);
    }
    // A two-column table in which both columns form the key. Their positions 1 and 2 must follow
    // the DDL's PRIMARY KEY order.
    final HashMap<String, TableInfo.Column> _columnsEntriesToTextScaleValues = new HashMap<String, TableInfo.Column>(2);
    _columnsEntriesToTextScaleValues.put("id_entry", new TableInfo.Column("id_entry", "INTEGER", true, 1, null, 1));
    _columnsEntriesToTextScaleValues.put("id_text_scale_value", new TableInfo.Column("id_text_scale_value", "INTEGER", true, 2, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysEntriesToTextScaleValues = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysEntriesToTextScaleValues.add(new TableInfo.ForeignKey("entries", "CASCADE", "NO ACTION", Arrays.asList("id_entry"), Arrays.asList("id")));
    _foreignKeysEntriesToTextScaleValues.add(new TableInfo.ForeignKey("text_scale_values", "CASCADE", "NO ACTION", Arrays.asList("id_text_scale_value"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesEntriesToTextScaleValues = new HashSet<TableInfo.Index>(1);
    _indicesEntriesToTextScaleValues.add(new TableInfo.Index("index_entries_to_text_scale_values_id_text_scale_value", false, Arrays.asList("id_text_scale_value"), Arrays.asList("ASC")));
    final TableInfo _infoEntriesToTextScaleValues = new TableInfo("entries_to_text_scale_values", _columnsEntriesToTextScaleValues, _foreignKeysEntriesToTextScaleValues, _indicesEntriesToTextScaleValues);
    final TableInfo _existingEntriesToTextScaleValues = TableInfo.read(db, "entries_to_text_scale_values");
    if (! _infoEntriesToTextScaleValues.equals(_existingEntriesToTextScaleValues)) {
      return new RoomOpenDelegate.ValidationResult(false, "entries_to_text_scale_values(net.dordaren.data.db_entities.DbTableEntriesToTextScaleValues).\n Expected:\n" + _infoEntriesToTextScaleValues + "\n Found:\n" + _existingEntriesToTextScaleValues);
    }
    // value is REAL and NOT NULL with key position 0, so it is payload, not part of the key.
    final HashMap<String, TableInfo.Column> _columnsEntriesToNumberScales = new HashMap<String, TableInfo.Column>(3);
    _columnsEntriesToNumberScales.put("id_entry", new TableInfo.Column("id_entry", "INTEGER", true, 1, null, 1));
    _columnsEntriesToNumberScales.put("id_number_scale", new TableInfo.Column("id_number_scale", "INTEGER", true, 2, null, 1));
    _columnsEntriesToNumberScales.put("value", new TableInfo.Column("value", "REAL", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysEntriesToNumberScales = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysEntriesToNumberScales.add(new TableInfo.ForeignKey("entries", "CASCADE", "NO ACTION", Arrays.asList("id_entry"), Arrays.asList("id")));
    _foreignKeysEntriesToNumberScales.add(new TableInfo.ForeignKey("number_scales", "CASCADE", "NO ACTION", Arrays.asList("id_number_scale"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesEntriesToNumberScales = new HashSet<TableInfo.Index>(1);
    _indicesEntriesToNumberScales.add(new TableInfo.Index("index_entries_to_number_scales_id_number_scale", false, Arrays.asList("id_number_scale"), Arrays.asList("ASC")));
    final TableInfo _infoEntriesToNumberScales = new TableInfo("entries_to_number_scales", _columnsEntriesToNumberScales, _foreignKeysEntriesToNumberScales, _indicesEntriesToNumberScales);
    final TableInfo _existingEntriesToNumberScales = TableInfo.read(db, "entries_to_number_scales");
    if (! _infoEntriesToNumberScales.equals(_existingEntriesToNumberScales)) {
      return new RoomOpenDelegate.ValidationResult(false, "entries_to_number_scales(net.dordaren.data.db_entities.DbTableEntriesToNumberScales).\n Expected:\n" + _infoEntriesToNumberScales + "\n Found:\n" + _existingEntriesToNumberScales);
    }
    // The layout follows the other link tables, with id_entry at key position 1 and the field id
    // at position 2.
    final HashMap<String, TableInfo.Column> _columnsEntriesToTextFields = new HashMap<String, TableInfo.Column>(3);
    _columnsEntriesToTextFields.put("id_entry", new TableInfo.Column("id_entry", "INTEGER", true, 1, null, 1));
    _columnsEntriesToTextFields.put("id_text_field", new TableInfo.Column("id_text_field", "INTEGER", true, 2, null, 1));
    // text is nullable here and in the DDL. Making it NOT NULL requires changing both places, and
    // migrating any existing null values.
    _columnsEntriesToTextFields.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysEntriesToTextFields = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysEntriesToTextFields.add(new TableInfo.ForeignKey("entries", "CASCADE", "NO ACTION", Arrays.asList("id_entry"), Arrays.asList("id")));
    _foreignKeysEntriesToTextFields.add(new TableInfo.ForeignKey("text_fields", "CASCADE", "NO ACTION", Arrays.asList("id_text_field"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesEntriesToTextFields = new HashSet<TableInfo.Index>(1);
    _indicesEntriesToTextFields.add(new TableInfo.Index("index_entries_to_text_fields_id_text_field", false, Arrays.asList("id_text_field"), Arrays.asList("ASC")));
    final TableInfo _infoEntriesToTextFields = new TableInfo("entries_to_text_fields", _columnsEntriesToTextFields, _foreignKeysEntriesToTextFields, _indicesEntriesToTextFields);
    final TableInfo _existingEntriesToTextFields = TableInfo.read(db, "entries_to_text_fields");
    if (! _infoEntriesToTextFields.equals(_existingEntriesToTextFields)) {
      return new RoomOpenDelegate.ValidationResult(false, "entries_to_text_fields(net.dordaren.data.db_entities.DbTableEntriesToTextFields).\n Expected:\n" + _infoEntriesToTextFields + "\n Found:\n" + _existingEntriesToTextFields);
    }
    // water_entries has 8 columns with no foreign keys or indices, matching its standalone DDL.
    final HashMap<String, TableInfo.Column> _columnsWaterEntries = new HashMap<String, TableInfo.Column>(8);
    _columnsWaterEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsWaterEntries.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsWaterEntries.put("created_at_with_offset", new TableInfo.Column("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsWaterEntries.put("created_at_offset", new TableInfo.Column("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsWaterEntries.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
    _columnsWaterEntries.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
    _columnsWaterEntries.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
    _columnsWaterEntries.put("volume", new TableInfo.Column("volume", "REAL", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysWaterEntries = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesWaterEntries = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoWaterEntries = new TableInfo("water_entries", _columnsWaterEntries, _foreignKeysWaterEntries, _indicesWaterEntries);
    final TableInfo _existingWaterEntries = TableInfo.read(db, "water_entries");
    if (! _infoWaterEntries.equals(_existingWaterEntries)) {
      return new RoomOpenDelegate.ValidationResult(false, "water_entries(net.dordaren.data.db_entities.DbTableWaterEntries).\n Expected:\n" + _infoWaterEntries + "\n Found:\n" + _existingWaterEntries);
    }
    // Identical to the water_entries block except for the table name and the weight column.
    final HashMap<String, TableInfo.Column> _columnsWeightEntries = new HashMap<String, TableInfo.Column>(8);
    _columnsWeightEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsWeightEntries.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsWeightEntries.put("created_at_with_offset", new TableInfo.Column("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsWeightEntries.put("created_at_offset", new TableInfo.Column("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsWeightEntries.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
    _columnsWeightEntries.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
    _columnsWeightEntries.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
    _columnsWeightEntries.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysWeightEntries = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesWeightEntries = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoWeightEntries = new TableInfo("weight_entries", _columnsWeightEntries, _foreignKeysWeightEntries, _indicesWeightEntries);
    final TableInfo _existingWeightEntries = TableInfo.read(db, "weight_entries");
    if (! _infoWeightEntries.equals(_existingWeightEntries)) {
      return new RoomOpenDelegate.ValidationResult(false, "weight_entries(net.dordaren.data.db_entities.DbTableWeightEntries).\n Expected:\n" + _infoWeightEntries + "\n Found:\n" + _existingWeightEntries);
    }
    // The key column is expected under the name id_goal. A rename to id in one place alone fails
    // validation.
    final HashMap<String, TableInfo.Column> _columnsGoals = new HashMap<String, TableInfo.Column>(16);
    _columnsGoals.put("id_goal", new TableInfo.Column("id_goal", "INTEGER", true, 1, null, 1));
    _columnsGoals.put("objective", new TableInfo.Column("objective", "TEXT", true, 0, null, 1));
    _columnsGoals.put("start_value", new TableInfo.Column("start_value", "REAL", true, 0, null, 1));
    _columnsGoals.put("target_value", new TableInfo.Column("target_value", "REAL", true, 0, null, 1));
    _columnsGoals.put("end_value", new TableInfo.Column("end_value", "REAL", true, 0, null, 1));
    _columnsGoals.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("created_at_with_offset", new TableInfo.Column("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("created_at_offset", new TableInfo.Column("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("start_year", new TableInfo.Column("start_year", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("start_month", new TableInfo.Column("start_month", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("start_day", new TableInfo.Column("start_day", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("end_year", new TableInfo.Column("end_year", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("end_month", new TableInfo.Column("end_month", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("end_day", new TableInfo.Column("end_day", "INTEGER", true, 0, null, 1));
    // configuration is the one nullable column of goals.
    _columnsGoals.put("configuration", new TableInfo.Column("configuration", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysGoals = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesGoals = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoGoals = new TableInfo("goals", _columnsGoals, _foreignKeysGoals, _indicesGoals);
    final TableInfo _existingGoals = TableInfo.read(db, "goals");
    if (! _infoGoals.equals(_existingGoals)) {
      return new RoomOpenDelegate.ValidationResult(false, "goals(net.dordaren.data.db_entities.DbTableGoals).\n Expected:\n" + _infoGoals + "\n Found:\n" + _existingGoals);
    }
    // assets has 9 columns, all with notNull true.
    final HashMap<String, TableInfo.Column> _columnsAssets = new HashMap<String, TableInfo.Column>(9);
    _columnsAssets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsAssets.put("checksum", new TableInfo.Column("checksum", "TEXT", true, 0, null, 1));
    _columnsAssets.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
    _columnsAssets.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsAssets.put("created_at_with_offset", new TableInfo.Column("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsAssets.put("created_at_offset", new TableInfo.Column("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsAssets.put("cloud_state", new TableInfo.Column("cloud_state", "INTEGER", true, 0, null, 1));
    _columnsAssets.put("device_state", new TableInfo.Column("device_state", "INTEGER", true, 0, null, 1));
    _columnsAssets.put("metadata_android", new TableInfo.Column("metadata_android", "TEXT", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAssets = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAssets = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAssets = new TableInfo("assets", _columnsAssets, _foreignKeysAssets, _indicesAssets);
    final TableInfo _existingAssets = TableInfo.read(db, "assets");
    if (! _infoAssets.equals(_existingAssets)) {
      return new RoomOpenDelegate.ValidationResult(false, "assets(net.dordaren.data.db_entities.DbTableAssets).\n Expected:\n" + _infoAssets + "\n Found:\n" + _existingAssets);
    }
    // entries_to_assets has 2 key columns, 2 foreign keys and 2 indices. It is the only table
    // expected to have an explicit index on id_entry as well.
    final HashMap<String, TableInfo.Column> _columnsEntriesToAssets = new HashMap<String, TableInfo.Column>(2);
    _columnsEntriesToAssets.put("id_entry", new TableInfo.Column("id_entry", "INTEGER", true, 1, null, 1));
    _columnsEntriesToAssets.put("id_asset", new TableInfo.Column("id_asset", "INTEGER", true, 2, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysEntriesToAssets = new HashSet<TableInfo.ForeignKey>(2);
    _foreignKeysEntriesToAssets.add(new TableInfo.ForeignKey("entries", "CASCADE", "NO ACTION", Arrays.asList("id_entry"), Arrays.asList("id")));
    _foreignKeysEntriesToAssets.add(new TableInfo.ForeignKey("assets", "CASCADE", "NO ACTION", Arrays.asList("id_asset"), Arrays.asList("id")));
    // Capacity 2 matches the two indices added below. Both must exist on disk under these names.
    final HashSet<TableInfo.Index> _indicesEntriesToAssets = new HashSet<TableInfo.Index>(2);
    _indicesEntriesToAssets.add(new TableInfo.Index("index_entries_to_assets_id_entry", false, Arrays.asList("id_entry"), Arrays.asList("ASC")));
    _indicesEntriesToAssets.add(new TableInfo.Index("index_entries_to_assets_id_asset", false, Arrays.asList("id_asset"), Arrays.asList("ASC")));
    final TableInfo _infoEntriesToAssets = new TableInfo("entries_to_assets", _columnsEntriesToAssets, _foreignKeysEntriesToAssets, _indicesEntriesToAssets);
    final TableInfo _existingEntriesToAssets = TableInfo.read(db, "entries_to_assets");
    if (! _infoEntriesToAssets.equals(_existingEntriesToAssets)) {
      return new RoomOpenDelegate.ValidationResult(false, "entries_to_assets(net.dordaren.data.db_entities.DbTableEntriesToAssets).\n Expected:\n" + _infoEntriesToAssets + "\n Found:\n" + _existingEntriesToAssets);
    }
    // Has three key columns, at positions 1 to 3 in the order year, week, goalId, and no foreign
    // keys or indices.
    final HashMap<String, TableInfo.Column> _columnsGoalSuccessWeeks = new HashMap<String, TableInfo.Column>(6);
    _columnsGoalSuccessWeeks.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
    _columnsGoalSuccessWeeks.put("week", new TableInfo.Column("week", "INTEGER", true, 2, null, 1));
    // goalId is a NOT NULL TEXT key column, so the type here must stay TEXT to match the DDL.
    _columnsGoalSuccessWeeks.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 3, null, 1));
    _columnsGoalSuccessWeeks.put("achieved_year", new TableInfo.Column("achieved_year", "INTEGER", true, 0, null, 1));
    _columnsGoalSuccessWeeks.put("achieved_month", new TableInfo.Column("achieved_month", "INTEGER", true, 0, null, 1));
    _columnsGoalSuccessWeeks.put("achieved_day", new TableInfo.Column("achieved_day", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysGoalSuccessWeeks = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesGoalSuccessWeeks = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoGoalSuccessWeeks = new TableInfo("goal_success_weeks", _columnsGoalSuccessWeeks, _foreignKeysGoalSuccessWeeks, _indicesGoalSuccessWeeks);
    final TableInfo _existingGoalSuccessWeeks = TableInfo.read(db, "goal_success_weeks");
    if (! _infoGoalSuccessWeeks.equals(_existingGoalSuccessWeeks)) {
      return new RoomOpenDelegate.ValidationResult(false, "goal_success_weeks(net.dordaren.data.db_entities.DbTableGoalSuccessWeeks).\n Expected:\n" + _infoGoalSuccessWeeks + "\n Found:\n" + _existingGoalSuccessWeeks);
    }
    // fasts has 17 columns: the id, goal, three created_at columns, and six columns each for start
    // and end.
    final HashMap<String, TableInfo.Column> _columnsFasts = new HashMap<String, TableInfo.Column>(17);
    _columnsFasts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsFasts.put("goal", new TableInfo.Column("goal", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("created_at_with_offset", new TableInfo.Column("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("created_at_offset", new TableInfo.Column("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("start_year", new TableInfo.Column("start_year", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("start_month", new TableInfo.Column("start_month", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("start_day", new TableInfo.Column("start_day", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("start_hour", new TableInfo.Column("start_hour", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("start_minute", new TableInfo.Column("start_minute", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("start_second", new TableInfo.Column("start_second", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("end_year", new TableInfo.Column("end_year", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("end_month", new TableInfo.Column("end_month", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("end_day", new TableInfo.Column("end_day", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("end_hour", new TableInfo.Column("end_hour", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("end_minute", new TableInfo.Column("end_minute", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("end_second", new TableInfo.Column("end_second", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysFasts = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesFasts = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoFasts = new TableInfo("fasts", _columnsFasts, _foreignKeysFasts, _indicesFasts);
    final TableInfo _existingFasts = TableInfo.read(db, "fasts");
    if (! _infoFasts.equals(_existingFasts)) {
      return new RoomOpenDelegate.ValidationResult(false, "fasts(net.dordaren.data.db_entities.DbTableFast).\n Expected:\n" + _infoFasts + "\n Found:\n" + _existingFasts);
    }
    // drinks has 13 columns. Three TEXT columns are nullable and calories_per_liter carries a
    // default.
    final HashMap<String, TableInfo.Column> _columnsDrinks = new HashMap<String, TableInfo.Column>(13);
    _columnsDrinks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsDrinks.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsDrinks.put("created_at_with_offset", new TableInfo.Column("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsDrinks.put("created_at_offset", new TableInfo.Column("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsDrinks.put("id_predefined_drink", new TableInfo.Column("id_predefined_drink", "INTEGER", true, 0, null, 1));
    _columnsDrinks.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
    _columnsDrinks.put("icon_name", new TableInfo.Column("icon_name", "TEXT", false, 0, null, 1));
    _columnsDrinks.put("color_code", new TableInfo.Column("color_code", "TEXT", false, 0, null, 1));
    _columnsDrinks.put("max_volume", new TableInfo.Column("max_volume", "REAL", true, 0, null, 1));
    _columnsDrinks.put("hydration", new TableInfo.Column("hydration", "REAL", true, 0, null, 1));
    _columnsDrinks.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", true, 0, null, 1));
    _columnsDrinks.put("form_order", new TableInfo.Column("form_order", "INTEGER", true, 0, null, 1));
    // The default string "0" mirrors DEFAULT 0 in the DDL, even though the column is REAL.
    _columnsDrinks.put("calories_per_liter", new TableInfo.Column("calories_per_liter", "REAL", true, 0, "0", 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDrinks = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDrinks = new HashSet<TableInfo.Index>(1);
    // The unique flag is true here, matching CREATE UNIQUE INDEX. Dropping UNIQUE from the DDL
    // alone would fail this check.
    _indicesDrinks.add(new TableInfo.Index("index_drinks_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
    final TableInfo _infoDrinks = new TableInfo("drinks", _columnsDrinks, _foreignKeysDrinks, _indicesDrinks);
    final TableInfo _existingDrinks = TableInfo.read(db, "drinks");
    if (! _infoDrinks.equals(_existingDrinks)) {
      return new RoomOpenDelegate.ValidationResult(false, "drinks(net.dordaren.data.db_entities.DbTableDrinks).\n Expected:\n" + _infoDrinks + "\n Found:\n" + _existingDrinks);
    }
    // drink_entries has 11 columns. Its key column is id_entry, and its only foreign key goes to
    // drinks.
    final HashMap<String, TableInfo.Column> _columnsDrinkEntries = new HashMap<String, TableInfo.Column>(11);
    _columnsDrinkEntries.put("id_entry", new TableInfo.Column("id_entry", "INTEGER", true, 1, null, 1));
    _columnsDrinkEntries.put("id_drink", new TableInfo.Column("id_drink", "INTEGER", true, 0, null, 1));
    _columnsDrinkEntries.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsDrinkEntries.put("created_at_with_offset", new TableInfo.Column("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsDrinkEntries.put("created_at_offset", new TableInfo.Column("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsDrinkEntries.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
    _columnsDrinkEntries.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
    _columnsDrinkEntries.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
    // hour and minute are expected with notNull false, matching their plain INTEGER declarations.
    _columnsDrinkEntries.put("hour", new TableInfo.Column("hour", "INTEGER", false, 0, null, 1));
    _columnsDrinkEntries.put("minute", new TableInfo.Column("minute", "INTEGER", false, 0, null, 1));
    _columnsDrinkEntries.put("volume", new TableInfo.Column("volume", "REAL", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDrinkEntries = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysDrinkEntries.add(new TableInfo.ForeignKey("drinks", "CASCADE", "NO ACTION", Arrays.asList("id_drink"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesDrinkEntries = new HashSet<TableInfo.Index>(1);
    _indicesDrinkEntries.add(new TableInfo.Index("index_drink_entries_id_drink", false, Arrays.asList("id_drink"), Arrays.asList("ASC")));
    final TableInfo _infoDrinkEntries = new TableInfo("drink_entries", _columnsDrinkEntries, _foreignKeysDrinkEntries, _indicesDrinkEntries);
    final TableInfo _existingDrinkEntries = TableInfo.read(db, "drink_entries");
    if (! _infoDrinkEntries.equals(_existingDrinkEntries)) {
      return new RoomOpenDelegate.ValidationResult(false, "drink_entries(net.dordaren.data.db_entities.DbTableDrinkEntries).\n Expected:\n" + _infoDrinkEntries + "\n Found:\n" + _existingDrinkEntries);
    }
    // ingredients has 9 columns, with one foreign key to entries and one index on id_entry.
    final HashMap<String, TableInfo.Column> _columnsIngredients = new HashMap<String, TableInfo.Column>(9);
    _columnsIngredients.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsIngredients.put("id_entry", new TableInfo.Column("id_entry", "INTEGER", true, 0, null, 1));
    _columnsIngredients.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
    _columnsIngredients.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
    _columnsIngredients.put("carbs", new TableInfo.Column("carbs", "INTEGER", true, 0, null, 1));
    _columnsIngredients.put("fats", new TableInfo.Column("fats", "INTEGER", true, 0, null, 1));
    _columnsIngredients.put("proteins", new TableInfo.Column("proteins", "INTEGER", true, 0, null, 1));
    _columnsIngredients.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, 1));
    _columnsIngredients.put("health_score", new TableInfo.Column("health_score", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysIngredients = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysIngredients.add(new TableInfo.ForeignKey("entries", "CASCADE", "NO ACTION", Arrays.asList("id_entry"), Arrays.asList("id")));
    final HashSet<TableInfo.Index> _indicesIngredients = new HashSet<TableInfo.Index>(1);
    _indicesIngredients.add(new TableInfo.Index("index_ingredients_id_entry", false, Arrays.asList("id_entry"), Arrays.asList("ASC")));
    final TableInfo _infoIngredients = new TableInfo("ingredients", _columnsIngredients, _foreignKeysIngredients, _indicesIngredients);
    final TableInfo _existingIngredients = TableInfo.read(db, "ingredients");
    if (! _infoIngredients.equals(_existingIngredients)) {
      return new RoomOpenDelegate.ValidationResult(false, "ingredients(net.dordaren.data.db_entities.DbTableIngredients).\n Expected:\n" + _infoIngredients + "\n Found:\n" + _existingIngredients);
    }
    // A ViewInfo holds the view name and its full CREATE VIEW text. The check compares that text
    // with the statement SQLite stored for the view, so this string must match the one in
    // createAllTables character for character.
    final ViewInfo _infoDbViewTagWithQuantity = new ViewInfo("DbViewTagWithQuantity", "CREATE VIEW `DbViewTagWithQuantity` AS SELECT * FROM entries_to_tags LEFT JOIN tags ON tags.id = entries_to_tags.id_tag");
    // Reads the stored definition of the view by name from the live connection.
    final ViewInfo _existingDbViewTagWithQuantity = ViewInfo.read(db, "DbViewTagWithQuantity");
    if (! _infoDbViewTagWithQuantity.equals(_existingDbViewTagWithQuantity)) {
      return new RoomOpenDelegate.ValidationResult(false, "DbViewTagWithQuantity(net.dordaren.data.db_entities.DbViewTagWithQuantity).\n Expected:\n" + _infoDbViewTagWithQuantity + "\n Found:\n" + _existingDbViewTagWithQuantity);
    }
    // Its SQL is the same literal used to create the view. Keep the two copies identical.
    final ViewInfo _infoDbViewEntryToTextScaleValue = new ViewInfo("DbViewEntryToTextScaleValue", "CREATE VIEW `DbViewEntryToTextScaleValue` AS SELECT * FROM entries_to_text_scale_values LEFT JOIN text_scale_values ON text_scale_values.id = entries_to_text_scale_values.id_text_scale_value");
    final ViewInfo _existingDbViewEntryToTextScaleValue = ViewInfo.read(db, "DbViewEntryToTextScaleValue");
    if (! _infoDbViewEntryToTextScaleValue.equals(_existingDbViewEntryToTextScaleValue)) {
      return new RoomOpenDelegate.ValidationResult(false, "DbViewEntryToTextScaleValue(net.dordaren.data.db_entities.DbViewEntryToTextScaleValue).\n Expected:\n" + _infoDbViewEntryToTextScaleValue + "\n Found:\n" + _existingDbViewEntryToTextScaleValue);
    }
    // Any edit to this view's SELECT, such as a column list instead of *, must be made in
    // createAllTables and here.
    final ViewInfo _infoDbViewAsset = new ViewInfo("DbViewAsset", "CREATE VIEW `DbViewAsset` AS SELECT * FROM entries_to_assets LEFT JOIN assets ON assets.id = entries_to_assets.id_asset");
    final ViewInfo _existingDbViewAsset = ViewInfo.read(db, "DbViewAsset");
    if (! _infoDbViewAsset.equals(_existingDbViewAsset)) {
      return new RoomOpenDelegate.ValidationResult(false, "DbViewAsset(net.dordaren.data.db_entities.DbViewAsset).\n Expected:\n" + _infoDbViewAsset + "\n Found:\n" + _existingDbViewAsset);
    }
    // This is the last view checked. Passing it means every table and view matched.
    final ViewInfo _infoDbViewDrinkEntryToDrink = new ViewInfo("DbViewDrinkEntryToDrink", "CREATE VIEW `DbViewDrinkEntryToDrink` AS SELECT * FROM drink_entries LEFT JOIN drinks ON drinks.id = drink_entries.id_drink");
    final ViewInfo _existingDbViewDrinkEntryToDrink = ViewInfo.read(db, "DbViewDrinkEntryToDrink");
    if (! _infoDbViewDrinkEntryToDrink.equals(_existingDbViewDrinkEntryToDrink)) {
      return new RoomOpenDelegate.ValidationResult(false, "DbViewDrinkEntryToDrink(net.dordaren.data.db_entities.DbViewDrinkEntryToDrink).\n Expected:\n" + _infoDbViewDrinkEntryToDrink + "\n Found:\n" + _existingDbViewDrinkEntryToDrink);
    }
    // Reached only after all twenty-one tables and four views compared equal. No message is needed
    // for a valid result.
    return new RoomOpenDelegate.ValidationResult(true, null);
  }
}
