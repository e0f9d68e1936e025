/*
 * Runs one of two statements chosen by the constructor that built it: the (timestamp, id) form
 * sets schedule_requested_at on one workspec and returns the changed-row count, and the (dao,
 * scaleId) form loads one text scale together with its values. The scale load makes two passes
 * over the same statement: the first gathers scale ids into a map of empty lists, the dao is
 * handed that map, and the second pass builds the result from the first row. In that form the
 * timestamp field holds the scale id and payload holds the dao.
 */
package workdb.dao;

import androidx.work.impl.model.WorkTypeConverters;

import androidx.collection.LongSparseArray;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;

import app.data.store.TextScaleBuilder;
import app.data.store.TextScaleEntity;
import app.data.store.TextScaleValueDao;
import app.data.store.TextScaleValueEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleRequestCallable implements Function1 {
    /**
     * Fixed by the constructor: 0 for the update, 1 for the scale load; invoke treats every value
     * other than 0 as the load.
     */
    public final int variant;
    public final Object payload;
    /**
     * A time for the update, but the scale id bound to the query in variant 1.
     */
    public final long timestamp;

    public ScheduleRequestCallable(long timestamp, String id) {
        this.variant = 0;
        this.timestamp = timestamp;
        this.payload = id;
    }

    public ScheduleRequestCallable(TextScaleValueDao dao, long scaleId) {
        this.variant = 1;
        this.payload = dao;
        this.timestamp = scaleId;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            switch (this.variant) {
                case 0:
                    SQLiteConnection _connection = (SQLiteConnection) connection;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    SQLiteStatement _stmt = _connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    try {
                        long timestamp = this.timestamp;
                        _stmt.bindLong(1, timestamp);
                        _stmt.bindText(2, (String) this.payload);
                        _stmt.step();
                        // The count is read from the connection after the update, for example 0
                        // when no workspec has the id, and is boxed to Integer on return.
                        int _changedRows = androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(_connection);
                        return _changedRows;
                    } finally {
                        _stmt.close();
                    }
                default:
                    SQLiteConnection _connection2 = (SQLiteConnection) connection;
                    TextScaleValueDao _dao;
                    SQLiteStatement _stmt2 = _connection2.prepare("SELECT * FROM text_scales WHERE id =? ");
                    try {
                        _stmt2.bindLong(1, this.timestamp);
                        int _columnIndexOfScaleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "id");
                        int _columnIndexOfPredefinedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "id_predefined");
                        int _columnIndexOfCreatedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "created_at");
                        int _columnIndexOfCreatedAtWithOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "created_at_with_offset");
                        int _columnIndexOfOffsetMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "created_at_offset");
                        int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "name");
                        int _columnIndexOfColorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "id_color");
                        int _columnIndexOfFormOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "form_order");
                        int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "state");
                        int _columnIndexOfFormGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "form_group");
                        // Keyed by scale id; the map is handed to loadValuesForScales, and the
                        // list stored under a key is the one later placed in the result.
                        LongSparseArray<ArrayList<TextScaleValueEntity>> _collectionValues = new LongSparseArray<ArrayList<TextScaleValueEntity>>();
                        while (_stmt2.step()) {
                            Long _tmpKey;
                            if (_stmt2.isNull(_columnIndexOfScaleId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = Long.valueOf(_stmt2.getLong(_columnIndexOfScaleId));
                            }
                            // containsKey keeps a repeated id from replacing its list, and a null
                            // id never becomes a key.
                            if (_tmpKey != null && !_collectionValues.containsKey(_tmpKey.longValue())) {
                                _collectionValues.put(_tmpKey.longValue(), new ArrayList<TextScaleValueEntity>());
                            }
                        }
                        // reset rewinds the statement so it can run again; the bound scale id is
                        // kept, so the second pass sees the same rows.
                        _stmt2.reset();
                        _dao = (TextScaleValueDao) this.payload;
                        // Called between the passes with the map of empty lists from the first
                        // pass, so whatever it puts in those lists is visible when the result is
                        // built.
                        _dao.loadValuesForScales(_connection2, _collectionValues);
                        // Only the first row is used; with no row the result is null.
                        if (_stmt2.step()) {
                            TextScaleEntity _tmpItem;
                            // An entity is created unless every one of the ten columns is null, in
                            // which case the builder carries a null entity.
                            if ((_stmt2.isNull(_columnIndexOfScaleId) && _stmt2.isNull(_columnIndexOfPredefinedId) && _stmt2.isNull(_columnIndexOfCreatedAtMillis) && _stmt2.isNull(_columnIndexOfCreatedAtWithOffset) && _stmt2.isNull(_columnIndexOfOffsetMillis) && _stmt2.isNull(_columnIndexOfName) && _stmt2.isNull(_columnIndexOfColorId) && _stmt2.isNull(_columnIndexOfFormOrder) && _stmt2.isNull(_columnIndexOfState) && _stmt2.isNull(_columnIndexOfFormGroup)) == false) {
                                _tmpItem = new TextScaleEntity();
                                _tmpItem.scaleId = _stmt2.getLong(_columnIndexOfScaleId);
                                _tmpItem.predefinedId = (int) _stmt2.getLong(_columnIndexOfPredefinedId);
                                _tmpItem.createdAtMillis = _stmt2.getLong(_columnIndexOfCreatedAtMillis);
                                _tmpItem.createdAtWithOffset = _stmt2.getLong(_columnIndexOfCreatedAtWithOffset);
                                _tmpItem.offsetMillis = _stmt2.getLong(_columnIndexOfOffsetMillis);
                                if (_stmt2.isNull(_columnIndexOfName)) {
                                    _tmpItem.name = null;
                                } else {
                                    _tmpItem.name = _stmt2.getText(_columnIndexOfName);
                                }
                                _tmpItem.colorId = (int) _stmt2.getLong(_columnIndexOfColorId);
                                _tmpItem.formOrder = (int) _stmt2.getLong(_columnIndexOfFormOrder);
                                _tmpItem.state = (int) _stmt2.getLong(_columnIndexOfState);
                                _tmpItem.formGroup = (int) _stmt2.getLong(_columnIndexOfFormGroup);
                            } else {
                                _tmpItem = null;
                            }
                            Long _tmpKey_1;
                            if (_stmt2.isNull(_columnIndexOfScaleId)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = Long.valueOf(_stmt2.getLong(_columnIndexOfScaleId));
                            }
                            ArrayList<TextScaleValueEntity> _tmpValuesCollection;
                            // A null scale id gets a new empty list, since no map entry can exist
                            // for it; a non-null id finds the list added for it in the first pass.
                            if (_tmpKey_1 != null) {
                                _tmpValuesCollection = _collectionValues.get(_tmpKey_1.longValue());
                            } else {
                                _tmpValuesCollection = new ArrayList<TextScaleValueEntity>();
                            }
                            // The builder carries the entity, possibly null, together with its
                            // values list.
                            TextScaleBuilder _pTextScaleBuilder = new TextScaleBuilder();
                            _pTextScaleBuilder.textScale = _tmpItem;
                            _pTextScaleBuilder.values = _tmpValuesCollection;
                            return _pTextScaleBuilder;
                        }
                        return null;
                    } finally {
                        // Closed in finally, after both passes and on any failure.
                        _stmt2.close();
                    }
            }
        } catch (Throwable thrown) {
            // Failures from either pass or from the dao call leave unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
