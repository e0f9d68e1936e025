/*
 * Prepares one query on the given SQLite connection, binds the checksum, resolves every column
 * index by name, steps once and copies the first row into an AssetRow. The statement is closed on
 * every exit path, so each invoke owns and releases its own statement.
 */
package queries;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.data.store.AssetRow;
import app.ui.binding.UtilsHelper;
import kotlin.jvm.functions.Function1;

/**
 * Reads the asset with the given checksum, or null when no row has it. Kind 1 is the only query
 * of this class.
 */
public final class AssetByChecksumQuery implements Function1<Object, Object> {
    public final int kind;
    public final String checksum;

    public AssetByChecksumQuery(int kind, String checksum) {
        this.kind = kind;
        this.checksum = checksum;
    }

    @Override
    public Object invoke(Object connection) {
        // The connection arrives untyped through Function1 and is cast. LIMIT 1 keeps only one row
        // even when several rows share a checksum.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM assets WHERE checksum =? LIMIT 1");
        try {
            // A null checksum is bound as SQL NULL, and "checksum = NULL" is never true in SQL, so
            // no row matches and null is returned.
            if (checksum == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, checksum);
            }
            // Indexes are found by column name, so the table's column order does not matter, and a
            // missing column throws instead of reading a wrong one.
            int idColumn = UtilsHelper.getColumnIndexOrThrow(statement, "id");
            int checksumColumn = UtilsHelper.getColumnIndexOrThrow(statement, "checksum");
            int typeColumn = UtilsHelper.getColumnIndexOrThrow(statement, "type");
            int createdAtColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at");
            int createdAtWithOffsetColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_with_offset");
            int createdAtOffsetColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_offset");
            int cloudStateColumn = UtilsHelper.getColumnIndexOrThrow(statement, "cloud_state");
            int deviceStateColumn = UtilsHelper.getColumnIndexOrThrow(statement, "device_state");
            int metadataColumn = UtilsHelper.getColumnIndexOrThrow(statement, "metadata_android");
            // step() moves to the first result row; false means nothing matched.
            if (!statement.step()) {
                return null;
            }
            AssetRow assetRow = new AssetRow();
            assetRow.assetId = statement.getLong(idColumn);
            assetRow.checksum = statement.isNull(checksumColumn) ? null : statement.getText(checksumColumn);
            // Integer columns are read as long and cast to int, so values outside the int range
            // would wrap.
            assetRow.type = (int) statement.getLong(typeColumn);
            assetRow.createdAt = statement.getLong(createdAtColumn);
            assetRow.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
            assetRow.createdAtOffset = statement.getLong(createdAtOffsetColumn);
            assetRow.cloudState = (int) statement.getLong(cloudStateColumn);
            assetRow.deviceState = (int) statement.getLong(deviceStateColumn);
            assetRow.metadata = statement.isNull(metadataColumn) ? null : statement.getText(metadataColumn);
            return assetRow;
        } finally {
            // Runs on the null return, the row return and any exception alike.
            statement.close();
        }
    }
}
