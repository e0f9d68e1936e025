package app.data.store;

public final class AssetInsertAdapter extends inserts.OfferDisplay {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entityObj) {
        AssetRow entity = (AssetRow) entityObj;
        statement.bindLong(entity.assetId, 1);
        String string = entity.checksum;
        // Nullable text columns need bindNull, and parameter numbers must match the column order
        // in createQuery.
        if (string == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, string);
        }
        statement.bindLong(entity.type, 3);
        statement.bindLong(entity.createdAt, 4);
        statement.bindLong(entity.createdAtWithOffset, 5);
        statement.bindLong(entity.createdAtOffset, 6);
        statement.bindLong(entity.cloudState, 7);
        statement.bindLong(entity.deviceState, 8);
        String str = entity.metadata;
        if (str == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, str);
        }
    }

    @Override
    public final String createQuery() {
        // An id of 0 is turned into NULL by nullif, so 0 is never stored as an id; OR ABORT fails
        // on a constraint conflict instead of replacing a row.
        return "INSERT OR ABORT INTO `assets` (`id`,`checksum`,`type`,`created_at`,`created_at_with_offset`,`created_at_offset`,`cloud_state`,`device_state`,`metadata_android`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }
}
