/*
 * Serves two Room delete-or-update statements from one class, chosen by the kind passed to the
 * constructor: 0 gives the assets UPDATE and any other value gives the entries_to_text_fields
 * DELETE. createQuery and bind switch on the same field, so the placeholders that bind fills
 * always match the SQL returned for that kind.
 */
package app.data.store;

public final class EntityRowAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    /**
     * Fixed at construction. With kind 0, bind expects AssetRow objects, and with every other
     * value it expects DrinkRecord2.
     */
    public final int kind;

    public EntityRowAdapter(int i) {
        super();
        this.kind = i;
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // UPDATE OR ABORT stops the statement on a constraint conflict and undoes only
                // that statement's changes.
                return "UPDATE OR ABORT `assets` SET `id` = ?,`checksum` = ?,`type` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`cloud_state` = ?,`device_state` = ?,`metadata_android` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `entries_to_text_fields` WHERE `id_entry` = ? AND `id_text_field` = ?";
        }
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final void bind(androidx.sqlite.SQLiteStatement closableResource, Object obj) {
        switch (this.kind) {
            case 0:
                AssetRow assetRow = (AssetRow) obj;
                closableResource.bindLong(1, assetRow.assetId);
                String checksum = assetRow.checksum;
                // Null strings need bindNull. For example, an AssetRow with no checksum leaves
                // parameter 2 NULL while the rest bind normally.
                if (checksum == null) {
                    closableResource.bindNull(2);
                } else {
                    closableResource.bindText(2, checksum);
                }
                closableResource.bindLong(3, assetRow.type);
                closableResource.bindLong(4, assetRow.createdAt);
                closableResource.bindLong(5, assetRow.createdAtWithOffset);
                closableResource.bindLong(6, assetRow.createdAtOffset);
                closableResource.bindLong(7, assetRow.cloudState);
                closableResource.bindLong(8, assetRow.deviceState);
                String metadata = assetRow.metadata;
                if (metadata == null) {
                    closableResource.bindNull(9);
                } else {
                    closableResource.bindText(9, metadata);
                }
                // Parameter 10 feeds the WHERE clause, so the row is found by the same assetId
                // that is also written to column id.
                closableResource.bindLong(10, assetRow.assetId);
                return;
            default:
                DrinkRecord2 drinkRecord2 = (DrinkRecord2) obj;
                // Both id_entry and id_text_field must match for a row to be deleted.
                closableResource.bindLong(1, drinkRecord2.entryId);
                closableResource.bindLong(2, drinkRecord2.textFieldId);
                return;
        }
    }
}
