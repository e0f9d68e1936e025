package schema;

import app.store.LimitFastFoodItem;
import g7.d0_2;
import l7.k_2;
import l7.o_2;
import net.dordaren.data.Database_Impl;
import util.ColumnSets;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds the schema of 21 tables and 4 views. a() creates them, b() drops them, and g() checks an
 * existing database against them. Any change to a table, index or view has to be made the same way
 * in all three.
 */
public final class DatabaseSchemaDelegate extends d0_2 {
  /**
   * The database this delegate was built for. d() hands each connection to it after enabling
   * foreign keys.
   */
  public final Database_Impl database;

  public DatabaseSchemaDelegate(Database_Impl database) {
    // The first hash string must stay identical to the identity_hash that a() writes into
    // room_master_table. Changing one without the other makes the two disagree.
    super(11, "2d0e98e5f52ee75fea27b22a72069a57", "ea9cdc9ffbcfe84bcc8a456fa2dbf54e");
    this.database = database;
  }

  @Override
  public final void a(p7.a_2 db) {
    // The defaults for portions (1.0) and is_favorite (0) let an INSERT that omits them still
    // satisfy NOT NULL. g() lists the same defaults as the strings "1.0" and "0".
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date_time` INTEGER NOT NULL, `date_time_offset` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `second` INTEGER NOT NULL, `is_daily_summary` INTEGER NOT NULL, `is_draft` INTEGER NOT NULL, `source` TEXT, `portions` REAL NOT NULL DEFAULT 1.0, `is_favorite` INTEGER NOT NULL DEFAULT 0)");
    // tags references tag_groups, which is created two statements later. SQLite does not check
    // that a parent table exists at CREATE TABLE time, only when rows are written with enforcement
    // on, so this order works.
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_tag_group` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `name` TEXT NOT NULL, `id_icon` INTEGER NOT NULL, `group_order` INTEGER NOT NULL, `state` INTEGER NOT NULL, FOREIGN KEY(`id_tag_group`) REFERENCES `tag_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    ah.a_2.d(db, "CREATE INDEX IF NOT EXISTS `index_tags_id_tag_group` ON `tags` (`id_tag_group`)");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `tag_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_predefined` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `name` TEXT NOT NULL, `id_color` INTEGER NOT NULL, `form_order` INTEGER NOT NULL, `type` INTEGER NOT NULL, `form_group` INTEGER NOT NULL)");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `text_scales` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_predefined` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `name` TEXT NOT NULL, `id_color` INTEGER NOT NULL, `form_order` INTEGER NOT NULL, `state` INTEGER NOT NULL, `form_group` INTEGER NOT NULL)");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `text_scale_values` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_text_scale` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `name` TEXT NOT NULL, `value_order` INTEGER NOT NULL, FOREIGN KEY(`id_text_scale`) REFERENCES `text_scales`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    ah.a_2.d(db, "CREATE INDEX IF NOT EXISTS `index_text_scale_values_id_text_scale` ON `text_scale_values` (`id_text_scale`)");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `number_scales` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_predefined` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `name` TEXT NOT NULL, `id_color` INTEGER NOT NULL, `form_order` INTEGER NOT NULL, `state` INTEGER NOT NULL, `minimum` REAL NOT NULL, `maximum` REAL NOT NULL, `step` REAL NOT NULL, `unit` TEXT, `form_group` INTEGER NOT NULL)");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `text_fields` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_predefined` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `name` TEXT NOT NULL, `id_color` INTEGER NOT NULL, `form_order` INTEGER NOT NULL, `state` INTEGER NOT NULL, `form_group` INTEGER NOT NULL)");
    // The composite primary key already serves lookups that start with id_entry, so only id_tag
    // gets its own index. Cascades from tags use that index to find the link rows to delete.
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `entries_to_tags` (`id_entry` INTEGER NOT NULL, `id_tag` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`id_entry`, `id_tag`), FOREIGN KEY(`id_entry`) REFERENCES `entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_tag`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    ah.a_2.d(db, "CREATE INDEX IF NOT EXISTS `index_entries_to_tags_id_tag` ON `entries_to_tags` (`id_tag`)");
    // Cascades chain across two levels. Deleting a text scale removes its text_scale_values, which
    // in turn removes their rows here. tag_groups, tags and entries_to_tags form the same kind of
    // chain.
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `entries_to_text_scale_values` (`id_entry` INTEGER NOT NULL, `id_text_scale_value` INTEGER NOT NULL, PRIMARY KEY(`id_entry`, `id_text_scale_value`), FOREIGN KEY(`id_entry`) REFERENCES `entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_text_scale_value`) REFERENCES `text_scale_values`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    ah.a_2.d(db, "CREATE INDEX IF NOT EXISTS `index_entries_to_text_scale_values_id_text_scale_value` ON `entries_to_text_scale_values` (`id_text_scale_value`)");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `entries_to_number_scales` (`id_entry` INTEGER NOT NULL, `id_number_scale` INTEGER NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`id_entry`, `id_number_scale`), FOREIGN KEY(`id_entry`) REFERENCES `entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_number_scale`) REFERENCES `number_scales`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    ah.a_2.d(db, "CREATE INDEX IF NOT EXISTS `index_entries_to_number_scales_id_number_scale` ON `entries_to_number_scales` (`id_number_scale`)");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `entries_to_text_fields` (`id_entry` INTEGER NOT NULL, `id_text_field` INTEGER NOT NULL, `text` TEXT, PRIMARY KEY(`id_entry`, `id_text_field`), FOREIGN KEY(`id_entry`) REFERENCES `entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_text_field`) REFERENCES `text_fields`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    ah.a_2.d(db, "CREATE INDEX IF NOT EXISTS `index_entries_to_text_fields_id_text_field` ON `entries_to_text_fields` (`id_text_field`)");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `water_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `volume` REAL NOT NULL)");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `weight_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `weight` REAL NOT NULL)");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `goals` (`id_goal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objective` TEXT NOT NULL, `start_value` REAL NOT NULL, `target_value` REAL NOT NULL, `end_value` REAL NOT NULL, `state` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `start_year` INTEGER NOT NULL, `start_month` INTEGER NOT NULL, `start_day` INTEGER NOT NULL, `end_year` INTEGER NOT NULL, `end_month` INTEGER NOT NULL, `end_day` INTEGER NOT NULL, `configuration` TEXT)");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `assets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checksum` TEXT NOT NULL, `type` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `cloud_state` INTEGER NOT NULL, `device_state` INTEGER NOT NULL, `metadata_android` TEXT NOT NULL)");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `entries_to_assets` (`id_entry` INTEGER NOT NULL, `id_asset` INTEGER NOT NULL, PRIMARY KEY(`id_entry`, `id_asset`), FOREIGN KEY(`id_entry`) REFERENCES `entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_asset`) REFERENCES `assets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Unlike the other link tables, entries_to_assets also indexes id_entry, its leading key
    // column. g() expects both indices, so neither can be dropped here on its own.
    ah.a_2.d(db, "CREATE INDEX IF NOT EXISTS `index_entries_to_assets_id_entry` ON `entries_to_assets` (`id_entry`)");
    ah.a_2.d(db, "CREATE INDEX IF NOT EXISTS `index_entries_to_assets_id_asset` ON `entries_to_assets` (`id_asset`)");
    // There is no foreign key here. goalId is TEXT, while goals keys on the INTEGER id_goal, and
    // deleting a goal leaves its rows in this table.
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `goal_success_weeks` (`year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `goalId` TEXT NOT NULL, `achieved_year` INTEGER NOT NULL, `achieved_month` INTEGER NOT NULL, `achieved_day` INTEGER NOT NULL, PRIMARY KEY(`year`, `week`, `goalId`))");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `fasts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goal` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `start_year` INTEGER NOT NULL, `start_month` INTEGER NOT NULL, `start_day` INTEGER NOT NULL, `start_hour` INTEGER NOT NULL, `start_minute` INTEGER NOT NULL, `start_second` INTEGER NOT NULL, `end_year` INTEGER NOT NULL, `end_month` INTEGER NOT NULL, `end_day` INTEGER NOT NULL, `end_hour` INTEGER NOT NULL, `end_minute` INTEGER NOT NULL, `end_second` INTEGER NOT NULL)");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `drinks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `id_predefined_drink` INTEGER NOT NULL, `name` TEXT, `icon_name` TEXT, `color_code` TEXT, `max_volume` REAL NOT NULL, `hydration` REAL NOT NULL, `is_visible` INTEGER NOT NULL, `form_order` INTEGER NOT NULL, `calories_per_liter` REAL NOT NULL DEFAULT 0)");
    // id is already the primary key, yet g() lists this unique index as part of the expected
    // schema. Removing it here makes that check fail.
    ah.a_2.d(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_drinks_id` ON `drinks` (`id`)");
    // drink_entries keys on id_entry, while the view over it joins on drinks.id =
    // drink_entries.id_drink.
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `drink_entries` (`id_entry` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_drink` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_at_with_offset` INTEGER NOT NULL, `created_at_offset` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER, `minute` INTEGER, `volume` REAL NOT NULL, FOREIGN KEY(`id_drink`) REFERENCES `drinks`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    ah.a_2.d(db, "CREATE INDEX IF NOT EXISTS `index_drink_entries_id_drink` ON `drink_entries` (`id_drink`)");
    // Once foreign keys are on for the connection, deleting an entry also deletes its ingredients,
    // its link rows and its asset links through the cascades.
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS `ingredients` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_entry` INTEGER NOT NULL, `name` TEXT NOT NULL, `weight` REAL NOT NULL, `carbs` INTEGER NOT NULL, `fats` INTEGER NOT NULL, `proteins` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `health_score` INTEGER NOT NULL, FOREIGN KEY(`id_entry`) REFERENCES `entries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    ah.a_2.d(db, "CREATE INDEX IF NOT EXISTS `index_ingredients_id_entry` ON `ingredients` (`id_entry`)");
    // Unlike every table and index above, the views are created without IF NOT EXISTS, so a()
    // expects none of the four views to exist yet. b() drops them. The SQL text must match the
    // string checked in g() character for character, because the expected view there is built from
    // that exact text. The LEFT JOIN keeps every link row even when its target row is missing, and
    // fills the target's columns with null.
    ah.a_2.d(db, "CREATE VIEW `DbViewTagWithQuantity` AS SELECT * FROM entries_to_tags LEFT JOIN tags ON tags.id = entries_to_tags.id_tag");
    ah.a_2.d(db, "CREATE VIEW `DbViewEntryToTextScaleValue` AS SELECT * FROM entries_to_text_scale_values LEFT JOIN text_scale_values ON text_scale_values.id = entries_to_text_scale_values.id_text_scale_value");
    ah.a_2.d(db, "CREATE VIEW `DbViewAsset` AS SELECT * FROM entries_to_assets LEFT JOIN assets ON assets.id = entries_to_assets.id_asset");
    ah.a_2.d(db, "CREATE VIEW `DbViewDrinkEntryToDrink` AS SELECT * FROM drink_entries LEFT JOIN drinks ON drinks.id = drink_entries.id_drink");
    ah.a_2.d(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on the fixed key 42 lets a second run replace the row instead of failing
    // on the primary key. The hash here must equal the first hash given to the constructor.
    ah.a_2.d(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d0e98e5f52ee75fea27b22a72069a57')");
  }

  @Override
  public final void b(p7.a_2 db) {
    // IF EXISTS lets this run against a partly created schema. SQLite drops each index together
    // with its table, so no DROP INDEX is needed. room_master_table is not dropped here. With
    // foreign keys on, dropping a parent such as entries first deletes its rows, and that cascades
    // into the link tables before they are dropped themselves.
    ah.a_2.d(db, "DROP TABLE IF EXISTS `entries`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `tags`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `tag_groups`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `text_scales`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `text_scale_values`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `number_scales`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `text_fields`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `entries_to_tags`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `entries_to_text_scale_values`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `entries_to_number_scales`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `entries_to_text_fields`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `water_entries`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `weight_entries`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `goals`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `assets`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `entries_to_assets`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `goal_success_weeks`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `fasts`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `drinks`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `drink_entries`");
    ah.a_2.d(db, "DROP TABLE IF EXISTS `ingredients`");
    // SQLite allows dropping tables that a view still names, so the views can go last.
    ah.a_2.d(db, "DROP VIEW IF EXISTS `DbViewTagWithQuantity`");
    ah.a_2.d(db, "DROP VIEW IF EXISTS `DbViewEntryToTextScaleValue`");
    ah.a_2.d(db, "DROP VIEW IF EXISTS `DbViewAsset`");
    ah.a_2.d(db, "DROP VIEW IF EXISTS `DbViewDrinkEntryToDrink`");
  }

  @Override
  public final void c(p7.a_2 db) {
  }

  @Override
  public final void d(p7.a_2 db) {
    ah.a_2.d(db, "PRAGMA foreign_keys = ON");
    database.s(db);
  }

  @Override
  public final void e(p7.a_2 db) {
  }

  @Override
  public final void f(p7.a_2 db) {
    l7.a_2.f(db);
  }

  // Each table's last column is registered together with the creation of its foreign key set.
  @Override
  public final d0_2.a_2 g(p7.a_2 db) {
    // Builds the expected description of each table and view and compares it with what the
    // database holds, in the same order as a(). The first mismatch returns at once with false and
    // a message holding the entity name, the expected description and the found one, so later
    // tables are not checked. Each column map's capacity equals its table's column count: here 16
    // puts plus is_favorite make 17.
    final HashMap<String, k_2.a_2> _columnsEntries = new HashMap<String, k_2.a_2>(17);
    // Column arguments follow the SQL in a(). They are the name, the declared type, NOT NULL as a
    // flag, the position in the primary key (0 when the column is not part of it), and the default
    // as SQL text or null. id alone forms the primary key, so its position is 1.
    _columnsEntries.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsEntries.put("date_time", new k_2.a_2("date_time", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("date_time_offset", new k_2.a_2("date_time_offset", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("created_at", new k_2.a_2("created_at", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("created_at_with_offset", new k_2.a_2("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("created_at_offset", new k_2.a_2("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("year", new k_2.a_2("year", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("month", new k_2.a_2("month", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("day", new k_2.a_2("day", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("hour", new k_2.a_2("hour", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("minute", new k_2.a_2("minute", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("second", new k_2.a_2("second", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("is_daily_summary", new k_2.a_2("is_daily_summary", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("is_draft", new k_2.a_2("is_draft", "INTEGER", true, 0, null, 1));
    _columnsEntries.put("source", new k_2.a_2("source", "TEXT", false, 0, null, 1));
    _columnsEntries.put("portions", new k_2.a_2("portions", "REAL", true, 0, "1.0", 1));
    // The last argument equals the number of foreign keys added right after this call. It is 0
    // here, 1 for tags, and 2 for the link tables.
    final HashSet<k_2.c_2> _foreignKeysEntries = ColumnSets.putAndCreate(_columnsEntries, "is_favorite", new k_2.a_2("is_favorite", "INTEGER", true, 0, "0", 1), 0);
    final HashSet<k_2.d_2> _indicesEntries = new HashSet<k_2.d_2>(0);
    final k_2 _infoEntries = new k_2("entries", _columnsEntries, _foreignKeysEntries, _indicesEntries);
    final k_2 _existingEntries = k_2.a(db, "entries");
    if (! _infoEntries.equals(_existingEntries)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("entries(net.dordaren.data.db_entities.DbTableEntries).\n Expected:\n", _infoEntries, "\n Found:\n", _existingEntries), false);
    }
    final HashMap<String, k_2.a_2> _columnsTags = new HashMap<String, k_2.a_2>(9);
    _columnsTags.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsTags.put("id_tag_group", new k_2.a_2("id_tag_group", "INTEGER", true, 0, null, 1));
    _columnsTags.put("created_at", new k_2.a_2("created_at", "INTEGER", true, 0, null, 1));
    _columnsTags.put("created_at_with_offset", new k_2.a_2("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsTags.put("created_at_offset", new k_2.a_2("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsTags.put("name", new k_2.a_2("name", "TEXT", true, 0, null, 1));
    _columnsTags.put("id_icon", new k_2.a_2("id_icon", "INTEGER", true, 0, null, 1));
    _columnsTags.put("group_order", new k_2.a_2("group_order", "INTEGER", true, 0, null, 1));
    final HashSet<k_2.c_2> _foreignKeysTags = ColumnSets.putAndCreate(_columnsTags, "state", new k_2.a_2("state", "INTEGER", true, 0, null, 1), 1);
    // The actions are given delete first, then update, the reverse of the SQL's ON UPDATE NO
    // ACTION ON DELETE CASCADE. The two lists pair the child column id_tag_group with the parent
    // column id, position by position.
    _foreignKeysTags.add(new k_2.c_2("tag_groups", "CASCADE", "NO ACTION", Arrays.asList("id_tag_group"), Arrays.asList("id")));
    final HashSet<k_2.d_2> _indicesTags = new HashSet<k_2.d_2>(1);
    // The index arguments are the name, the unique flag, the columns, and one sort order per
    // column. The name must match the CREATE INDEX in a().
    _indicesTags.add(new k_2.d_2("index_tags_id_tag_group", false, Arrays.asList("id_tag_group"), Arrays.asList("ASC")));
    final k_2 _infoTags = new k_2("tags", _columnsTags, _foreignKeysTags, _indicesTags);
    final k_2 _existingTags = k_2.a(db, "tags");
    if (! _infoTags.equals(_existingTags)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("tags(net.dordaren.data.db_entities.DbTableTags).\n Expected:\n", _infoTags, "\n Found:\n", _existingTags), false);
    }
    final HashMap<String, k_2.a_2> _columnsTagGroups = new HashMap<String, k_2.a_2>(10);
    _columnsTagGroups.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsTagGroups.put("id_predefined", new k_2.a_2("id_predefined", "INTEGER", true, 0, null, 1));
    _columnsTagGroups.put("created_at", new k_2.a_2("created_at", "INTEGER", true, 0, null, 1));
    _columnsTagGroups.put("created_at_with_offset", new k_2.a_2("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsTagGroups.put("created_at_offset", new k_2.a_2("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsTagGroups.put("name", new k_2.a_2("name", "TEXT", true, 0, null, 1));
    _columnsTagGroups.put("id_color", new k_2.a_2("id_color", "INTEGER", true, 0, null, 1));
    _columnsTagGroups.put("form_order", new k_2.a_2("form_order", "INTEGER", true, 0, null, 1));
    _columnsTagGroups.put("type", new k_2.a_2("type", "INTEGER", true, 0, null, 1));
    final HashSet<k_2.c_2> _foreignKeysTagGroups = ColumnSets.putAndCreate(_columnsTagGroups, "form_group", new k_2.a_2("form_group", "INTEGER", true, 0, null, 1), 0);
    final HashSet<k_2.d_2> _indicesTagGroups = new HashSet<k_2.d_2>(0);
    final k_2 _infoTagGroups = new k_2("tag_groups", _columnsTagGroups, _foreignKeysTagGroups, _indicesTagGroups);
    final k_2 _existingTagGroups = k_2.a(db, "tag_groups");
    if (! _infoTagGroups.equals(_existingTagGroups)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("tag_groups(net.dordaren.data.db_entities.DbTableTagGroups).\n Expected:\n", _infoTagGroups, "\n Found:\n", _existingTagGroups), false);
    }
    final HashMap<String, k_2.a_2> _columnsTextScales = new HashMap<String, k_2.a_2>(10);
    _columnsTextScales.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsTextScales.put("id_predefined", new k_2.a_2("id_predefined", "INTEGER", true, 0, null, 1));
    _columnsTextScales.put("created_at", new k_2.a_2("created_at", "INTEGER", true, 0, null, 1));
    _columnsTextScales.put("created_at_with_offset", new k_2.a_2("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsTextScales.put("created_at_offset", new k_2.a_2("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsTextScales.put("name", new k_2.a_2("name", "TEXT", true, 0, null, 1));
    _columnsTextScales.put("id_color", new k_2.a_2("id_color", "INTEGER", true, 0, null, 1));
    _columnsTextScales.put("form_order", new k_2.a_2("form_order", "INTEGER", true, 0, null, 1));
    _columnsTextScales.put("state", new k_2.a_2("state", "INTEGER", true, 0, null, 1));
    final HashSet<k_2.c_2> _foreignKeysTextScales = ColumnSets.putAndCreate(_columnsTextScales, "form_group", new k_2.a_2("form_group", "INTEGER", true, 0, null, 1), 0);
    final HashSet<k_2.d_2> _indicesTextScales = new HashSet<k_2.d_2>(0);
    final k_2 _infoTextScales = new k_2("text_scales", _columnsTextScales, _foreignKeysTextScales, _indicesTextScales);
    final k_2 _existingTextScales = k_2.a(db, "text_scales");
    if (! _infoTextScales.equals(_existingTextScales)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("text_scales(net.dordaren.data.db_entities.DbTableTextScales).\n Expected:\n", _infoTextScales, "\n Found:\n", _existingTextScales), false);
    }
    final HashMap<String, k_2.a_2> _columnsTextScaleValues = new HashMap<String, k_2.a_2>(7);
    _columnsTextScaleValues.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsTextScaleValues.put("id_text_scale", new k_2.a_2("id_text_scale", "INTEGER", true, 0, null, 1));
    _columnsTextScaleValues.put("created_at", new k_2.a_2("created_at", "INTEGER", true, 0, null, 1));
    _columnsTextScaleValues.put("created_at_with_offset", new k_2.a_2("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsTextScaleValues.put("created_at_offset", new k_2.a_2("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsTextScaleValues.put("name", new k_2.a_2("name", "TEXT", true, 0, null, 1));
    final HashSet<k_2.c_2> _foreignKeysTextScaleValues = ColumnSets.putAndCreate(_columnsTextScaleValues, "value_order", new k_2.a_2("value_order", "INTEGER", true, 0, null, 1), 1);
    _foreignKeysTextScaleValues.add(new k_2.c_2("text_scales", "CASCADE", "NO ACTION", Arrays.asList("id_text_scale"), Arrays.asList("id")));
    final HashSet<k_2.d_2> _indicesTextScaleValues = new HashSet<k_2.d_2>(1);
    _indicesTextScaleValues.add(new k_2.d_2("index_text_scale_values_id_text_scale", false, Arrays.asList("id_text_scale"), Arrays.asList("ASC")));
    final k_2 _infoTextScaleValues = new k_2("text_scale_values", _columnsTextScaleValues, _foreignKeysTextScaleValues, _indicesTextScaleValues);
    final k_2 _existingTextScaleValues = k_2.a(db, "text_scale_values");
    if (! _infoTextScaleValues.equals(_existingTextScaleValues)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("text_scale_values(net.dordaren.data.db_entities.DbTableTextScaleValues).\n Expected:\n", _infoTextScaleValues, "\n Found:\n", _existingTextScaleValues), false);
    }
    final HashMap<String, k_2.a_2> _columnsNumberScales = new HashMap<String, k_2.a_2>(14);
    _columnsNumberScales.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsNumberScales.put("id_predefined", new k_2.a_2("id_predefined", "INTEGER", true, 0, null, 1));
    _columnsNumberScales.put("created_at", new k_2.a_2("created_at", "INTEGER", true, 0, null, 1));
    _columnsNumberScales.put("created_at_with_offset", new k_2.a_2("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsNumberScales.put("created_at_offset", new k_2.a_2("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsNumberScales.put("name", new k_2.a_2("name", "TEXT", true, 0, null, 1));
    _columnsNumberScales.put("id_color", new k_2.a_2("id_color", "INTEGER", true, 0, null, 1));
    _columnsNumberScales.put("form_order", new k_2.a_2("form_order", "INTEGER", true, 0, null, 1));
    _columnsNumberScales.put("state", new k_2.a_2("state", "INTEGER", true, 0, null, 1));
    _columnsNumberScales.put("minimum", new k_2.a_2("minimum", "REAL", true, 0, null, 1));
    _columnsNumberScales.put("maximum", new k_2.a_2("maximum", "REAL", true, 0, null, 1));
    _columnsNumberScales.put("step", new k_2.a_2("step", "REAL", true, 0, null, 1));
    _columnsNumberScales.put("unit", new k_2.a_2("unit", "TEXT", false, 0, null, 1));
    final HashSet<k_2.c_2> _foreignKeysNumberScales = ColumnSets.putAndCreate(_columnsNumberScales, "form_group", new k_2.a_2("form_group", "INTEGER", true, 0, null, 1), 0);
    final HashSet<k_2.d_2> _indicesNumberScales = new HashSet<k_2.d_2>(0);
    final k_2 _infoNumberScales = new k_2("number_scales", _columnsNumberScales, _foreignKeysNumberScales, _indicesNumberScales);
    final k_2 _existingNumberScales = k_2.a(db, "number_scales");
    if (! _infoNumberScales.equals(_existingNumberScales)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("number_scales(net.dordaren.data.db_entities.DbTableNumberScales).\n Expected:\n", _infoNumberScales, "\n Found:\n", _existingNumberScales), false);
    }
    final HashMap<String, k_2.a_2> _columnsTextFields = new HashMap<String, k_2.a_2>(10);
    _columnsTextFields.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsTextFields.put("id_predefined", new k_2.a_2("id_predefined", "INTEGER", true, 0, null, 1));
    _columnsTextFields.put("created_at", new k_2.a_2("created_at", "INTEGER", true, 0, null, 1));
    _columnsTextFields.put("created_at_with_offset", new k_2.a_2("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsTextFields.put("created_at_offset", new k_2.a_2("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsTextFields.put("name", new k_2.a_2("name", "TEXT", true, 0, null, 1));
    _columnsTextFields.put("id_color", new k_2.a_2("id_color", "INTEGER", true, 0, null, 1));
    _columnsTextFields.put("form_order", new k_2.a_2("form_order", "INTEGER", true, 0, null, 1));
    _columnsTextFields.put("state", new k_2.a_2("state", "INTEGER", true, 0, null, 1));
    final HashSet<k_2.c_2> _foreignKeysTextFields = ColumnSets.putAndCreate(_columnsTextFields, "form_group", new k_2.a_2("form_group", "INTEGER", true, 0, null, 1), 0);
    final HashSet<k_2.d_2> _indicesTextFields = new HashSet<k_2.d_2>(0);
    final k_2 _infoTextFields = new k_2("text_fields", _columnsTextFields, _foreignKeysTextFields, _indicesTextFields);
    final k_2 _existingTextFields = k_2.a(db, "text_fields");
    if (! _infoTextFields.equals(_existingTextFields)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("text_fields(net.dordaren.data.db_entities.DbTableTextFields).\n Expected:\n", _infoTextFields, "\n Found:\n", _existingTextFields), false);
    }
    // Key positions 1 and 2 follow PRIMARY KEY(`id_entry`, `id_tag`). Swapping them here or in a()
    // makes the check fail. The capacity of 3 covers two puts plus quantity.
    final HashMap<String, k_2.a_2> _columnsEntriesToTags = new HashMap<String, k_2.a_2>(3);
    _columnsEntriesToTags.put("id_entry", new k_2.a_2("id_entry", "INTEGER", true, 1, null, 1));
    _columnsEntriesToTags.put("id_tag", new k_2.a_2("id_tag", "INTEGER", true, 2, null, 1));
    final HashSet<k_2.c_2> _foreignKeysEntriesToTags = ColumnSets.putAndCreate(_columnsEntriesToTags, "quantity", new k_2.a_2("quantity", "INTEGER", true, 0, null, 1), 2);
    _foreignKeysEntriesToTags.add(new k_2.c_2("entries", "CASCADE", "NO ACTION", Arrays.asList("id_entry"), Arrays.asList("id")));
    _foreignKeysEntriesToTags.add(new k_2.c_2("tags", "CASCADE", "NO ACTION", Arrays.asList("id_tag"), Arrays.asList("id")));
    final HashSet<k_2.d_2> _indicesEntriesToTags = new HashSet<k_2.d_2>(1);
    _indicesEntriesToTags.add(new k_2.d_2("index_entries_to_tags_id_tag", false, Arrays.asList("id_tag"), Arrays.asList("ASC")));
    final k_2 _infoEntriesToTags = new k_2("entries_to_tags", _columnsEntriesToTags, _foreignKeysEntriesToTags, _indicesEntriesToTags);
    final k_2 _existingEntriesToTags = k_2.a(db, "entries_to_tags");
    if (! _infoEntriesToTags.equals(_existingEntriesToTags)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("entries_to_tags(net.dordaren.data.db_entities.DbTableEntriesToTags).\n Expected:\n", _infoEntriesToTags, "\n Found:\n", _existingEntriesToTags), false);
    }
    // This table has only two columns, so the second key column goes straight into putAndCreate. A
    // capacity of 2 covers both.
    final HashMap<String, k_2.a_2> _columnsEntriesToTextScaleValues = new HashMap<String, k_2.a_2>(2);
    _columnsEntriesToTextScaleValues.put("id_entry", new k_2.a_2("id_entry", "INTEGER", true, 1, null, 1));
    final HashSet<k_2.c_2> _foreignKeysEntriesToTextScaleValues = ColumnSets.putAndCreate(_columnsEntriesToTextScaleValues, "id_text_scale_value", new k_2.a_2("id_text_scale_value", "INTEGER", true, 2, null, 1), 2);
    _foreignKeysEntriesToTextScaleValues.add(new k_2.c_2("entries", "CASCADE", "NO ACTION", Arrays.asList("id_entry"), Arrays.asList("id")));
    _foreignKeysEntriesToTextScaleValues.add(new k_2.c_2("text_scale_values", "CASCADE", "NO ACTION", Arrays.asList("id_text_scale_value"), Arrays.asList("id")));
    final HashSet<k_2.d_2> _indicesEntriesToTextScaleValues = new HashSet<k_2.d_2>(1);
    _indicesEntriesToTextScaleValues.add(new k_2.d_2("index_entries_to_text_scale_values_id_text_scale_value", false, Arrays.asList("id_text_scale_value"), Arrays.asList("ASC")));
    final k_2 _infoEntriesToTextScaleValues = new k_2("entries_to_text_scale_values", _columnsEntriesToTextScaleValues, _foreignKeysEntriesToTextScaleValues, _indicesEntriesToTextScaleValues);
    final k_2 _existingEntriesToTextScaleValues = k_2.a(db, "entries_to_text_scale_values");
    if (! _infoEntriesToTextScaleValues.equals(_existingEntriesToTextScaleValues)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("entries_to_text_scale_values(net.dordaren.data.db_entities.DbTableEntriesToTextScaleValues).\n Expected:\n", _infoEntriesToTextScaleValues, "\n Found:\n", _existingEntriesToTextScaleValues), false);
    }
    final HashMap<String, k_2.a_2> _columnsEntriesToNumberScales = new HashMap<String, k_2.a_2>(3);
    _columnsEntriesToNumberScales.put("id_entry", new k_2.a_2("id_entry", "INTEGER", true, 1, null, 1));
    _columnsEntriesToNumberScales.put("id_number_scale", new k_2.a_2("id_number_scale", "INTEGER", true, 2, null, 1));
    final HashSet<k_2.c_2> _foreignKeysEntriesToNumberScales = ColumnSets.putAndCreate(_columnsEntriesToNumberScales, "value", new k_2.a_2("value", "REAL", true, 0, null, 1), 2);
    _foreignKeysEntriesToNumberScales.add(new k_2.c_2("entries", "CASCADE", "NO ACTION", Arrays.asList("id_entry"), Arrays.asList("id")));
    _foreignKeysEntriesToNumberScales.add(new k_2.c_2("number_scales", "CASCADE", "NO ACTION", Arrays.asList("id_number_scale"), Arrays.asList("id")));
    final HashSet<k_2.d_2> _indicesEntriesToNumberScales = new HashSet<k_2.d_2>(1);
    _indicesEntriesToNumberScales.add(new k_2.d_2("index_entries_to_number_scales_id_number_scale", false, Arrays.asList("id_number_scale"), Arrays.asList("ASC")));
    final k_2 _infoEntriesToNumberScales = new k_2("entries_to_number_scales", _columnsEntriesToNumberScales, _foreignKeysEntriesToNumberScales, _indicesEntriesToNumberScales);
    final k_2 _existingEntriesToNumberScales = k_2.a(db, "entries_to_number_scales");
    if (! _infoEntriesToNumberScales.equals(_existingEntriesToNumberScales)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("entries_to_number_scales(net.dordaren.data.db_entities.DbTableEntriesToNumberScales).\n Expected:\n", _infoEntriesToNumberScales, "\n Found:\n", _existingEntriesToNumberScales), false);
    }
    final HashMap<String, k_2.a_2> _columnsEntriesToTextFields = new HashMap<String, k_2.a_2>(3);
    _columnsEntriesToTextFields.put("id_entry", new k_2.a_2("id_entry", "INTEGER", true, 1, null, 1));
    _columnsEntriesToTextFields.put("id_text_field", new k_2.a_2("id_text_field", "INTEGER", true, 2, null, 1));
    final HashSet<k_2.c_2> _foreignKeysEntriesToTextFields = ColumnSets.putAndCreate(_columnsEntriesToTextFields, "text", new k_2.a_2("text", "TEXT", false, 0, null, 1), 2);
    _foreignKeysEntriesToTextFields.add(new k_2.c_2("entries", "CASCADE", "NO ACTION", Arrays.asList("id_entry"), Arrays.asList("id")));
    _foreignKeysEntriesToTextFields.add(new k_2.c_2("text_fields", "CASCADE", "NO ACTION", Arrays.asList("id_text_field"), Arrays.asList("id")));
    final HashSet<k_2.d_2> _indicesEntriesToTextFields = new HashSet<k_2.d_2>(1);
    _indicesEntriesToTextFields.add(new k_2.d_2("index_entries_to_text_fields_id_text_field", false, Arrays.asList("id_text_field"), Arrays.asList("ASC")));
    final k_2 _infoEntriesToTextFields = new k_2("entries_to_text_fields", _columnsEntriesToTextFields, _foreignKeysEntriesToTextFields, _indicesEntriesToTextFields);
    final k_2 _existingEntriesToTextFields = k_2.a(db, "entries_to_text_fields");
    if (! _infoEntriesToTextFields.equals(_existingEntriesToTextFields)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("entries_to_text_fields(net.dordaren.data.db_entities.DbTableEntriesToTextFields).\n Expected:\n", _infoEntriesToTextFields, "\n Found:\n", _existingEntriesToTextFields), false);
    }
    final HashMap<String, k_2.a_2> _columnsWaterEntries = new HashMap<String, k_2.a_2>(8);
    _columnsWaterEntries.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsWaterEntries.put("created_at", new k_2.a_2("created_at", "INTEGER", true, 0, null, 1));
    _columnsWaterEntries.put("created_at_with_offset", new k_2.a_2("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsWaterEntries.put("created_at_offset", new k_2.a_2("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsWaterEntries.put("year", new k_2.a_2("year", "INTEGER", true, 0, null, 1));
    _columnsWaterEntries.put("month", new k_2.a_2("month", "INTEGER", true, 0, null, 1));
    _columnsWaterEntries.put("day", new k_2.a_2("day", "INTEGER", true, 0, null, 1));
    final HashSet<k_2.c_2> _foreignKeysWaterEntries = ColumnSets.putAndCreate(_columnsWaterEntries, "volume", new k_2.a_2("volume", "REAL", true, 0, null, 1), 0);
    final HashSet<k_2.d_2> _indicesWaterEntries = new HashSet<k_2.d_2>(0);
    final k_2 _infoWaterEntries = new k_2("water_entries", _columnsWaterEntries, _foreignKeysWaterEntries, _indicesWaterEntries);
    final k_2 _existingWaterEntries = k_2.a(db, "water_entries");
    if (! _infoWaterEntries.equals(_existingWaterEntries)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("water_entries(net.dordaren.data.db_entities.DbTableWaterEntries).\n Expected:\n", _infoWaterEntries, "\n Found:\n", _existingWaterEntries), false);
    }
    final HashMap<String, k_2.a_2> _columnsWeightEntries = new HashMap<String, k_2.a_2>(8);
    _columnsWeightEntries.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsWeightEntries.put("created_at", new k_2.a_2("created_at", "INTEGER", true, 0, null, 1));
    _columnsWeightEntries.put("created_at_with_offset", new k_2.a_2("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsWeightEntries.put("created_at_offset", new k_2.a_2("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsWeightEntries.put("year", new k_2.a_2("year", "INTEGER", true, 0, null, 1));
    _columnsWeightEntries.put("month", new k_2.a_2("month", "INTEGER", true, 0, null, 1));
    _columnsWeightEntries.put("day", new k_2.a_2("day", "INTEGER", true, 0, null, 1));
    final HashSet<k_2.c_2> _foreignKeysWeightEntries = ColumnSets.putAndCreate(_columnsWeightEntries, "weight", new k_2.a_2("weight", "REAL", true, 0, null, 1), 0);
    final HashSet<k_2.d_2> _indicesWeightEntries = new HashSet<k_2.d_2>(0);
    final k_2 _infoWeightEntries = new k_2("weight_entries", _columnsWeightEntries, _foreignKeysWeightEntries, _indicesWeightEntries);
    final k_2 _existingWeightEntries = k_2.a(db, "weight_entries");
    if (! _infoWeightEntries.equals(_existingWeightEntries)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("weight_entries(net.dordaren.data.db_entities.DbTableWeightEntries).\n Expected:\n", _infoWeightEntries, "\n Found:\n", _existingWeightEntries), false);
    }
    final HashMap<String, k_2.a_2> _columnsGoals = new HashMap<String, k_2.a_2>(16);
    _columnsGoals.put("id_goal", new k_2.a_2("id_goal", "INTEGER", true, 1, null, 1));
    _columnsGoals.put("objective", new k_2.a_2("objective", "TEXT", true, 0, null, 1));
    _columnsGoals.put("start_value", new k_2.a_2("start_value", "REAL", true, 0, null, 1));
    _columnsGoals.put("target_value", new k_2.a_2("target_value", "REAL", true, 0, null, 1));
    _columnsGoals.put("end_value", new k_2.a_2("end_value", "REAL", true, 0, null, 1));
    _columnsGoals.put("state", new k_2.a_2("state", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("created_at", new k_2.a_2("created_at", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("created_at_with_offset", new k_2.a_2("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("created_at_offset", new k_2.a_2("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("start_year", new k_2.a_2("start_year", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("start_month", new k_2.a_2("start_month", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("start_day", new k_2.a_2("start_day", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("end_year", new k_2.a_2("end_year", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("end_month", new k_2.a_2("end_month", "INTEGER", true, 0, null, 1));
    _columnsGoals.put("end_day", new k_2.a_2("end_day", "INTEGER", true, 0, null, 1));
    final HashSet<k_2.c_2> _foreignKeysGoals = ColumnSets.putAndCreate(_columnsGoals, "configuration", new k_2.a_2("configuration", "TEXT", false, 0, null, 1), 0);
    final HashSet<k_2.d_2> _indicesGoals = new HashSet<k_2.d_2>(0);
    final k_2 _infoGoals = new k_2("goals", _columnsGoals, _foreignKeysGoals, _indicesGoals);
    final k_2 _existingGoals = k_2.a(db, "goals");
    if (! _infoGoals.equals(_existingGoals)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("goals(net.dordaren.data.db_entities.DbTableGoals).\n Expected:\n", _infoGoals, "\n Found:\n", _existingGoals), false);
    }
    final HashMap<String, k_2.a_2> _columnsAssets = new HashMap<String, k_2.a_2>(9);
    _columnsAssets.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsAssets.put("checksum", new k_2.a_2("checksum", "TEXT", true, 0, null, 1));
    _columnsAssets.put("type", new k_2.a_2("type", "INTEGER", true, 0, null, 1));
    _columnsAssets.put("created_at", new k_2.a_2("created_at", "INTEGER", true, 0, null, 1));
    _columnsAssets.put("created_at_with_offset", new k_2.a_2("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsAssets.put("created_at_offset", new k_2.a_2("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsAssets.put("cloud_state", new k_2.a_2("cloud_state", "INTEGER", true, 0, null, 1));
    _columnsAssets.put("device_state", new k_2.a_2("device_state", "INTEGER", true, 0, null, 1));
    final HashSet<k_2.c_2> _foreignKeysAssets = ColumnSets.putAndCreate(_columnsAssets, "metadata_android", new k_2.a_2("metadata_android", "TEXT", true, 0, null, 1), 0);
    final HashSet<k_2.d_2> _indicesAssets = new HashSet<k_2.d_2>(0);
    final k_2 _infoAssets = new k_2("assets", _columnsAssets, _foreignKeysAssets, _indicesAssets);
    final k_2 _existingAssets = k_2.a(db, "assets");
    if (! _infoAssets.equals(_existingAssets)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("assets(net.dordaren.data.db_entities.DbTableAssets).\n Expected:\n", _infoAssets, "\n Found:\n", _existingAssets), false);
    }
    final HashMap<String, k_2.a_2> _columnsEntriesToAssets = new HashMap<String, k_2.a_2>(2);
    _columnsEntriesToAssets.put("id_entry", new k_2.a_2("id_entry", "INTEGER", true, 1, null, 1));
    final HashSet<k_2.c_2> _foreignKeysEntriesToAssets = ColumnSets.putAndCreate(_columnsEntriesToAssets, "id_asset", new k_2.a_2("id_asset", "INTEGER", true, 2, null, 1), 2);
    _foreignKeysEntriesToAssets.add(new k_2.c_2("entries", "CASCADE", "NO ACTION", Arrays.asList("id_entry"), Arrays.asList("id")));
    _foreignKeysEntriesToAssets.add(new k_2.c_2("assets", "CASCADE", "NO ACTION", Arrays.asList("id_asset"), Arrays.asList("id")));
    final HashSet<k_2.d_2> _indicesEntriesToAssets = new HashSet<k_2.d_2>(2);
    _indicesEntriesToAssets.add(new k_2.d_2("index_entries_to_assets_id_entry", false, Arrays.asList("id_entry"), Arrays.asList("ASC")));
    _indicesEntriesToAssets.add(new k_2.d_2("index_entries_to_assets_id_asset", false, Arrays.asList("id_asset"), Arrays.asList("ASC")));
    final k_2 _infoEntriesToAssets = new k_2("entries_to_assets", _columnsEntriesToAssets, _foreignKeysEntriesToAssets, _indicesEntriesToAssets);
    final k_2 _existingEntriesToAssets = k_2.a(db, "entries_to_assets");
    if (! _infoEntriesToAssets.equals(_existingEntriesToAssets)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("entries_to_assets(net.dordaren.data.db_entities.DbTableEntriesToAssets).\n Expected:\n", _infoEntriesToAssets, "\n Found:\n", _existingEntriesToAssets), false);
    }
    final HashMap<String, k_2.a_2> _columnsGoalSuccessWeeks = new HashMap<String, k_2.a_2>(6);
    // Positions 1, 2 and 3 follow PRIMARY KEY(`year`, `week`, `goalId`). goalId is the only TEXT
    // key column in the schema.
    _columnsGoalSuccessWeeks.put("year", new k_2.a_2("year", "INTEGER", true, 1, null, 1));
    _columnsGoalSuccessWeeks.put("week", new k_2.a_2("week", "INTEGER", true, 2, null, 1));
    _columnsGoalSuccessWeeks.put("goalId", new k_2.a_2("goalId", "TEXT", true, 3, null, 1));
    _columnsGoalSuccessWeeks.put("achieved_year", new k_2.a_2("achieved_year", "INTEGER", true, 0, null, 1));
    _columnsGoalSuccessWeeks.put("achieved_month", new k_2.a_2("achieved_month", "INTEGER", true, 0, null, 1));
    final HashSet<k_2.c_2> _foreignKeysGoalSuccessWeeks = ColumnSets.putAndCreate(_columnsGoalSuccessWeeks, "achieved_day", new k_2.a_2("achieved_day", "INTEGER", true, 0, null, 1), 0);
    final HashSet<k_2.d_2> _indicesGoalSuccessWeeks = new HashSet<k_2.d_2>(0);
    final k_2 _infoGoalSuccessWeeks = new k_2("goal_success_weeks", _columnsGoalSuccessWeeks, _foreignKeysGoalSuccessWeeks, _indicesGoalSuccessWeeks);
    final k_2 _existingGoalSuccessWeeks = k_2.a(db, "goal_success_weeks");
    if (! _infoGoalSuccessWeeks.equals(_existingGoalSuccessWeeks)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("goal_success_weeks(net.dordaren.data.db_entities.DbTableGoalSuccessWeeks).\n Expected:\n", _infoGoalSuccessWeeks, "\n Found:\n", _existingGoalSuccessWeeks), false);
    }
    final HashMap<String, k_2.a_2> _columnsFasts = new HashMap<String, k_2.a_2>(17);
    _columnsFasts.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsFasts.put("goal", new k_2.a_2("goal", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("created_at", new k_2.a_2("created_at", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("created_at_with_offset", new k_2.a_2("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("created_at_offset", new k_2.a_2("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("start_year", new k_2.a_2("start_year", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("start_month", new k_2.a_2("start_month", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("start_day", new k_2.a_2("start_day", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("start_hour", new k_2.a_2("start_hour", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("start_minute", new k_2.a_2("start_minute", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("start_second", new k_2.a_2("start_second", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("end_year", new k_2.a_2("end_year", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("end_month", new k_2.a_2("end_month", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("end_day", new k_2.a_2("end_day", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("end_hour", new k_2.a_2("end_hour", "INTEGER", true, 0, null, 1));
    _columnsFasts.put("end_minute", new k_2.a_2("end_minute", "INTEGER", true, 0, null, 1));
    final HashSet<k_2.c_2> _foreignKeysFasts = ColumnSets.putAndCreate(_columnsFasts, "end_second", new k_2.a_2("end_second", "INTEGER", true, 0, null, 1), 0);
    final HashSet<k_2.d_2> _indicesFasts = new HashSet<k_2.d_2>(0);
    final k_2 _infoFasts = new k_2("fasts", _columnsFasts, _foreignKeysFasts, _indicesFasts);
    final k_2 _existingFasts = k_2.a(db, "fasts");
    if (! _infoFasts.equals(_existingFasts)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("fasts(net.dordaren.data.db_entities.DbTableFast).\n Expected:\n", _infoFasts, "\n Found:\n", _existingFasts), false);
    }
    final HashMap<String, k_2.a_2> _columnsDrinks = new HashMap<String, k_2.a_2>(13);
    _columnsDrinks.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsDrinks.put("created_at", new k_2.a_2("created_at", "INTEGER", true, 0, null, 1));
    _columnsDrinks.put("created_at_with_offset", new k_2.a_2("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsDrinks.put("created_at_offset", new k_2.a_2("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsDrinks.put("id_predefined_drink", new k_2.a_2("id_predefined_drink", "INTEGER", true, 0, null, 1));
    _columnsDrinks.put("name", new k_2.a_2("name", "TEXT", false, 0, null, 1));
    _columnsDrinks.put("icon_name", new k_2.a_2("icon_name", "TEXT", false, 0, null, 1));
    _columnsDrinks.put("color_code", new k_2.a_2("color_code", "TEXT", false, 0, null, 1));
    _columnsDrinks.put("max_volume", new k_2.a_2("max_volume", "REAL", true, 0, null, 1));
    _columnsDrinks.put("hydration", new k_2.a_2("hydration", "REAL", true, 0, null, 1));
    _columnsDrinks.put("is_visible", new k_2.a_2("is_visible", "INTEGER", true, 0, null, 1));
    _columnsDrinks.put("form_order", new k_2.a_2("form_order", "INTEGER", true, 0, null, 1));
    // The default "0" matches DEFAULT 0 for calories_per_liter in a(). A column added later with a
    // default needs the same text in both places.
    final HashSet<k_2.c_2> _foreignKeysDrinks = ColumnSets.putAndCreate(_columnsDrinks, "calories_per_liter", new k_2.a_2("calories_per_liter", "REAL", true, 0, "0", 1), 0);
    final HashSet<k_2.d_2> _indicesDrinks = new HashSet<k_2.d_2>(1);
    // true marks this index as unique, matching CREATE UNIQUE INDEX in a().
    _indicesDrinks.add(new k_2.d_2("index_drinks_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
    final k_2 _infoDrinks = new k_2("drinks", _columnsDrinks, _foreignKeysDrinks, _indicesDrinks);
    final k_2 _existingDrinks = k_2.a(db, "drinks");
    if (! _infoDrinks.equals(_existingDrinks)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("drinks(net.dordaren.data.db_entities.DbTableDrinks).\n Expected:\n", _infoDrinks, "\n Found:\n", _existingDrinks), false);
    }
    final HashMap<String, k_2.a_2> _columnsDrinkEntries = new HashMap<String, k_2.a_2>(11);
    _columnsDrinkEntries.put("id_entry", new k_2.a_2("id_entry", "INTEGER", true, 1, null, 1));
    _columnsDrinkEntries.put("id_drink", new k_2.a_2("id_drink", "INTEGER", true, 0, null, 1));
    _columnsDrinkEntries.put("created_at", new k_2.a_2("created_at", "INTEGER", true, 0, null, 1));
    _columnsDrinkEntries.put("created_at_with_offset", new k_2.a_2("created_at_with_offset", "INTEGER", true, 0, null, 1));
    _columnsDrinkEntries.put("created_at_offset", new k_2.a_2("created_at_offset", "INTEGER", true, 0, null, 1));
    _columnsDrinkEntries.put("year", new k_2.a_2("year", "INTEGER", true, 0, null, 1));
    _columnsDrinkEntries.put("month", new k_2.a_2("month", "INTEGER", true, 0, null, 1));
    _columnsDrinkEntries.put("day", new k_2.a_2("day", "INTEGER", true, 0, null, 1));
    // false lets hour and minute hold null, matching their lack of NOT NULL in a(). They are the
    // only nullable time columns in the schema.
    _columnsDrinkEntries.put("hour", new k_2.a_2("hour", "INTEGER", false, 0, null, 1));
    _columnsDrinkEntries.put("minute", new k_2.a_2("minute", "INTEGER", false, 0, null, 1));
    final HashSet<k_2.c_2> _foreignKeysDrinkEntries = ColumnSets.putAndCreate(_columnsDrinkEntries, "volume", new k_2.a_2("volume", "REAL", true, 0, null, 1), 1);
    _foreignKeysDrinkEntries.add(new k_2.c_2("drinks", "CASCADE", "NO ACTION", Arrays.asList("id_drink"), Arrays.asList("id")));
    final HashSet<k_2.d_2> _indicesDrinkEntries = new HashSet<k_2.d_2>(1);
    _indicesDrinkEntries.add(new k_2.d_2("index_drink_entries_id_drink", false, Arrays.asList("id_drink"), Arrays.asList("ASC")));
    final k_2 _infoDrinkEntries = new k_2("drink_entries", _columnsDrinkEntries, _foreignKeysDrinkEntries, _indicesDrinkEntries);
    final k_2 _existingDrinkEntries = k_2.a(db, "drink_entries");
    if (! _infoDrinkEntries.equals(_existingDrinkEntries)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("drink_entries(net.dordaren.data.db_entities.DbTableDrinkEntries).\n Expected:\n", _infoDrinkEntries, "\n Found:\n", _existingDrinkEntries), false);
    }
    final HashMap<String, k_2.a_2> _columnsIngredients = new HashMap<String, k_2.a_2>(9);
    _columnsIngredients.put("id", new k_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsIngredients.put("id_entry", new k_2.a_2("id_entry", "INTEGER", true, 0, null, 1));
    _columnsIngredients.put("name", new k_2.a_2("name", "TEXT", true, 0, null, 1));
    _columnsIngredients.put("weight", new k_2.a_2("weight", "REAL", true, 0, null, 1));
    _columnsIngredients.put("carbs", new k_2.a_2("carbs", "INTEGER", true, 0, null, 1));
    _columnsIngredients.put("fats", new k_2.a_2("fats", "INTEGER", true, 0, null, 1));
    _columnsIngredients.put("proteins", new k_2.a_2("proteins", "INTEGER", true, 0, null, 1));
    _columnsIngredients.put("calories", new k_2.a_2("calories", "INTEGER", true, 0, null, 1));
    final HashSet<k_2.c_2> _foreignKeysIngredients = ColumnSets.putAndCreate(_columnsIngredients, "health_score", new k_2.a_2("health_score", "INTEGER", true, 0, null, 1), 1);
    _foreignKeysIngredients.add(new k_2.c_2("entries", "CASCADE", "NO ACTION", Arrays.asList("id_entry"), Arrays.asList("id")));
    final HashSet<k_2.d_2> _indicesIngredients = new HashSet<k_2.d_2>(1);
    _indicesIngredients.add(new k_2.d_2("index_ingredients_id_entry", false, Arrays.asList("id_entry"), Arrays.asList("ASC")));
    final k_2 _infoIngredients = new k_2("ingredients", _columnsIngredients, _foreignKeysIngredients, _indicesIngredients);
    final k_2 _existingIngredients = k_2.a(db, "ingredients");
    if (! _infoIngredients.equals(_existingIngredients)) {
      return new d0_2.a_2(LimitFastFoodItem.buildLabel("ingredients(net.dordaren.data.db_entities.DbTableIngredients).\n Expected:\n", _infoIngredients, "\n Found:\n", _existingIngredients), false);
    }
    // A view is described only by its name and full SQL text. This string must stay identical to
    // the CREATE VIEW in a(), including spacing and backticks, or the check below fails.
    final o_2 _infoDbViewTagWithQuantity = new o_2("DbViewTagWithQuantity", "CREATE VIEW `DbViewTagWithQuantity` AS SELECT * FROM entries_to_tags LEFT JOIN tags ON tags.id = entries_to_tags.id_tag");
    final o_2 _existingDbViewTagWithQuantity = o_2.a(db, "DbViewTagWithQuantity");
    if (! _infoDbViewTagWithQuantity.equals(_existingDbViewTagWithQuantity)) {
      return new d0_2.a_2("DbViewTagWithQuantity(net.dordaren.data.db_entities.DbViewTagWithQuantity).\n Expected:\n" + _infoDbViewTagWithQuantity + "\n Found:\n" + _existingDbViewTagWithQuantity, false);
    }
    final o_2 _infoDbViewEntryToTextScaleValue = new o_2("DbViewEntryToTextScaleValue", "CREATE VIEW `DbViewEntryToTextScaleValue` AS SELECT * FROM entries_to_text_scale_values LEFT JOIN text_scale_values ON text_scale_values.id = entries_to_text_scale_values.id_text_scale_value");
    final o_2 _existingDbViewEntryToTextScaleValue = o_2.a(db, "DbViewEntryToTextScaleValue");
    if (! _infoDbViewEntryToTextScaleValue.equals(_existingDbViewEntryToTextScaleValue)) {
      return new d0_2.a_2("DbViewEntryToTextScaleValue(net.dordaren.data.db_entities.DbViewEntryToTextScaleValue).\n Expected:\n" + _infoDbViewEntryToTextScaleValue + "\n Found:\n" + _existingDbViewEntryToTextScaleValue, false);
    }
    final o_2 _infoDbViewAsset = new o_2("DbViewAsset", "CREATE VIEW `DbViewAsset` AS SELECT * FROM entries_to_assets LEFT JOIN assets ON assets.id = entries_to_assets.id_asset");
    final o_2 _existingDbViewAsset = o_2.a(db, "DbViewAsset");
    if (! _infoDbViewAsset.equals(_existingDbViewAsset)) {
      return new d0_2.a_2("DbViewAsset(net.dordaren.data.db_entities.DbViewAsset).\n Expected:\n" + _infoDbViewAsset + "\n Found:\n" + _existingDbViewAsset, false);
    }
    final o_2 _infoDbViewDrinkEntryToDrink = new o_2("DbViewDrinkEntryToDrink", "CREATE VIEW `DbViewDrinkEntryToDrink` AS SELECT * FROM drink_entries LEFT JOIN drinks ON drinks.id = drink_entries.id_drink");
    final o_2 _existingDbViewDrinkEntryToDrink = o_2.a(db, "DbViewDrinkEntryToDrink");
    if (! _infoDbViewDrinkEntryToDrink.equals(_existingDbViewDrinkEntryToDrink)) {
      return new d0_2.a_2("DbViewDrinkEntryToDrink(net.dordaren.data.db_entities.DbViewDrinkEntryToDrink).\n Expected:\n" + _infoDbViewDrinkEntryToDrink + "\n Found:\n" + _existingDbViewDrinkEntryToDrink, false);
    }
    // This line is reached only when every table and view above matched. The message is null and
    // the flag is true.
    return new d0_2.a_2(null, true);
  }
}
