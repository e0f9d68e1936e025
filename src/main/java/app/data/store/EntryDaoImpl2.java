/*
 * Runs entry queries and writes against the shared Database_Impl: each public method wraps its SQL
 * in a statement object or lambda and hands it to DBUtil.performBlocking, whose two flags pick
 * read-only or writable and whether a transaction is opened. The query objects that return
 * DayEntryBuilder lists are built with this DAO as an argument. The public load methods take a
 * LongSparseArray from entry id to a pre-created child list, query one view or table with an IN
 * list of those ids, and append one child per matching row. They need an open connection and only
 * add to the lists they are given.
 */
package app.data.store;

import androidx.room.util.DBUtil;


import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.List;

import app.ui.binding.UtilsHelper;
import androidx.collection.LongSparseArray;
import kotlin.Unit;
import app.db.mapper.LocaleMapper;
import app.db.mapper.ThemeMapper;
import net.dordaren.data.Database_Impl;
import app.store.EatingPaceItem;
import androidx.sqlite.SQLiteStatement;

/**
 * Entry queries, each run as a statement object through DBUtil.performBlocking. The
 * load methods fill per-entry child lists for a batch of entry ids.
 */
public final class EntryDaoImpl2 implements EntryDao {
  /**
   * Database handed to every DBUtil.performBlocking call, which supplies the connection each
   * statement object or lambda receives.
   */
  public final Database_Impl __db;

  public final EntryInsertAdapter __insertAdapterOfDbViewEntry;
  /**
   * Adapter that deleteByIds hands its raw list to, so the element type is not enforced at that
   * call.
   */
  public final EntryDeleteAdapter __deleteAdapterOfDbViewEntry;
  /**
   * Adapter that insertAll hands its list to; handleMultiple runs inside the single transaction
   * opened by performBlocking.
   */
  public final EntryUpdateAdapter __updateAdapterOfDbViewEntry;

  public EntryDaoImpl2(final Database_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfDbViewEntry = new EntryInsertAdapter();
    this.__deleteAdapterOfDbViewEntry = new EntryDeleteAdapter(8);
    this.__updateAdapterOfDbViewEntry = new EntryUpdateAdapter(8);
  }

  /**
   * Read-only call inside a transaction (true, true); the untyped result of performBlocking is
   * cast to the entry list without a check.
   */
  @Override
  public List<DayEntryBuilder> listEntriesPage(int year, int month) {
    final EntriesByMonthQuery _statement = new EntriesByMonthQuery(this, year, month);
    return (List<DayEntryBuilder>) DBUtil.performBlocking(__db, true, true, _statement);
  }

  @Override
  public void deleteByIds(final ArrayList entries) {
    // Write flags (false, true): the whole list is handled in one transaction, so an exception
    // part way through rolls back the earlier rows.
    DBUtil.performBlocking(__db, false, true, connection -> __deleteAdapterOfDbViewEntry.handleMultiple(connection, entries));
  }

  @Override
  public void insertAll(final ArrayList entries) {
    // Same write flags as deleteByIds; the list is raw, so element types are not checked here.
    DBUtil.performBlocking(__db, false, true, connection -> __updateAdapterOfDbViewEntry.handleMultiple(connection, entries));
  }

  /**
   * Appends one ScaleHolder per DbViewAsset row to the list stored under that row's id_entry. The
   * lists must already be in the map, because rows are only added to existing lists and never
   * create keys. A row whose asset columns are all NULL still adds a holder, with a null scale, so
   * an entry's list can hold empty holders.
   */
  public final void loadAssets(final androidx.sqlite.SQLiteConnection _connection,
      final LongSparseArray<ArrayList<ScaleHolder>> relationScaleHolders) {
    // An empty map returns before any SQL is built, so no statement with an empty IN list is ever
    // prepared.
    if (relationScaleHolders.isEmpty()) {
      return;
    }
    // Above 999 keys the IN list would pass SQLite's classic bound-parameter limit. So the map
    // goes to RelationUtil.recursiveFetchMap, whose callback reruns this method on each map it is given.
    if (relationScaleHolders.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(relationScaleHolders, true, idSets -> {
        loadAssets(_connection, idSets);
        return Unit.INSTANCE;
      });
      return;
    }
    // The SQL is the fixed prefix, then one ? per key from appendPlaceholders, then a closing
    // bracket; with three keys it ends in IN (?,?,?).
    final StringBuilder _stringBuilder = EatingPaceItem.builderOf("SELECT `id_entry`,`id`,`checksum`,`type`,`created_at`,`created_at_with_offset`,`created_at_offset`,`cloud_state`,`device_state`,`metadata_android` FROM `DbViewAsset` WHERE `id_entry` IN (");
    final int _inputSize = relationScaleHolders.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
    // Parameter indexes start at 1.
    int _argIndex = 1;
    // Keys are bound in the map's index order, so placeholder n gets keyAt(n - 1); for keys 4 and
    // 9 this binds 4 at index 1 and 9 at index 2.
    for (int _item = 0; _item < relationScaleHolders.size(); _item++) {
      final long _tmpKey = relationScaleHolders.keyAt(_item);
      _stmt.bindLong(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      // When id_entry cannot be found the method returns with every list unchanged; the finally
      // block still closes the statement.
      final int _itemKeyIndex = UtilsHelper.getColumnIndex(_stmt, "id_entry");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes are positions in the SELECT list above and must change together with it.
      final int _cursorIndexOfIdEntry = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfChecksum = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfCreatedAt = 4;
      final int _cursorIndexOfCreatedAtWithOffset = 5;
      final int _cursorIndexOfCreatedAtOffset = 6;
      final int _cursorIndexOfCloudState = 7;
      final int _cursorIndexOfDeviceState = 8;
      final int _cursorIndexOfMetadata = 9;
      while (_stmt.step()) {
        final long _tmpKey_1 = _stmt.getLong(_itemKeyIndex);
        // Rows are grouped by the id_entry value read back from each row; a key missing from the
        // map gives null and the row is skipped, while several rows for one entry all append to
        // its list in result order.
        final ArrayList<ScaleHolder> _tmpRelation = relationScaleHolders.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final AssetRow _tmpPojo;
          // All nine asset columns NULL is treated as no asset for the entry, so scale stays null
          // instead of an object built from zeros.
          if (_stmt.isNull(_cursorIndexOfId) && _stmt.isNull(_cursorIndexOfChecksum) && _stmt.isNull(_cursorIndexOfType) && _stmt.isNull(_cursorIndexOfCreatedAt) && _stmt.isNull(_cursorIndexOfCreatedAtWithOffset) && _stmt.isNull(_cursorIndexOfCreatedAtOffset) && _stmt.isNull(_cursorIndexOfCloudState) && _stmt.isNull(_cursorIndexOfDeviceState) && _stmt.isNull(_cursorIndexOfMetadata)) {
            _tmpPojo = null;
          } else {
            _tmpPojo = new AssetRow();
            _tmpPojo.assetId = _stmt.getLong(_cursorIndexOfId);
            // Text columns keep NULL as null; the numeric columns are read straight from the row.
            if (_stmt.isNull(_cursorIndexOfChecksum)) {
              _tmpPojo.checksum = null;
            } else {
              _tmpPojo.checksum = _stmt.getText(_cursorIndexOfChecksum);
            }
            // The int casts keep only the low 32 bits of the stored 64-bit value.
            _tmpPojo.type = (int) (_stmt.getLong(_cursorIndexOfType));
            _tmpPojo.createdAt = _stmt.getLong(_cursorIndexOfCreatedAt);
            _tmpPojo.createdAtWithOffset = _stmt.getLong(_cursorIndexOfCreatedAtWithOffset);
            _tmpPojo.createdAtOffset = _stmt.getLong(_cursorIndexOfCreatedAtOffset);
            _tmpPojo.cloudState = (int) (_stmt.getLong(_cursorIndexOfCloudState));
            _tmpPojo.deviceState = (int) (_stmt.getLong(_cursorIndexOfDeviceState));
            if (_stmt.isNull(_cursorIndexOfMetadata)) {
              _tmpPojo.metadata = null;
            } else {
              _tmpPojo.metadata = _stmt.getText(_cursorIndexOfMetadata);
            }
          }
          final ScaleHolder _item_1 = new ScaleHolder();
          _stmt.getLong(_cursorIndexOfIdEntry);
          _item_1.scale = _tmpPojo;
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Same batching, 999-key split and binding as loadAssets, here filling EntryTextScaleRef holders
   * from DbViewEntryToTextScaleValue; a row whose seven value columns are all NULL adds a holder
   * whose textScaleValue is null.
   */
  public final void loadTextScaleValues(
      final androidx.sqlite.SQLiteConnection _connection,
      final LongSparseArray<ArrayList<EntryTextScaleRef>> relationEntryTextScaleRefs) {
    if (relationEntryTextScaleRefs.isEmpty()) {
      return;
    }
    if (relationEntryTextScaleRefs.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(relationEntryTextScaleRefs, true, idSets -> {
        loadTextScaleValues(_connection, idSets);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = EatingPaceItem.builderOf("SELECT `id_entry`,`id`,`id_text_scale`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`value_order` FROM `DbViewEntryToTextScaleValue` WHERE `id_entry` IN (");
    final int _inputSize = relationEntryTextScaleRefs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _item = 0; _item < relationEntryTextScaleRefs.size(); _item++) {
      final long _tmpKey = relationEntryTextScaleRefs.keyAt(_item);
      _stmt.bindLong(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = UtilsHelper.getColumnIndex(_stmt, "id_entry");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdEntry = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfIdTextScale = 2;
      final int _cursorIndexOfCreatedAt = 3;
      final int _cursorIndexOfCreatedAtWithOffset = 4;
      final int _cursorIndexOfCreatedAtOffset = 5;
      final int _cursorIndexOfName = 6;
      final int _cursorIndexOfOrder = 7;
      while (_stmt.step()) {
        final long _tmpKey_1 = _stmt.getLong(_itemKeyIndex);
        final ArrayList<EntryTextScaleRef> _tmpRelation = relationEntryTextScaleRefs.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final TextScaleValueEntity _tmpPojo;
          // Only the value columns take part in this test; id_entry is left out because it is the
          // grouping key and is never NULL for a row that reached this point.
          if (_stmt.isNull(_cursorIndexOfId) && _stmt.isNull(_cursorIndexOfIdTextScale) && _stmt.isNull(_cursorIndexOfCreatedAt) && _stmt.isNull(_cursorIndexOfCreatedAtWithOffset) && _stmt.isNull(_cursorIndexOfCreatedAtOffset) && _stmt.isNull(_cursorIndexOfName) && _stmt.isNull(_cursorIndexOfOrder)) {
            _tmpPojo = null;
          } else {
            _tmpPojo = new TextScaleValueEntity();
            _tmpPojo.valueId = _stmt.getLong(_cursorIndexOfId);
            _tmpPojo.textScaleId = _stmt.getLong(_cursorIndexOfIdTextScale);
            // created_at, created_at_with_offset and created_at_offset are copied as stored into
            // createdAtMillis, createdAtWithOffset and offsetMillis, with no unit change.
            _tmpPojo.createdAtMillis = _stmt.getLong(_cursorIndexOfCreatedAt);
            _tmpPojo.createdAtWithOffset = _stmt.getLong(_cursorIndexOfCreatedAtWithOffset);
            _tmpPojo.offsetMillis = _stmt.getLong(_cursorIndexOfCreatedAtOffset);
            if (_stmt.isNull(_cursorIndexOfName)) {
              _tmpPojo.name = null;
            } else {
              _tmpPojo.name = _stmt.getText(_cursorIndexOfName);
            }
            _tmpPojo.valueOrder = (int) (_stmt.getLong(_cursorIndexOfOrder));
          }
          final EntryTextScaleRef _item_1 = new EntryTextScaleRef();
          _stmt.getLong(_cursorIndexOfIdEntry);
          _item_1.textScaleValue = _tmpPojo;
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Fills TagWithIndex holders from DbViewTagWithQuantity, each carrying the row's quantity and
   * its TagRecord, with the same empty-map return and 999-key split as the other loaders.
   */
  public final void loadTagsWithQuantity(
      final androidx.sqlite.SQLiteConnection _connection,
      final LongSparseArray<ArrayList<TagWithIndex>> relationTagWithIndexes) {
    if (relationTagWithIndexes.isEmpty()) {
      return;
    }
    if (relationTagWithIndexes.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(relationTagWithIndexes, true, idSets -> {
        loadTagsWithQuantity(_connection, idSets);
        return Unit.INSTANCE;
      });
      return;
    }
    // quantity sits at index 1, ahead of the tag columns, which moves the tag column indexes to 2
    // through 10.
    final StringBuilder _stringBuilder = EatingPaceItem.builderOf("SELECT `id_entry`,`quantity`,`id`,`id_tag_group`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`id_icon`,`group_order`,`state` FROM `DbViewTagWithQuantity` WHERE `id_entry` IN (");
    final int _inputSize = relationTagWithIndexes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _item = 0; _item < relationTagWithIndexes.size(); _item++) {
      final long _tmpKey = relationTagWithIndexes.keyAt(_item);
      _stmt.bindLong(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = UtilsHelper.getColumnIndex(_stmt, "id_entry");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdEntry = 0;
      final int _cursorIndexOfQuantity = 1;
      final int _cursorIndexOfId = 2;
      final int _cursorIndexOfIdTagGroup = 3;
      final int _cursorIndexOfCreatedAt = 4;
      final int _cursorIndexOfCreatedAtWithOffset = 5;
      final int _cursorIndexOfCreatedAtOffset = 6;
      final int _cursorIndexOfName = 7;
      final int _cursorIndexOfIdIcon = 8;
      final int _cursorIndexOfGroupOrder = 9;
      final int _cursorIndexOfState = 10;
      while (_stmt.step()) {
        final long _tmpKey_1 = _stmt.getLong(_itemKeyIndex);
        final ArrayList<TagWithIndex> _tmpRelation = relationTagWithIndexes.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final TagRecord _tmpPojo;
          // quantity is not part of this test, so a row whose nine tag columns are all NULL still
          // yields a holder with its quantity and a null tag.
          if (_stmt.isNull(_cursorIndexOfId) && _stmt.isNull(_cursorIndexOfIdTagGroup) && _stmt.isNull(_cursorIndexOfCreatedAt) && _stmt.isNull(_cursorIndexOfCreatedAtWithOffset) && _stmt.isNull(_cursorIndexOfCreatedAtOffset) && _stmt.isNull(_cursorIndexOfName) && _stmt.isNull(_cursorIndexOfIdIcon) && _stmt.isNull(_cursorIndexOfGroupOrder) && _stmt.isNull(_cursorIndexOfState)) {
            _tmpPojo = null;
          } else {
            _tmpPojo = new TagRecord();
            _tmpPojo.id = _stmt.getLong(_cursorIndexOfId);
            _tmpPojo.tagGroupId = _stmt.getLong(_cursorIndexOfIdTagGroup);
            _tmpPojo.createdAtMillis = _stmt.getLong(_cursorIndexOfCreatedAt);
            _tmpPojo.createdAtWithOffsetMillis = _stmt.getLong(_cursorIndexOfCreatedAtWithOffset);
            _tmpPojo.offsetMillis = _stmt.getLong(_cursorIndexOfCreatedAtOffset);
            if (_stmt.isNull(_cursorIndexOfName)) {
              _tmpPojo.name = null;
            } else {
              _tmpPojo.name = _stmt.getText(_cursorIndexOfName);
            }
            _tmpPojo.iconId = (int) (_stmt.getLong(_cursorIndexOfIdIcon));
            _tmpPojo.groupOrder = (int) (_stmt.getLong(_cursorIndexOfGroupOrder));
            _tmpPojo.state = (int) (_stmt.getLong(_cursorIndexOfState));
          }
          final TagWithIndex _item_1 = new TagWithIndex();
          _stmt.getLong(_cursorIndexOfIdEntry);
          // The quantity is read for every row, including those with a null tag; a stored value
          // beyond the int range is cut to its low 32 bits.
          _item_1.quantity = (int) (_stmt.getLong(_cursorIndexOfQuantity));
          _item_1.tag = _tmpPojo;
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Reads entries_to_number_scales rows into WeightSummary items; unlike the view-based loaders
   * there is no all-NULL test, so every matching row becomes an item.
   */
  public final void loadNumberScales(final androidx.sqlite.SQLiteConnection _connection,
      final LongSparseArray<ArrayList<WeightSummary>> relationWeightSummaries) {
    if (relationWeightSummaries.isEmpty()) {
      return;
    }
    if (relationWeightSummaries.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(relationWeightSummaries, true, idSets -> {
        loadNumberScales(_connection, idSets);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = EatingPaceItem.builderOf("SELECT `id_entry`,`id_number_scale`,`value` FROM `entries_to_number_scales` WHERE `id_entry` IN (");
    final int _inputSize = relationWeightSummaries.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _item = 0; _item < relationWeightSummaries.size(); _item++) {
      final long _tmpKey = relationWeightSummaries.keyAt(_item);
      _stmt.bindLong(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = UtilsHelper.getColumnIndex(_stmt, "id_entry");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdEntry = 0;
      final int _cursorIndexOfIdNumberScale = 1;
      final int _cursorIndexOfValue = 2;
      while (_stmt.step()) {
        final long _tmpKey_1 = _stmt.getLong(_itemKeyIndex);
        final ArrayList<WeightSummary> _tmpRelation = relationWeightSummaries.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final WeightSummary _item_1 = new WeightSummary();
          // entryId comes from id_entry, the same column the rows are grouped by.
          _item_1.entryId = _stmt.getLong(_cursorIndexOfIdEntry);
          _item_1.numberScaleId = _stmt.getLong(_cursorIndexOfIdNumberScale);
          // The REAL value is narrowed from double to float, keeping about seven significant
          // digits; 72.123456789 becomes roughly 72.12346.
          _item_1.value = (float) (_stmt.getDouble(_cursorIndexOfValue));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  @Override
  public List findByIds(final ArrayList entries) {
    // Inserts the entry rows and returns their new ids.
    final DatabaseLambda _statement = new DatabaseLambda(this, entries, 0);
    // Writable and transactional (false, true), so if the lambda throws none of the rows stay
    // inserted; the result is cast to a raw List.
    return (List) DBUtil.performBlocking(__db, false, true, _statement);
  }

  /**
   * Fills DrinkRecord2 items from entries_to_text_fields, one per row; a NULL text stays null
   * instead of becoming an empty string.
   */
  public final void loadTextFields(
      final androidx.sqlite.SQLiteConnection _connection,
      final LongSparseArray<ArrayList<DrinkRecord2>> relationDrinkRecord2s) {
    if (relationDrinkRecord2s.isEmpty()) {
      return;
    }
    if (relationDrinkRecord2s.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(relationDrinkRecord2s, true, idSets -> {
        loadTextFields(_connection, idSets);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = EatingPaceItem.builderOf("SELECT `id_entry`,`id_text_field`,`text` FROM `entries_to_text_fields` WHERE `id_entry` IN (");
    final int _inputSize = relationDrinkRecord2s.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _item = 0; _item < relationDrinkRecord2s.size(); _item++) {
      final long _tmpKey = relationDrinkRecord2s.keyAt(_item);
      _stmt.bindLong(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = UtilsHelper.getColumnIndex(_stmt, "id_entry");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdEntry = 0;
      final int _cursorIndexOfIdTextField = 1;
      final int _cursorIndexOfText = 2;
      while (_stmt.step()) {
        final long _tmpKey_1 = _stmt.getLong(_itemKeyIndex);
        final ArrayList<DrinkRecord2> _tmpRelation = relationDrinkRecord2s.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final DrinkRecord2 _item_1 = new DrinkRecord2();
          _item_1.entryId = _stmt.getLong(_cursorIndexOfIdEntry);
          _item_1.textFieldId = _stmt.getLong(_cursorIndexOfIdTextField);
          if (_stmt.isNull(_cursorIndexOfText)) {
            _item_1.text = null;
          } else {
            _item_1.text = _stmt.getText(_cursorIndexOfText);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  public final void loadIngredients(final androidx.sqlite.SQLiteConnection _connection,
      final LongSparseArray<ArrayList<EntryItem>> relationEntryItems) {
    if (relationEntryItems.isEmpty()) {
      return;
    }
    if (relationEntryItems.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(relationEntryItems, true, idSets -> {
        loadIngredients(_connection, idSets);
        return Unit.INSTANCE;
      });
      return;
    }
    // Here id precedes id_entry, so the fixed indexes differ from the other loaders, while the
    // grouping key is still looked up by name.
    final StringBuilder _stringBuilder = EatingPaceItem.builderOf("SELECT `id`,`id_entry`,`name`,`weight`,`carbs`,`fats`,`proteins`,`calories`,`health_score` FROM `ingredients` WHERE `id_entry` IN (");
    final int _inputSize = relationEntryItems.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _item = 0; _item < relationEntryItems.size(); _item++) {
      final long _tmpKey = relationEntryItems.keyAt(_item);
      _stmt.bindLong(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = UtilsHelper.getColumnIndex(_stmt, "id_entry");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIdEntry = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfWeight = 3;
      final int _cursorIndexOfCarbs = 4;
      final int _cursorIndexOfFats = 5;
      final int _cursorIndexOfProteins = 6;
      final int _cursorIndexOfCalories = 7;
      final int _cursorIndexOfHealth = 8;
      while (_stmt.step()) {
        final long _tmpKey_1 = _stmt.getLong(_itemKeyIndex);
        final ArrayList<EntryItem> _tmpRelation = relationEntryItems.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final EntryItem _item_1 = new EntryItem();
          _item_1.id = _stmt.getLong(_cursorIndexOfId);
          _item_1.entryId = _stmt.getLong(_cursorIndexOfIdEntry);
          if (_stmt.isNull(_cursorIndexOfName)) {
            _item_1.name = null;
          } else {
            _item_1.name = _stmt.getText(_cursorIndexOfName);
          }
          // weight is narrowed from double to float; carbs, fats, proteins, calories and
          // health_score are cast from long to int.
          _item_1.weight = (float) (_stmt.getDouble(_cursorIndexOfWeight));
          _item_1.carbs = (int) (_stmt.getLong(_cursorIndexOfCarbs));
          _item_1.fats = (int) (_stmt.getLong(_cursorIndexOfFats));
          _item_1.proteins = (int) (_stmt.getLong(_cursorIndexOfProteins));
          _item_1.calories = (int) (_stmt.getLong(_cursorIndexOfCalories));
          _item_1.healthScore = (int) (_stmt.getLong(_cursorIndexOfHealth));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  @Override
  public DayEntryBuilder getFirstEntry() {
    // The latest non-draft entry in date order (getLatestDayEntry), or null when there is none.
    final AllEntriesQuery _statement = new AllEntriesQuery(this, "SELECT id, date_time, date_time_offset, created_at, created_at_offset, created_at_with_offset, is_daily_summary, source, portions, is_favorite FROM entries WHERE is_draft = 0 ORDER BY year DESC, month DESC, day DESC, hour DESC, minute DESC, second DESC, id DESC LIMIT 1");
    // LIMIT 1 leaves at most one element, and an empty list, when only drafts or no entries exist,
    // yields null; with id DESC as the last key, two entries at the same second resolve to the one
    // with the higher id.
    List<DayEntryBuilder> first = (List<DayEntryBuilder>) DBUtil.performBlocking(__db, true, true, _statement);
    return first.isEmpty() ? null : first.get(0);
  }

  @Override
  public void deleteAll() {
    // The statement comes from LocaleMapper constructed with 1 and runs as a write inside a
    // transaction.
    final LocaleMapper _statement = new LocaleMapper(1);
    DBUtil.performBlocking(__db, false, true, _statement);
  }

  @Override
  public List<DayEntryBuilder> getAllEntries() {
    // Every entry, drafts included, in date order.
    final AllEntriesQuery _statement = new AllEntriesQuery(this, "SELECT id, date_time, date_time_offset, created_at, created_at_offset, created_at_with_offset, is_daily_summary, source, portions, is_favorite FROM entries ORDER BY year ASC, month ASC, day ASC, hour ASC, minute ASC, second ASC, id ASC");
    // Entries that tie on every date field fall back to id ASC, so repeated calls return the same
    // order.
    return (List<DayEntryBuilder>) DBUtil.performBlocking(__db, true, true, _statement);
  }

  @Override
  public void setEntryFlag(final boolean isInteresting, final long entryId) {
    // The flag and entry id go to EntryFavoriteUpdater, run as a write inside a transaction.
    final EntryFavoriteUpdater _statement = new EntryFavoriteUpdater(isInteresting, entryId);
    DBUtil.performBlocking(__db, false, true, _statement);
  }

  @Override
  public void purgeOrphans() {
    // ThemeMapper constructed with 2 supplies the statement; it runs writable inside a
    // transaction.
    final ThemeMapper _statement = new ThemeMapper(2);
    DBUtil.performBlocking(__db, false, true, _statement);
  }

  @Override
  public List<DayEntryBuilder> getEntriesFiltered(final int startYear, final int startMonth,
      final int startDay, final int endYear, final int endMonth, final int endDay) {
    // The six date parts go to EntriesInRangeQuery in start-then-end order; the range SQL and its
    // bounds are set by that query object.
    final EntriesInRangeQuery _statement = new EntriesInRangeQuery(this, startYear, startMonth,
        startDay, endYear, endMonth, endDay);
    return (List<DayEntryBuilder>) DBUtil.performBlocking(__db, true, true, _statement);
  }

  @Override
  public int getCount() {
    // Flags (true, false): read-only and, unlike the list queries, without a transaction.
    return DBUtil.performBlocking(__db, true, false, connection -> {
      final SQLiteStatement _stmt = connection.prepare("SELECT COUNT(*) FROM entries WHERE is_draft = 0");
      try {
        // COUNT(*) returns one row even when nothing matches, giving 0; the false branch of step
        // also yields 0. Drafts are not counted, and the long count is cast to int.
        return _stmt.step() ? (int) _stmt.getLong(0) : 0;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public DateTimeRecord getSummary() {
    // The date-time of the first entry.
    final LatestEntryQuery _statement = new LatestEntryQuery("SELECT date_time, date_time_offset FROM entries WHERE is_draft = 0 ORDER BY year ASC, month ASC, day ASC, hour ASC, minute ASC, second ASC, id ASC LIMIT 1");
    // Read-only without a transaction; with id ASC as the last key, two entries at the same second
    // resolve to the lower id, and the result is cast to DateTimeRecord.
    return (DateTimeRecord) DBUtil.performBlocking(__db, true, false, _statement);
  }

  @Override
  public List<DayEntryBuilder> listEntriesByDate(final int yearFilter, final int monthFilter,
      final int dayFilter) {
    // Year, month and day filters go to EntriesByDateQuery, which runs read-only inside a
    // transaction like the other list queries.
    final EntriesByDateQuery _statement = new EntriesByDateQuery(this, yearFilter, monthFilter,
        dayFilter);
    return (List<DayEntryBuilder>) DBUtil.performBlocking(__db, true, true, _statement);
  }

  @Override
  public DateTimeRecord getSettings() {
    // The no-argument LatestEntryQuery supplies its own SQL; the result is read without a
    // transaction and cast to DateTimeRecord.
    final LatestEntryQuery _statement = new LatestEntryQuery();
    return (DateTimeRecord) DBUtil.performBlocking(__db, true, false, _statement);
  }

  @Override
  public void deleteEntries(final ArrayList entryIds) {
    // One ? per id: two ids give DELETE FROM entries WHERE id in (?,?); IdListWriter receives that
    // text together with the list.
    final StringBuilder _stringBuilder = EatingPaceItem.builderOf("DELETE FROM entries WHERE id in (");
    final int _inputSize = entryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final IdListWriter _statement = new IdListWriter(_sql, entryIds, 0);
    // Writable inside a transaction, so the whole delete applies or none of it does.
    DBUtil.performBlocking(__db, false, true, _statement);
  }

  @Override
  public List<DayEntryBuilder> getEntriesSnapshot() {
    // AllEntriesQuery built from the DAO alone picks its own SQL; the list is read in a read-only
    // transaction.
    final AllEntriesQuery _statement = new AllEntriesQuery(this);
    return (List<DayEntryBuilder>) DBUtil.performBlocking(__db, true, true, _statement);
  }
}
