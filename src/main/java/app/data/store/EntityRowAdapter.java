package app.data.store;

/**
 * Holds two statements chosen by kind. Kind 0 updates an assets row, and any other value deletes
 * an entry-to-text-field link.
 */
public final class EntityRowAdapter extends adapters.HttpResponse {
    public final int kind;

    public EntityRowAdapter(int i) {
        super(8);
        this.kind = i;
    }

    @Override // adapters.HttpResponse
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // UPDATE OR ABORT cancels this statement if a constraint fails, so the row stays
                // unchanged.
                return "UPDATE OR ABORT `assets` SET `id` = ?,`checksum` = ?,`type` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`cloud_state` = ?,`device_state` = ?,`metadata_android` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `entries_to_text_fields` WHERE `id_entry` = ? AND `id_text_field` = ?";
        }
    }

    @Override // adapters.HttpResponse
    public final void bind(connection.ClosableResource closableResource, Object obj) {
        switch (this.kind) {
            case 0:
                AssetRow assetRow = (AssetRow) obj;
                // Placeholders are filled in SQL order, 1 to 10. assetId fills both the SET id and
                // the WHERE key, so the row's id never changes.
                closableResource.bindLong(assetRow.assetId, 1);
                String checksum = assetRow.checksum;
                // A null string is bound as SQL NULL instead of being passed to bindString.
                if (checksum == null) {
                    closableResource.bindNull(2);
                } else {
                    closableResource.bindString(2, checksum);
                }
                closableResource.bindLong(assetRow.type, 3);
                closableResource.bindLong(assetRow.createdAt, 4);
                closableResource.bindLong(assetRow.createdAtWithOffset, 5);
                closableResource.bindLong(assetRow.createdAtOffset, 6);
                closableResource.bindLong(assetRow.cloudState, 7);
                closableResource.bindLong(assetRow.deviceState, 8);
                String metadata = assetRow.metadata;
                if (metadata == null) {
                    closableResource.bindNull(9);
                } else {
                    closableResource.bindString(9, metadata);
                }
                closableResource.bindLong(assetRow.assetId, 10);
                return;
            default:
                DrinkRecord2 drinkRecord2 = (DrinkRecord2) obj;
                // id fills id_entry and createdAt fills id_text_field. Both must match for a row
                // to be deleted.
                closableResource.bindLong(drinkRecord2.id, 1);
                closableResource.bindLong(drinkRecord2.createdAt, 2);
                return;
        }
    }
}
