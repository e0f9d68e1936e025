/*
 * Loads one tag group by id together with its tags. A first pass over the rows gathers group ids
 * into a LongSparseArray of empty lists. The DAO's loadTagsForGroups receives that array with the
 * same connection. After a reset, the first row is mapped to a TagGroupRecord and paired with the
 * list stored under its id, inside a TagGroupWithTagsBuilder. Null is returned when no row
 * matches, and the statement is closed in finally on every path.
 */
package app.data.store;

import java.util.ArrayList;

import androidx.collection.LongSparseArray;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.ui.binding.UtilsHelper;

/**
 * Function1 taking a SQLiteConnection. Each call prepares and closes its own statement.
 */
public final class TagGroupWithItemsQuery implements Function1 {
    /**
     * DAO whose loadTagsForGroups receives the id-to-list map between the two passes.
     */
    public final TagDao database;
    public final long tagGroupId;

    public TagGroupWithItemsQuery(TagDao database, long tagGroupId) {
        this.database = database;
        this.tagGroupId = tagGroupId;
    }

    @Override
    public final Object invoke(Object param) {
        final SQLiteConnection _connection = (SQLiteConnection) param;
        final String _sql = "SELECT * FROM tag_groups WHERE id =?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final int _argIndex = 1;
            _stmt.bindLong(_argIndex, tagGroupId);
            final int _cursorIndexOfId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfPredefinedId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id_predefined");
            final int _cursorIndexOfCreatedAt = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at");
            final int _cursorIndexOfCreatedAtWithOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_with_offset");
            final int _cursorIndexOfCreatedAtOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_offset");
            final int _cursorIndexOfName = UtilsHelper.getColumnIndexOrThrow(_stmt, "name");
            final int _cursorIndexOfColor = UtilsHelper.getColumnIndexOrThrow(_stmt, "id_color");
            final int _cursorIndexOfFormOrder = UtilsHelper.getColumnIndexOrThrow(_stmt, "form_order");
            final int _cursorIndexOfTagGroupType = UtilsHelper.getColumnIndexOrThrow(_stmt, "type");
            final int _cursorIndexOfFormGroup = UtilsHelper.getColumnIndexOrThrow(_stmt, "form_group");
            // First pass collects the group ids so their tags can be loaded at once.
            final LongSparseArray<ArrayList<TagRecord>> _collection = new LongSparseArray<ArrayList<TagRecord>>();
            // The loop walks every returned row, so the map ends up with one key for each distinct
            // id.
            while (_stmt.step()) {
                final Long _tmpKey;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _stmt.getLong(_cursorIndexOfId);
                }
                if (_tmpKey != null) {
                    // containsKey keeps a list that already exists rather than replacing it, so a
                    // repeated id still maps to a single list.
                    if (!_collection.containsKey(_tmpKey)) {
                        _collection.put(_tmpKey, new ArrayList<TagRecord>());
                    }
                }
            }
            // reset rewinds to the first row and keeps the bound id, so no rebinding is needed.
            _stmt.reset();
            database.loadTagsForGroups(_connection, _collection);
            final TagGroupWithTagsBuilder _result;
            // Only one row is mapped in this pass; any further rows are not read.
            if (_stmt.step()) {
                final TagGroupRecord _tmpTagGroup;
                // The group record is null only when all ten columns are NULL.
                if ((_stmt.isNull(_cursorIndexOfId) && _stmt.isNull(_cursorIndexOfPredefinedId) && _stmt.isNull(_cursorIndexOfCreatedAt) && _stmt.isNull(_cursorIndexOfCreatedAtWithOffset) && _stmt.isNull(_cursorIndexOfCreatedAtOffset) && _stmt.isNull(_cursorIndexOfName) && _stmt.isNull(_cursorIndexOfColor) && _stmt.isNull(_cursorIndexOfFormOrder) && _stmt.isNull(_cursorIndexOfTagGroupType) && _stmt.isNull(_cursorIndexOfFormGroup))) {
                    _tmpTagGroup = null;
                } else {
                    _tmpTagGroup = new TagGroupRecord();
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_cursorIndexOfId);
                    _tmpTagGroup.id = _tmpId;
                    final int _tmpPredefinedId;
                    // Integer columns are read as long and cast to int, keeping the low 32 bits.
                    _tmpPredefinedId = (int) (_stmt.getLong(_cursorIndexOfPredefinedId));
                    _tmpTagGroup.predefinedId = _tmpPredefinedId;
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                    _tmpTagGroup.createdAtMillis = _tmpCreatedAt;
                    final long _tmpCreatedAtWithOffset;
                    _tmpCreatedAtWithOffset = _stmt.getLong(_cursorIndexOfCreatedAtWithOffset);
                    _tmpTagGroup.createdAtWithOffsetMillis = _tmpCreatedAtWithOffset;
                    final long _tmpOffsetMillis;
                    _tmpOffsetMillis = _stmt.getLong(_cursorIndexOfCreatedAtOffset);
                    _tmpTagGroup.offsetMillis = _tmpOffsetMillis;
                    final String _tmpName;
                    // name is nullable: NULL maps to null rather than text.
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _stmt.getText(_cursorIndexOfName);
                    }
                    _tmpTagGroup.name = _tmpName;
                    final int _tmpColor;
                    _tmpColor = (int) (_stmt.getLong(_cursorIndexOfColor));
                    _tmpTagGroup.color = _tmpColor;
                    final int _tmpFormOrder;
                    _tmpFormOrder = (int) (_stmt.getLong(_cursorIndexOfFormOrder));
                    _tmpTagGroup.formOrder = _tmpFormOrder;
                    final int _tmpTagGroupType;
                    _tmpTagGroupType = (int) (_stmt.getLong(_cursorIndexOfTagGroupType));
                    _tmpTagGroup.tagGroupType = _tmpTagGroupType;
                    final int _tmpFormGroup;
                    _tmpFormGroup = (int) (_stmt.getLong(_cursorIndexOfFormGroup));
                    _tmpTagGroup.formGroup = _tmpFormGroup;
                }
                final Long _tmpKey_1;
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _stmt.getLong(_cursorIndexOfId);
                }
                final ArrayList<TagRecord> _tmpTagsCollection;
                if (_tmpKey_1 != null) {
                    // The list taken from the map is the same object that was handed to
                    // loadTagsForGroups, so whatever that call added to it appears here. An id for
                    // which nothing was added keeps its empty list.
                    _tmpTagsCollection = _collection.get(_tmpKey_1);
                } else {
                    // A NULL id has no map entry, so a fresh empty list is used and tags is not
                    // null in that case.
                    _tmpTagsCollection = new ArrayList<TagRecord>();
                }
                _result = new TagGroupWithTagsBuilder();
                _result.tagGroup = _tmpTagGroup;
                _result.tags = _tmpTagsCollection;
            } else {
                // No matching row gives null, not a builder holding a null group.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
