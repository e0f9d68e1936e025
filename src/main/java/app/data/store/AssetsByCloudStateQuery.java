package app.data.store;

import java.util.ArrayList;

/**
 * Lists assets whose cloud_state equals the given value, in ascending id order. Empty when none
 * match.
 */
public final class AssetsByCloudStateQuery implements fi.l_2 {
    public final int cloudState;

    public AssetsByCloudStateQuery(int cloudState) {
        this.cloudState = cloudState;
    }

    @Override
    public final Object h(Object connection) {
        int cloudState = this.cloudState;
        // Ordering by id gives callers the same order on every call.
        p7.c_2 statement = ((p7.a_2) connection).J0("SELECT * FROM assets WHERE cloud_state =? ORDER BY id ASC");
        try {
            statement.g((long) cloudState, 1);
            int idColumn = ff.q_2.n(statement, "id");
            int checksumColumn = ff.q_2.n(statement, "checksum");
            int typeColumn = ff.q_2.n(statement, "type");
            int createdAtColumn = ff.q_2.n(statement, "created_at");
            int createdAtWithOffsetColumn = ff.q_2.n(statement, "created_at_with_offset");
            int createdAtOffsetColumn = ff.q_2.n(statement, "created_at_offset");
            int cloudStateColumn = ff.q_2.n(statement, "cloud_state");
            int deviceStateColumn = ff.q_2.n(statement, "device_state");
            // The metadata field is filled from the metadata_android column.
            int metadataColumn = ff.q_2.n(statement, "metadata_android");
            ArrayList arrayList = new ArrayList();
            while (statement.B0()) {
                AssetRow assetRow = new AssetRow();
                assetRow.assetId = statement.getLong(idColumn);
                // checksum and metadata_android may be null, and a null there stays null on the
                // row.
                if (statement.isNull(checksumColumn)) {
                    assetRow.checksum = null;
                } else {
                    assetRow.checksum = statement.f0(checksumColumn);
                }
                assetRow.type = (int) statement.getLong(typeColumn);
                assetRow.createdAt = statement.getLong(createdAtColumn);
                assetRow.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                assetRow.createdAtOffset = statement.getLong(createdAtOffsetColumn);
                assetRow.cloudState = (int) statement.getLong(cloudStateColumn);
                assetRow.deviceState = (int) statement.getLong(deviceStateColumn);
                if (statement.isNull(metadataColumn)) {
                    assetRow.metadata = null;
                } else {
                    assetRow.metadata = statement.f0(metadataColumn);
                }
                arrayList.add(assetRow);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
