/*
 * Collects the assets rows that match a fixed device_state and the cloud_state passed to the
 * constructor, as AssetRow objects in ascending id order. Each matching row becomes a new
 * AssetRow. An empty list, never null, comes back when nothing matches.
 */
package app.data.store;

import java.util.ArrayList;
import java.util.List;

import functions.Transform;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.ui.binding.UtilsHelper;

public final class UnsyncedAssetsQuery implements Transform {
    public final int cloudState;

    public UnsyncedAssetsQuery(final int cloudState) {
        this.cloudState = cloudState;
    }

    @Override
    public Object apply(final Object _connection) {
        final String _sql = "SELECT * FROM assets WHERE device_state =? AND cloud_state =? ORDER BY id ASC";
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
            int _argIndex = 1;
            // device_state is fixed at -1 here; only cloud_state comes from the caller.
            _stmt.bindLong(_argIndex, -1);
            // The second placeholder is cloud_state, so the bind order must follow the WHERE
            // clause. For a cloudState of 2, index 2 receives 2 while index 1 keeps its fixed
            // value.
            _argIndex = 2;
            _stmt.bindLong(_argIndex, cloudState);
            // Positions are looked up by name once, so the loop reads each column by index without
            // depending on the column order of SELECT *.
            final int _columnIndexOfAssetId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfChecksum = UtilsHelper.getColumnIndexOrThrow(_stmt, "checksum");
            final int _columnIndexOfType = UtilsHelper.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfCreatedAt = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfCreatedAtWithOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_with_offset");
            final int _columnIndexOfCreatedAtOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_offset");
            final int _columnIndexOfCloudState = UtilsHelper.getColumnIndexOrThrow(_stmt, "cloud_state");
            final int _columnIndexOfDeviceState = UtilsHelper.getColumnIndexOrThrow(_stmt, "device_state");
            // The metadata_android column maps to the metadata field, and id maps to assetId.
            final int _columnIndexOfMetadata = UtilsHelper.getColumnIndexOrThrow(_stmt, "metadata_android");
            final List<AssetRow> _result = new ArrayList<>();
            // Each true step yields one row, and the loop ends when step returns false. Rows
            // therefore arrive already sorted by ORDER BY id ASC: ids 4, 9 and 15 are added in
            // that order.
            while (_stmt.step()) {
                final AssetRow _item;
                _item = new AssetRow();
                final long _tmpAssetId;
                _tmpAssetId = _stmt.getLong(_columnIndexOfAssetId);
                _item.assetId = _tmpAssetId;
                final String _tmpChecksum;
                // checksum and metadata are the only columns checked for NULL. Both become null
                // Strings instead of being read as text.
                if (_stmt.isNull(_columnIndexOfChecksum)) {
                    _tmpChecksum = null;
                } else {
                    _tmpChecksum = _stmt.getText(_columnIndexOfChecksum);
                }
                _item.checksum = _tmpChecksum;
                final int _tmpType;
                // type, cloud_state and device_state are read as long and narrowed to int, keeping
                // the low 32 bits.
                _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
                _item.type = _tmpType;
                final long _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                _item.createdAt = _tmpCreatedAt;
                final long _tmpCreatedAtWithOffset;
                _tmpCreatedAtWithOffset = _stmt.getLong(_columnIndexOfCreatedAtWithOffset);
                _item.createdAtWithOffset = _tmpCreatedAtWithOffset;
                final long _tmpCreatedAtOffset;
                _tmpCreatedAtOffset = _stmt.getLong(_columnIndexOfCreatedAtOffset);
                _item.createdAtOffset = _tmpCreatedAtOffset;
                final int _tmpCloudState;
                _tmpCloudState = (int) (_stmt.getLong(_columnIndexOfCloudState));
                _item.cloudState = _tmpCloudState;
                final int _tmpDeviceState;
                _tmpDeviceState = (int) (_stmt.getLong(_columnIndexOfDeviceState));
                _item.deviceState = _tmpDeviceState;
                final String _tmpMetadata;
                if (_stmt.isNull(_columnIndexOfMetadata)) {
                    _tmpMetadata = null;
                } else {
                    _tmpMetadata = _stmt.getText(_columnIndexOfMetadata);
                }
                _item.metadata = _tmpMetadata;
                _result.add(_item);
            }
            // The list is built fresh on every call, so each caller gets its own list.
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
