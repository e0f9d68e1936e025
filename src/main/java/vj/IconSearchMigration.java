/*
 * Tells the Room runtime how to build, tear down, migrate around and verify an SQLite schema at
 * version 6. The schema has one `icon_tags` table, holding an icon name and thirteen nullable
 * per-language tag columns, plus thirteen FTS4 tables that index those columns. Room calls
 * createAllTables for a new database, onValidateSchema to compare the live schema with the
 * expected one, onPreMigrate and onPostMigrate around migrations, and onOpen when a connection
 * opens. The FTS tables keep no text of their own: they read it from `icon_tags` and are refreshed
 * by the sync triggers. The first identity hash passed to the superclass is the same string
 * written into room_master_table, so the two must change together.
 */
package vj;

import androidx.room.RoomOpenDelegate;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;


import androidx.room.util.FtsTableInfo;

import net.dordaren.data.databases.IconDatabase_Impl;

/**
 * Creates, drops and checks the schema of `icon_tags` and its 13 per-language FTS4 index tables.
 * The index tables are kept in step with `icon_tags` by triggers. The SQL in createAllTables, onPostMigrate and onValidateSchema describes
 * the same schema in three places, so a change to one has to be copied into the others.
 */
public final class IconSearchMigration extends RoomOpenDelegate {
    /**
     * Database object whose invalidation tracker onOpen sets up. It is set once by the constructor
     * and is read nowhere else in this class.
     */
    public final IconDatabase_Impl database;

    /**
     * Passes schema version 6 and two identity hashes to RoomOpenDelegate. The first hash is the
     * exact string createAllTables stores in room_master_table, and Room compares the stored value
     * with it on open to tell whether the schema on disk is the expected one. The second is the
     * legacy hash Room also accepts. A schema change needs a new version and a new hash, written
     * here and in the INSERT at the end of createAllTables alike.
     */
    public IconSearchMigration(IconDatabase_Impl database) {
        super(6, "481b5ca017e0c6e1818e60cb1b1694f0", "3b3c00b594ff6a530bb583c0c3cc151a");
        this.database = database;
    }

    /**
     * Builds the whole schema in order: first the content table, then each language's FTS table
     * with its four triggers, then the identity row. The content table must come first because
     * each CREATE TRIGGER names `icon_tags` in its ON clause and fails if that table does not
     * exist yet. Every statement uses IF NOT EXISTS, so running this on a database that already
     * holds some of these objects leaves them as they are and only adds the missing ones.
     */
    @Override
    public final void createAllTables(SQLiteConnection db) {
        // `icon_name` is a TEXT primary key, so SQLite still gives each row a separate hidden
        // integer rowid, and the triggers copy that rowid into each FTS table as its docid. For
        // example, inserting ('home', 'house', NULL, ...) as rowid 1 adds docid 1 to all thirteen
        // FTS tables. onValidateSchema expects exactly these fourteen columns, with these types
        // and null rules.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `icon_tags` (`icon_name` TEXT NOT NULL, `tag_en` TEXT, `tag_cs` TEXT, `tag_de` TEXT, `tag_es` TEXT, `tag_fr` TEXT, `tag_it` TEXT, `tag_nl` TEXT, `tag_pl` TEXT, `tag_pt_BR` TEXT, `tag_ru` TEXT, `tag_sk` TEXT, `tag_sv` TEXT, `tag_ja` TEXT, PRIMARY KEY(`icon_name`))");
        // English index. content=`icon_tags` makes this an external-content table: it stores only
        // the full-text index and reads column values from `icon_tags` by matching docid to rowid,
        // which is why its column names repeat those of `icon_tags`. notindexed=`icon_name` keeps
        // the name readable in results but out of the index, so a MATCH only finds words in
        // `tag_en`. Only this table uses tokenize=porter, which stems English words, so a search
        // for 'run' also finds 'running'.
        SQLite.execSQL(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_en` USING FTS4(`icon_name` TEXT, `tag_en` TEXT, tokenize=porter, content=`icon_tags`, notindexed=`icon_name`)");
        // Runs before the row changes because an external-content FTS4 table removes an entry by
        // reading the current values for that rowid from `icon_tags` to learn which tokens to
        // delete. Run after the update, it would read the new text, and the old words would stay
        // in the index.
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_en_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_en` WHERE `docid`=OLD.`rowid`; END");
        // Same removal for deleted rows. It must run while the row still exists in `icon_tags`,
        // for the reason given on the BEFORE UPDATE trigger.
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_en_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_en` WHERE `docid`=OLD.`rowid`; END");
        // Puts the row back into the index with its NEW values once the update is written, so
        // every update becomes a delete and a reinsert. With no column list, these triggers fire
        // on an update of any column: changing only `tag_de` of rowid 3 still deletes and
        // reinserts docid 3 in all thirteen FTS tables, 26 index writes in all. If an update
        // changes the rowid, the OLD docid is removed and the NEW one added.
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_en_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_en`(`docid`, `icon_name`, `tag_en`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_en`); END");
        // Indexes a new row under its rowid. A NULL `tag_en` adds no words, so the row gets a
        // docid here but no MATCH on this table returns it.
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_en_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_en`(`docid`, `icon_name`, `tag_en`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_en`); END");
        // From here on the same four-trigger block repeats for every language. Only the FTS table
        // name and its tag column change. Trigger names follow room_fts_content_sync_<fts
        // table>_<timing>_<event>, and onPostMigrate relies on these exact names.
        SQLite.execSQL(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_cs` USING FTS4(`icon_name` TEXT, `tag_cs` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        // Czech index, the first to use tokenize=unicode61, as do the eleven after it. unicode61
        // splits on Unicode spaces and punctuation, folds case and by default drops diacritics, so
        // 'priklad' also finds 'příklad'. No stemming is done for these languages, so other word
        // forms count as separate terms.
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_cs_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_cs` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_cs_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_cs` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_cs_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_cs`(`docid`, `icon_name`, `tag_cs`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_cs`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_cs_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_cs`(`docid`, `icon_name`, `tag_cs`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_cs`); END");
        // Apart from the tokenizer, the German block differs from the English and Czech ones only
        // by table and column name. Adding a language therefore takes a new column in `icon_tags`
        // and, in step, a copy of this five-statement block here, its four triggers in
        // onPostMigrate, a drop in dropAllTables and a check block in onValidateSchema.
        SQLite.execSQL(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_de` USING FTS4(`icon_name` TEXT, `tag_de` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_de_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_de` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_de_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_de` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_de_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_de`(`docid`, `icon_name`, `tag_de`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_de`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_de_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_de`(`docid`, `icon_name`, `tag_de`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_de`); END");
        SQLite.execSQL(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_es` USING FTS4(`icon_name` TEXT, `tag_es` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_es_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_es` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_es_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_es` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_es_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_es`(`docid`, `icon_name`, `tag_es`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_es`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_es_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_es`(`docid`, `icon_name`, `tag_es`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_es`); END");
        SQLite.execSQL(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_fr` USING FTS4(`icon_name` TEXT, `tag_fr` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_fr_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_fr` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_fr_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_fr` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_fr_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_fr`(`docid`, `icon_name`, `tag_fr`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_fr`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_fr_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_fr`(`docid`, `icon_name`, `tag_fr`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_fr`); END");
        SQLite.execSQL(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_it` USING FTS4(`icon_name` TEXT, `tag_it` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_it_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_it` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_it_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_it` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_it_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_it`(`docid`, `icon_name`, `tag_it`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_it`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_it_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_it`(`docid`, `icon_name`, `tag_it`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_it`); END");
        SQLite.execSQL(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_nl` USING FTS4(`icon_name` TEXT, `tag_nl` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_nl_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_nl` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_nl_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_nl` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_nl_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_nl`(`docid`, `icon_name`, `tag_nl`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_nl`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_nl_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_nl`(`docid`, `icon_name`, `tag_nl`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_nl`); END");
        SQLite.execSQL(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_pl` USING FTS4(`icon_name` TEXT, `tag_pl` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pl_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_pl` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pl_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_pl` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pl_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_pl`(`docid`, `icon_name`, `tag_pl`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_pl`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pl_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_pl`(`docid`, `icon_name`, `tag_pl`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_pl`); END");
        // The `pt_BR` suffix keeps its uppercase part in the table name, the column name and the
        // trigger names. onValidateSchema compares those same strings, and its column sets match
        // names as exact strings.
        SQLite.execSQL(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_pt_BR` USING FTS4(`icon_name` TEXT, `tag_pt_BR` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pt_BR_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_pt_BR` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pt_BR_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_pt_BR` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pt_BR_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_pt_BR`(`docid`, `icon_name`, `tag_pt_BR`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_pt_BR`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pt_BR_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_pt_BR`(`docid`, `icon_name`, `tag_pt_BR`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_pt_BR`); END");
        SQLite.execSQL(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_sk` USING FTS4(`icon_name` TEXT, `tag_sk` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sk_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_sk` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sk_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_sk` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sk_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_sk`(`docid`, `icon_name`, `tag_sk`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_sk`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sk_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_sk`(`docid`, `icon_name`, `tag_sk`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_sk`); END");
        SQLite.execSQL(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_sv` USING FTS4(`icon_name` TEXT, `tag_sv` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sv_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_sv` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sv_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_sv` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sv_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_sv`(`docid`, `icon_name`, `tag_sv`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_sv`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sv_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_sv`(`docid`, `icon_name`, `tag_sv`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_sv`); END");
        // The Russian table is created after sk and sv, although `icon_tags` declares tag_ru
        // before tag_sk. The order of FTS tables has no effect in SQLite, and dropAllTables,
        // onPostMigrate and onValidateSchema walk them in this same order.
        SQLite.execSQL(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_ru` USING FTS4(`icon_name` TEXT, `tag_ru` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ru_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_ru` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ru_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_ru` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ru_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_ru`(`docid`, `icon_name`, `tag_ru`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_ru`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ru_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_ru`(`docid`, `icon_name`, `tag_ru`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_ru`); END");
        SQLite.execSQL(db, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_ja` USING FTS4(`icon_name` TEXT, `tag_ja` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ja_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_ja` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ja_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_ja` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ja_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_ja`(`docid`, `icon_name`, `tag_ja`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_ja`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ja_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_ja`(`docid`, `icon_name`, `tag_ja`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_ja`); END");
        // Room's own bookkeeping table. dropAllTables leaves it in place, and its INTEGER PRIMARY
        // KEY lets one id hold exactly one row.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on id 42 overwrites any earlier row instead of adding a second one, so
        // running createAllTables again still leaves a single hash. The literal must stay equal to
        // the first hash given in the constructor, because that is the value Room compares it with
        // when the database opens.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '481b5ca017e0c6e1818e60cb1b1694f0')");
    }

    /**
     * Drops every table that createAllTables creates, except room_master_table. The triggers are not dropped one
     * by one: SQLite removes a table's triggers when the table itself is dropped. Dropping
     * `icon_tags` before its FTS tables is allowed, because content= is not a constraint that
     * SQLite enforces. Each drop uses IF EXISTS, so a partly built schema can also be cleared.
     */
    @Override
    public final void dropAllTables(SQLiteConnection db) {
        // All 52 sync triggers are defined ON `icon_tags`, so this first drop already removes
        // every one of them. The FTS drops below then run with none of the sync triggers left.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `icon_tags`");
        // Dropping an FTS4 table also removes the shadow tables SQLite keeps for its index. With
        // content=`icon_tags`, these tables hold no copy of the tag text.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `icon_tags_fts_en`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `icon_tags_fts_cs`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `icon_tags_fts_de`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `icon_tags_fts_es`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `icon_tags_fts_fr`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `icon_tags_fts_it`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `icon_tags_fts_nl`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `icon_tags_fts_pl`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `icon_tags_fts_pt_BR`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `icon_tags_fts_sk`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `icon_tags_fts_sv`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `icon_tags_fts_ru`");
        // room_master_table survives, so a later createAllTables skips creating it and only
        // replaces its identity row.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `icon_tags_fts_ja`");
    }

    /**
     * Nothing extra to do once the tables exist: the whole schema, including the identity row,
     * comes from createAllTables.
     */
    @Override
    public final void onCreate(SQLiteConnection db) {
    }

    /**
     * Called by Room when a connection is opened. It only hands that connection to the database's
     * invalidation tracker, which Room uses to tell observers when tables such as `icon_tags`
     * change.
     */
    @Override
    public final void onOpen(SQLiteConnection db) {
        database.initInvalidationTracker(db);
    }

    /**
     * Re-declares the same 52 sync triggers as createAllTables (13 languages × 4 triggers) and nothing else. IF
     * NOT EXISTS makes repeated calls add nothing. It also means a trigger that already exists
     * under the same name keeps its old body. The text here must therefore stay identical to a, or
     * the two paths will leave different triggers behind.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection db) {
        // Each statement needs `icon_tags` to exist, because CREATE TRIGGER fails when its ON
        // table is missing. The order follows createAllTables, four per language from en to ja.
        // onPreMigrate removed these triggers, so on a migrated database this creates every one
        // afresh from the text below.
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_en_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_en` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_en_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_en` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_en_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_en`(`docid`, `icon_name`, `tag_en`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_en`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_en_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_en`(`docid`, `icon_name`, `tag_en`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_en`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_cs_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_cs` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_cs_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_cs` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_cs_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_cs`(`docid`, `icon_name`, `tag_cs`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_cs`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_cs_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_cs`(`docid`, `icon_name`, `tag_cs`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_cs`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_de_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_de` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_de_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_de` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_de_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_de`(`docid`, `icon_name`, `tag_de`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_de`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_de_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_de`(`docid`, `icon_name`, `tag_de`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_de`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_es_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_es` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_es_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_es` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_es_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_es`(`docid`, `icon_name`, `tag_es`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_es`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_es_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_es`(`docid`, `icon_name`, `tag_es`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_es`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_fr_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_fr` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_fr_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_fr` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_fr_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_fr`(`docid`, `icon_name`, `tag_fr`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_fr`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_fr_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_fr`(`docid`, `icon_name`, `tag_fr`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_fr`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_it_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_it` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_it_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_it` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_it_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_it`(`docid`, `icon_name`, `tag_it`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_it`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_it_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_it`(`docid`, `icon_name`, `tag_it`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_it`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_nl_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_nl` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_nl_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_nl` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_nl_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_nl`(`docid`, `icon_name`, `tag_nl`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_nl`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_nl_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_nl`(`docid`, `icon_name`, `tag_nl`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_nl`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pl_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_pl` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pl_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_pl` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pl_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_pl`(`docid`, `icon_name`, `tag_pl`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_pl`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pl_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_pl`(`docid`, `icon_name`, `tag_pl`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_pl`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pt_BR_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_pt_BR` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pt_BR_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_pt_BR` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pt_BR_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_pt_BR`(`docid`, `icon_name`, `tag_pt_BR`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_pt_BR`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_pt_BR_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_pt_BR`(`docid`, `icon_name`, `tag_pt_BR`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_pt_BR`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sk_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_sk` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sk_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_sk` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sk_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_sk`(`docid`, `icon_name`, `tag_sk`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_sk`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sk_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_sk`(`docid`, `icon_name`, `tag_sk`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_sk`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sv_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_sv` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sv_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_sv` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sv_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_sv`(`docid`, `icon_name`, `tag_sv`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_sv`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_sv_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_sv`(`docid`, `icon_name`, `tag_sv`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_sv`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ru_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_ru` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ru_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_ru` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ru_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_ru`(`docid`, `icon_name`, `tag_ru`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_ru`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ru_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_ru`(`docid`, `icon_name`, `tag_ru`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_ru`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ja_BEFORE_UPDATE BEFORE UPDATE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_ja` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ja_BEFORE_DELETE BEFORE DELETE ON `icon_tags` BEGIN DELETE FROM `icon_tags_fts_ja` WHERE `docid`=OLD.`rowid`; END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ja_AFTER_UPDATE AFTER UPDATE ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_ja`(`docid`, `icon_name`, `tag_ja`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_ja`); END");
        SQLite.execSQL(db, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_icon_tags_fts_ja_AFTER_INSERT AFTER INSERT ON `icon_tags` BEGIN INSERT INTO `icon_tags_fts_ja`(`docid`, `icon_name`, `tag_ja`) VALUES (NEW.`rowid`, NEW.`icon_name`, NEW.`tag_ja`); END");
    }

    /**
     * Runs before the migrations. DBUtil.dropFtsSyncTriggers removes the triggers whose names
     * start with room_fts_content_sync_, which covers all 52 defined here. A migration that
     * rewrites `icon_tags` therefore fires no index writes. onPostMigrate only restores the
     * triggers and does not reindex rows already in `icon_tags`, so changes made during a
     * migration reach no FTS table through a trigger.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Checks the live schema one table at a time in a fixed order, `icon_tags` first and then the
     * FTS tables from en to ja, and returns at the first mismatch. If both `icon_tags` and
     * `icon_tags_fts_en` differ, only the `icon_tags` difference is reported. A passing result
     * comes back only after all fourteen tables match. Triggers are not checked here.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        // The capacity of 14 is 1 for `icon_name` plus the 13 tag columns; `tag_ja` is put after the
        // others.
        final HashMap<String, TableInfo.Column> _columnsIconTags = new HashMap<>(14);
        // Expected description of `icon_name`: TEXT, NOT NULL, position 1 of the primary key, no
        // default, and created-from value 1, which the library uses for columns declared by an
        // entity.
        _columnsIconTags.put("icon_name", new TableInfo.Column("icon_name", "TEXT", true, 1, null, 1));
        // Each tag column is expected as nullable TEXT with primary-key position 0, meaning it is
        // not part of the key. These flags must agree with the CREATE TABLE in createAllTables, or
        // the comparison below fails.
        _columnsIconTags.put("tag_en", new TableInfo.Column("tag_en", "TEXT", false, 0, null, 1));
        _columnsIconTags.put("tag_cs", new TableInfo.Column("tag_cs", "TEXT", false, 0, null, 1));
        _columnsIconTags.put("tag_de", new TableInfo.Column("tag_de", "TEXT", false, 0, null, 1));
        _columnsIconTags.put("tag_es", new TableInfo.Column("tag_es", "TEXT", false, 0, null, 1));
        _columnsIconTags.put("tag_fr", new TableInfo.Column("tag_fr", "TEXT", false, 0, null, 1));
        _columnsIconTags.put("tag_it", new TableInfo.Column("tag_it", "TEXT", false, 0, null, 1));
        _columnsIconTags.put("tag_nl", new TableInfo.Column("tag_nl", "TEXT", false, 0, null, 1));
        _columnsIconTags.put("tag_pl", new TableInfo.Column("tag_pl", "TEXT", false, 0, null, 1));
        _columnsIconTags.put("tag_pt_BR", new TableInfo.Column("tag_pt_BR", "TEXT", false, 0, null, 1));
        _columnsIconTags.put("tag_ru", new TableInfo.Column("tag_ru", "TEXT", false, 0, null, 1));
        _columnsIconTags.put("tag_sk", new TableInfo.Column("tag_sk", "TEXT", false, 0, null, 1));
        _columnsIconTags.put("tag_sv", new TableInfo.Column("tag_sv", "TEXT", false, 0, null, 1));
        // `icon_tags` declares no foreign keys, so their set is empty.
        _columnsIconTags.put("tag_ja", new TableInfo.Column("tag_ja", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysIconTags = new HashSet<>(0);
        final HashSet _indicesIconTags = new HashSet<>(0);
        // Bundles name, columns, foreign keys and indices into the expected description, which is
        // compared below with what the connection reports.
        final TableInfo _infoIconTags = new TableInfo("icon_tags", _columnsIconTags, _foreignKeysIconTags, _indicesIconTags);
        final TableInfo _existingIconTags = TableInfo.read(db, "icon_tags");
        // TableInfo equality compares the table name, each column's type, null and key details,
        // and the foreign keys and indices. Any difference fails the whole check.
        if (!_infoIconTags.equals(_existingIconTags)) {
            // The message names the table and the class it is mapped from, then prints the
            // expected and found descriptions one after the other, so the differing column can be
            // spotted by comparing them.
            return new RoomOpenDelegate.ValidationResult(false, "icon_tags(net.dordaren.data.db_entities.icon_search.DbIconTags).\n Expected:\n"
                    + _infoIconTags + "\n Found:\n" + _existingIconTags);
        }
        // An FTS table is described by a set of column names only, with no types or order.
        // Capacity 2 matches the two columns of every FTS table here.
        final HashSet<String> _columnsIconTagsFtsEn = new HashSet<String>(2);
        _columnsIconTagsFtsEn.add("icon_name");
        _columnsIconTagsFtsEn.add("tag_en");
        // The third argument is the create statement. FtsTableInfo takes the options tokenize,
        // content and notindexed from it and compares them with those parsed from the statement
        // SQLite stored for the live table. The text equals the one in createAllTables, with
        // porter for English alone, so a tokenizer changed in one place and not the other fails
        // validation.
        final FtsTableInfo _infoIconTagsFtsEn = new FtsTableInfo("icon_tags_fts_en", _columnsIconTagsFtsEn, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_en` USING FTS4(`icon_name` TEXT, `tag_en` TEXT, tokenize=porter, content=`icon_tags`, notindexed=`icon_name`)");
        // Reads the live table's column names and its stored create statement from the connection.
        // A table that is missing reads as having no columns and so fails the comparison below.
        final FtsTableInfo _existingIconTagsFtsEn = FtsTableInfo.read(db, "icon_tags_fts_en");
        // Equality covers the table name, the column-name set and the parsed option set.
        if (!_infoIconTagsFtsEn.equals(_existingIconTagsFtsEn)) {
            return new RoomOpenDelegate.ValidationResult(false, "icon_tags_fts_en(net.dordaren.data.db_entities.icon_search.DbIconTagsFtsEn).\n"
                    + " Expected:\n" + _infoIconTagsFtsEn + "\n" + " Found:\n" + _existingIconTagsFtsEn);
        }
        // The remaining twelve blocks repeat the English check, each with its own table, its own
        // tag column and unicode61 in the create text.
        final HashSet<String> _columnsIconTagsFtsCs = new HashSet<String>(2);
        _columnsIconTagsFtsCs.add("icon_name");
        _columnsIconTagsFtsCs.add("tag_cs");
        final FtsTableInfo _infoIconTagsFtsCs = new FtsTableInfo("icon_tags_fts_cs", _columnsIconTagsFtsCs, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_cs` USING FTS4(`icon_name` TEXT, `tag_cs` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        final FtsTableInfo _existingIconTagsFtsCs = FtsTableInfo.read(db, "icon_tags_fts_cs");
        if (!_infoIconTagsFtsCs.equals(_existingIconTagsFtsCs)) {
            return new RoomOpenDelegate.ValidationResult(false, "icon_tags_fts_cs(net.dordaren.data.db_entities.icon_search.DbIconTagsFtsCs).\n"
                    + " Expected:\n" + _infoIconTagsFtsCs + "\n" + " Found:\n" + _existingIconTagsFtsCs);
        }
        final HashSet<String> _columnsIconTagsFtsDe = new HashSet<String>(2);
        _columnsIconTagsFtsDe.add("icon_name");
        _columnsIconTagsFtsDe.add("tag_de");
        final FtsTableInfo _infoIconTagsFtsDe = new FtsTableInfo("icon_tags_fts_de", _columnsIconTagsFtsDe, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_de` USING FTS4(`icon_name` TEXT, `tag_de` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        final FtsTableInfo _existingIconTagsFtsDe = FtsTableInfo.read(db, "icon_tags_fts_de");
        if (!_infoIconTagsFtsDe.equals(_existingIconTagsFtsDe)) {
            return new RoomOpenDelegate.ValidationResult(false, "icon_tags_fts_de(net.dordaren.data.db_entities.icon_search.DbIconTagsFtsDe).\n"
                    + " Expected:\n" + _infoIconTagsFtsDe + "\n" + " Found:\n" + _existingIconTagsFtsDe);
        }
        final HashSet<String> _columnsIconTagsFtsEs = new HashSet<String>(2);
        _columnsIconTagsFtsEs.add("icon_name");
        _columnsIconTagsFtsEs.add("tag_es");
        final FtsTableInfo _infoIconTagsFtsEs = new FtsTableInfo("icon_tags_fts_es", _columnsIconTagsFtsEs, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_es` USING FTS4(`icon_name` TEXT, `tag_es` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        final FtsTableInfo _existingIconTagsFtsEs = FtsTableInfo.read(db, "icon_tags_fts_es");
        if (!_infoIconTagsFtsEs.equals(_existingIconTagsFtsEs)) {
            return new RoomOpenDelegate.ValidationResult(false, "icon_tags_fts_es(net.dordaren.data.db_entities.icon_search.DbIconTagsFtsEs).\n"
                    + " Expected:\n" + _infoIconTagsFtsEs + "\n" + " Found:\n" + _existingIconTagsFtsEs);
        }
        final HashSet<String> _columnsIconTagsFtsFr = new HashSet<String>(2);
        _columnsIconTagsFtsFr.add("icon_name");
        _columnsIconTagsFtsFr.add("tag_fr");
        final FtsTableInfo _infoIconTagsFtsFr = new FtsTableInfo("icon_tags_fts_fr", _columnsIconTagsFtsFr, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_fr` USING FTS4(`icon_name` TEXT, `tag_fr` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        final FtsTableInfo _existingIconTagsFtsFr = FtsTableInfo.read(db, "icon_tags_fts_fr");
        if (!_infoIconTagsFtsFr.equals(_existingIconTagsFtsFr)) {
            return new RoomOpenDelegate.ValidationResult(false, "icon_tags_fts_fr(net.dordaren.data.db_entities.icon_search.DbIconTagsFtsFr).\n"
                    + " Expected:\n" + _infoIconTagsFtsFr + "\n" + " Found:\n" + _existingIconTagsFtsFr);
        }
        final HashSet<String> _columnsIconTagsFtsIt = new HashSet<String>(2);
        _columnsIconTagsFtsIt.add("icon_name");
        _columnsIconTagsFtsIt.add("tag_it");
        final FtsTableInfo _infoIconTagsFtsIt = new FtsTableInfo("icon_tags_fts_it", _columnsIconTagsFtsIt, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_it` USING FTS4(`icon_name` TEXT, `tag_it` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        final FtsTableInfo _existingIconTagsFtsIt = FtsTableInfo.read(db, "icon_tags_fts_it");
        if (!_infoIconTagsFtsIt.equals(_existingIconTagsFtsIt)) {
            return new RoomOpenDelegate.ValidationResult(false, "icon_tags_fts_it(net.dordaren.data.db_entities.icon_search.DbIconTagsFtsIt).\n"
                    + " Expected:\n" + _infoIconTagsFtsIt + "\n" + " Found:\n" + _existingIconTagsFtsIt);
        }
        final HashSet<String> _columnsIconTagsFtsNl = new HashSet<String>(2);
        _columnsIconTagsFtsNl.add("icon_name");
        _columnsIconTagsFtsNl.add("tag_nl");
        final FtsTableInfo _infoIconTagsFtsNl = new FtsTableInfo("icon_tags_fts_nl", _columnsIconTagsFtsNl, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_nl` USING FTS4(`icon_name` TEXT, `tag_nl` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        final FtsTableInfo _existingIconTagsFtsNl = FtsTableInfo.read(db, "icon_tags_fts_nl");
        if (!_infoIconTagsFtsNl.equals(_existingIconTagsFtsNl)) {
            return new RoomOpenDelegate.ValidationResult(false, "icon_tags_fts_nl(net.dordaren.data.db_entities.icon_search.DbIconTagsFtsNl).\n"
                    + " Expected:\n" + _infoIconTagsFtsNl + "\n" + " Found:\n" + _existingIconTagsFtsNl);
        }
        final HashSet<String> _columnsIconTagsFtsPl = new HashSet<String>(2);
        _columnsIconTagsFtsPl.add("icon_name");
        _columnsIconTagsFtsPl.add("tag_pl");
        final FtsTableInfo _infoIconTagsFtsPl = new FtsTableInfo("icon_tags_fts_pl", _columnsIconTagsFtsPl, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_pl` USING FTS4(`icon_name` TEXT, `tag_pl` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        final FtsTableInfo _existingIconTagsFtsPl = FtsTableInfo.read(db, "icon_tags_fts_pl");
        if (!_infoIconTagsFtsPl.equals(_existingIconTagsFtsPl)) {
            return new RoomOpenDelegate.ValidationResult(false, "icon_tags_fts_pl(net.dordaren.data.db_entities.icon_search.DbIconTagsFtsPl).\n"
                    + " Expected:\n" + _infoIconTagsFtsPl + "\n" + " Found:\n" + _existingIconTagsFtsPl);
        }
        // The local names drop the underscore (PtBr), but the table name, the column name and the
        // SQL string keep `pt_BR` exactly as createAllTables writes it.
        final HashSet<String> _columnsIconTagsFtsPtBr = new HashSet<String>(2);
        _columnsIconTagsFtsPtBr.add("icon_name");
        _columnsIconTagsFtsPtBr.add("tag_pt_BR");
        final FtsTableInfo _infoIconTagsFtsPtBr = new FtsTableInfo("icon_tags_fts_pt_BR", _columnsIconTagsFtsPtBr, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_pt_BR` USING FTS4(`icon_name` TEXT, `tag_pt_BR` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        final FtsTableInfo _existingIconTagsFtsPtBr = FtsTableInfo.read(db, "icon_tags_fts_pt_BR");
        if (!_infoIconTagsFtsPtBr.equals(_existingIconTagsFtsPtBr)) {
            return new RoomOpenDelegate.ValidationResult(false, "icon_tags_fts_pt_BR(net.dordaren.data.db_entities.icon_search.DbIconTagsFtsPtBr).\n"
                    + " Expected:\n" + _infoIconTagsFtsPtBr + "\n" + " Found:\n" + _existingIconTagsFtsPtBr);
        }
        final HashSet<String> _columnsIconTagsFtsSk = new HashSet<String>(2);
        _columnsIconTagsFtsSk.add("icon_name");
        _columnsIconTagsFtsSk.add("tag_sk");
        final FtsTableInfo _infoIconTagsFtsSk = new FtsTableInfo("icon_tags_fts_sk", _columnsIconTagsFtsSk, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_sk` USING FTS4(`icon_name` TEXT, `tag_sk` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        final FtsTableInfo _existingIconTagsFtsSk = FtsTableInfo.read(db, "icon_tags_fts_sk");
        if (!_infoIconTagsFtsSk.equals(_existingIconTagsFtsSk)) {
            return new RoomOpenDelegate.ValidationResult(false, "icon_tags_fts_sk(net.dordaren.data.db_entities.icon_search.DbIconTagsFtsSk).\n"
                    + " Expected:\n" + _infoIconTagsFtsSk + "\n" + " Found:\n" + _existingIconTagsFtsSk);
        }
        final HashSet<String> _columnsIconTagsFtsSv = new HashSet<String>(2);
        _columnsIconTagsFtsSv.add("icon_name");
        _columnsIconTagsFtsSv.add("tag_sv");
        final FtsTableInfo _infoIconTagsFtsSv = new FtsTableInfo("icon_tags_fts_sv", _columnsIconTagsFtsSv, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_sv` USING FTS4(`icon_name` TEXT, `tag_sv` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        final FtsTableInfo _existingIconTagsFtsSv = FtsTableInfo.read(db, "icon_tags_fts_sv");
        if (!_infoIconTagsFtsSv.equals(_existingIconTagsFtsSv)) {
            return new RoomOpenDelegate.ValidationResult(false, "icon_tags_fts_sv(net.dordaren.data.db_entities.icon_search.DbIconTagsFtsSv).\n"
                    + " Expected:\n" + _infoIconTagsFtsSv + "\n" + " Found:\n" + _existingIconTagsFtsSv);
        }
        final HashSet<String> _columnsIconTagsFtsRu = new HashSet<String>(2);
        _columnsIconTagsFtsRu.add("icon_name");
        _columnsIconTagsFtsRu.add("tag_ru");
        final FtsTableInfo _infoIconTagsFtsRu = new FtsTableInfo("icon_tags_fts_ru", _columnsIconTagsFtsRu, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_ru` USING FTS4(`icon_name` TEXT, `tag_ru` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        final FtsTableInfo _existingIconTagsFtsRu = FtsTableInfo.read(db, "icon_tags_fts_ru");
        if (!_infoIconTagsFtsRu.equals(_existingIconTagsFtsRu)) {
            return new RoomOpenDelegate.ValidationResult(false, "icon_tags_fts_ru(net.dordaren.data.db_entities.icon_search.DbIconTagsFtsRu).\n"
                    + " Expected:\n" + _infoIconTagsFtsRu + "\n" + " Found:\n" + _existingIconTagsFtsRu);
        }
        // Japanese is checked last, so getting past this block means all fourteen tables matched.
        final HashSet<String> _columnsIconTagsFtsJa = new HashSet<String>(2);
        _columnsIconTagsFtsJa.add("icon_name");
        _columnsIconTagsFtsJa.add("tag_ja");
        final FtsTableInfo _infoIconTagsFtsJa = new FtsTableInfo("icon_tags_fts_ja", _columnsIconTagsFtsJa, "CREATE VIRTUAL TABLE IF NOT EXISTS `icon_tags_fts_ja` USING FTS4(`icon_name` TEXT, `tag_ja` TEXT, tokenize=unicode61, content=`icon_tags`, notindexed=`icon_name`)");
        final FtsTableInfo _existingIconTagsFtsJa = FtsTableInfo.read(db, "icon_tags_fts_ja");
        if (!_infoIconTagsFtsJa.equals(_existingIconTagsFtsJa)) {
            return new RoomOpenDelegate.ValidationResult(false, "icon_tags_fts_ja(net.dordaren.data.db_entities.icon_search.DbIconTagsFtsJa).\n"
                    + " Expected:\n" + _infoIconTagsFtsJa + "\n" + " Found:\n" + _existingIconTagsFtsJa);
        }
        // A passing result carries no message. This is the only path that returns a null message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
