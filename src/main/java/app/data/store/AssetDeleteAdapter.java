/*
 * Deletes rows from the assets table through Room: bind puts each AssetRow's assetId into the
 * single placeholder, so each entity removes the one row with that id.
 */
package app.data.store;

public final class AssetDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entityObj) {
        AssetRow entity = (AssetRow) entityObj;
        statement.bindLong(1, entity.assetId);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `assets` WHERE `id` = ?";
    }

    public AssetDeleteAdapter(int type) {
        super();
    }
}
