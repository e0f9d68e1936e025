/*
 * Loads the assets rows whose cloud_state equals the value given at construction and returns them
 * as a list of AssetRow objects in ascending id order. invoke takes an open SQLiteConnection,
 * binds the state to one prepared statement, steps through every row and closes the statement in
 * finally.
 */
package app.data.store;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class AssetsByCloudStateQuery implements Function1 {
    /**
     * Bound as the only query parameter; a state that no row has yields an empty list.
     */
    public final int cloudState;

    public AssetsByCloudStateQuery(int cloudState) {
        this.cloudState = cloudState;
    }

    @Override
    public final Object invoke(Object connection) {
        int cloudState = this.cloudState;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM assets WHERE cloud_state =? ORDER BY id ASC");
        try {
            statement.bindLong(1, (long) cloudState);
            // Column positions are looked up by name once, before stepping; getColumnIndexOrThrow
            // fails if any of these columns is missing from assets.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int checksumColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "checksum");
            int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
            int createdAtWithOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_with_offset");
            int createdAtOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_offset");
            int cloudStateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cloud_state");
            int deviceStateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "device_state");
            int metadataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata_android");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                AssetRow assetRow = new AssetRow();
                assetRow.assetId = statement.getLong(idColumn);
                // checksum and metadata are the only nullable columns read here, and SQL NULL
                // stays a Java null instead of going through getText.
                if (statement.isNull(checksumColumn)) {
                    assetRow.checksum = null;
                } else {
                    assetRow.checksum = statement.getText(checksumColumn);
                }
                // Integer columns arrive as long and are cast to int, which keeps only the low 32
                // bits of a larger stored value.
                assetRow.type = (int) statement.getLong(typeColumn);
                assetRow.createdAt = statement.getLong(createdAtColumn);
                assetRow.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                assetRow.createdAtOffset = statement.getLong(createdAtOffsetColumn);
                assetRow.cloudState = (int) statement.getLong(cloudStateColumn);
                assetRow.deviceState = (int) statement.getLong(deviceStateColumn);
                if (statement.isNull(metadataColumn)) {
                    assetRow.metadata = null;
                } else {
                    // metadata is filled from the metadata_android column.
                    assetRow.metadata = statement.getText(metadataColumn);
                }
                arrayList.add(assetRow);
            }
            // With no matching rows the loop never runs, so the result is an empty list, never
            // null.
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
