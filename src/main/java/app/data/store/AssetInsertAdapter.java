/*
 * Inserts AssetRow objects into the assets table through Room. bind fills the nine fields in the
 * same order as the columns of the INSERT, and writes a null checksum or metadata as SQL NULL.
 */
package app.data.store;

public final class AssetInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entityObj) {
        AssetRow entity = (AssetRow) entityObj;
        statement.bindLong(1, entity.assetId);
        String string = entity.checksum;
        if (string == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, string);
        }
        statement.bindLong(3, entity.type);
        statement.bindLong(4, entity.createdAt);
        statement.bindLong(5, entity.createdAtWithOffset);
        statement.bindLong(6, entity.createdAtOffset);
        statement.bindLong(7, entity.cloudState);
        statement.bindLong(8, entity.deviceState);
        String str = entity.metadata;
        if (str == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, str);
        }
    }

    @Override
    public final String createQuery() {
        // nullif turns an assetId of 0 into NULL, so the database can pick the key. OR ABORT fails
        // the statement on a constraint clash.
        return "INSERT OR ABORT INTO `assets` (`id`,`checksum`,`type`,`created_at`,`created_at_with_offset`,`created_at_offset`,`cloud_state`,`device_state`,`metadata_android`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }
}
